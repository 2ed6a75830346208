/*
 * Client-side proxy for NetworkFinder, built the same way as the explorer proxy: each lookup
 * loops, marshalling a remote request when _is_local() is false and otherwise calling the
 * colocated servant between _servant_preinvoke and _servant_postinvoke. Lookups by id, code and
 * name turn the NetworkNotFound repository id back into a typed exception. retrieve_all declares
 * none, so any user exception there becomes UNKNOWN. On the local path the arguments reach the
 * servant directly, and only the results are copied through an ORB stream before the caller sees
 * them.
 */
package edu.valrotra.Fissures.IfNetwork;

public class _NetworkFinderStub extends org.omg.CORBA.portable.ObjectImpl
		implements NetworkFinder {

	/**
	 * Repository id list returned by _ids(); the ORB uses it when checking the object's type.
	 */
	private static final String[] _ob_ids_ = { "IDL:iris.edu/Fissures/IfNetwork/NetworkFinder:1.0" };

	public String[] _ids() {
		return _ob_ids_;
	}

	/**
	 * Expected type given to _servant_preinvoke; the cast of _so.servant depends on the servant
	 * implementing it.
	 */
	public static final Class _ob_opsClass = edu.valrotra.Fissures.IfNetwork.NetworkFinderOperations.class;

	public NetworkAccess retrieve_by_id(NetworkId networkid)
			throws NetworkNotFound {
		// Retry loop: a remarshal request or a null servant sends control back here to try the
		// call again.
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				try {
					org.omg.CORBA.portable.OutputStream _output = this._request("retrieve_by_id", true);
					edu.valrotra.Fissures.IfNetwork.NetworkIdHelper.write(_output,
							networkid);
					_input = this._invoke(_output);
					// The reply carries one NetworkAccess reference, read by its helper.
					return edu.valrotra.Fissures.IfNetwork.NetworkAccessHelper.read(_input);
				}

				catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					_input = _exception.getInputStream();
					// The only declared user exception is rebuilt as a typed NetworkNotFound;
					// other ids become UNKNOWN.
					if (_exception_id
							.equals(NetworkNotFoundHelper.id()))
						throw NetworkNotFoundHelper.read(_input);
					else
						throw new org.omg.CORBA.UNKNOWN(
								"Unexpected User Exception: " + _exception_id);
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"retrieve_by_id", _ob_opsClass);
				if (_so == null)
					continue;
				edu.valrotra.Fissures.IfNetwork.NetworkFinderOperations _self = (edu.valrotra.Fissures.IfNetwork.NetworkFinderOperations) _so.servant;
				try {
					// networkid is passed uncopied; only the returned reference is round-tripped
					// through a stream.
					NetworkAccess result = _self.retrieve_by_id(networkid);
					org.omg.CORBA.portable.OutputStream o = _orb()
							.create_output_stream();
					edu.valrotra.Fissures.IfNetwork.NetworkAccessHelper.write(o,
							result);
					return edu.valrotra.Fissures.IfNetwork.NetworkAccessHelper
							.read(o.create_input_stream());
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public NetworkAccess[] retrieve_by_code(String networkcode)
			throws NetworkNotFound {
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				try {
					org.omg.CORBA.portable.OutputStream _output = this._request("retrieve_by_code", true);
					// The code is written through NetworkCodeHelper, whereas retrieve_by_name
					// writes its name with plain write_string.
					edu.valrotra.Fissures.IfNetwork.NetworkCodeHelper.write(
							_output, networkcode);
					_input = this._invoke(_output);
					// NetworkAccessSeqHelper reads a length and then that many references.
					return edu.valrotra.Fissures.IfNetwork.NetworkAccessSeqHelper.read(_input);
				}

				catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					_input = _exception.getInputStream();
					if (_exception_id
							.equals(NetworkNotFoundHelper.id()))
						throw NetworkNotFoundHelper.read(_input);
					else
						throw new org.omg.CORBA.UNKNOWN(
								"Unexpected User Exception: " + _exception_id);
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"retrieve_by_code", _ob_opsClass);
				if (_so == null)
					continue;
				edu.valrotra.Fissures.IfNetwork.NetworkFinderOperations _self = (edu.valrotra.Fissures.IfNetwork.NetworkFinderOperations) _so.servant;
				try {
					NetworkAccess[] result = _self.retrieve_by_code(networkcode);
					org.omg.CORBA.portable.OutputStream _output = _orb()
							.create_output_stream();
					// Inline copy of the sequence in wire form, a ulong count followed by each
					// element. For 3 networks, 3 is written, then three references; reading gives
					// back 3 and a new 3-slot array filled in the same order. An empty result
					// writes 0 and yields an empty array.
					int _len0 = result.length;
					_output.write_ulong(_len0);
					for (int _o1 = 0; _o1 < _len0; ++_o1)
						edu.valrotra.Fissures.IfNetwork.NetworkAccessHelper.write(
								_output, result[_o1]);
					org.omg.CORBA.portable.InputStream _input = _output
							.create_input_stream();
					// The count comes from the stream just written, so it equals result.length.
					int _len0_copy = _input.read_ulong();
					NetworkAccess[] _result = new NetworkAccess[_len0_copy];
					for (int _o2 = 0; _o2 < _len0_copy; ++_o2)
						_result[_o2] = edu.valrotra.Fissures.IfNetwork.NetworkAccessHelper
								.read(_input);
					return _result;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public NetworkAccess[] retrieve_by_name(String networkname)
			throws NetworkNotFound {
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				try {
					org.omg.CORBA.portable.OutputStream _output = this._request("retrieve_by_name", true);
					// The name is written as a plain IDL string, with no helper.
					_output.write_string(networkname);
					_input = this._invoke(_output);
					return edu.valrotra.Fissures.IfNetwork.NetworkAccessSeqHelper.read(_input);
				}

				catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					_input = _exception.getInputStream();
					if (_exception_id
							.equals(NetworkNotFoundHelper.id()))
						throw NetworkNotFoundHelper.read(_input);
					else
						throw new org.omg.CORBA.UNKNOWN(
								"Unexpected User Exception: " + _exception_id);
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"retrieve_by_name", _ob_opsClass);
				if (_so == null)
					continue;
				edu.valrotra.Fissures.IfNetwork.NetworkFinderOperations _self = (edu.valrotra.Fissures.IfNetwork.NetworkFinderOperations) _so.servant;
				try {
					// Same inline sequence copy as retrieve_by_code, so the caller receives a new
					// array rather than the servant's.
					NetworkAccess[] result = _self.retrieve_by_name(networkname);
					org.omg.CORBA.portable.OutputStream _output = _orb()
							.create_output_stream();
					int _len0 = result.length;
					_output.write_ulong(_len0);
					for (int _o1 = 0; _o1 < _len0; ++_o1)
						edu.valrotra.Fissures.IfNetwork.NetworkAccessHelper.write(
								_output, result[_o1]);
					org.omg.CORBA.portable.InputStream _input = _output
							.create_input_stream();
					int _len0_copy = _input.read_ulong();
					NetworkAccess[] _result = new NetworkAccess[_len0_copy];
					for (int _o2 = 0; _o2 < _len0_copy; ++_o2)
						_result[_o2] = edu.valrotra.Fissures.IfNetwork.NetworkAccessHelper
								.read(_input);
					return _result;
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * No arguments, so the request body is empty and the local path copies only the result.
	 */
	public NetworkAccess[] retrieve_all() {
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				try {
					org.omg.CORBA.portable.OutputStream _output = this._request("retrieve_all", true);
					_input = this._invoke(_output);
					return edu.valrotra.Fissures.IfNetwork.NetworkAccessSeqHelper.read(_input);
				}

				catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					_input = _exception.getInputStream();
					// With no declared user exceptions, every application exception id becomes
					// UNKNOWN.
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception: " + _exception_id);
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"retrieve_all", _ob_opsClass);
				if (_so == null)
					continue;
				edu.valrotra.Fissures.IfNetwork.NetworkFinderOperations _self = (edu.valrotra.Fissures.IfNetwork.NetworkFinderOperations) _so.servant;
				try {
					NetworkAccess[] result = _self.retrieve_all();
					org.omg.CORBA.portable.OutputStream _output = _orb()
							.create_output_stream();
					int _len0 = result.length;
					_output.write_ulong(_len0);
					for (int _o1 = 0; _o1 < _len0; ++_o1)
						edu.valrotra.Fissures.IfNetwork.NetworkAccessHelper.write(
								_output, result[_o1]);
					org.omg.CORBA.portable.InputStream _input = _output
							.create_input_stream();
					int _len0_copy = _input.read_ulong();
					NetworkAccess[] _result = new NetworkAccess[_len0_copy];
					for (int _o2 = 0; _o2 < _len0_copy; ++_o2)
						_result[_o2] = edu.valrotra.Fissures.IfNetwork.NetworkAccessHelper
								.read(_input);
					return _result;
				} finally {
					// Runs even if the servant or the copy throws, closing the preinvoke.
					_servant_postinvoke(_so);
				}
			}
		}
	}
	} // class _NetworkFinderStub
