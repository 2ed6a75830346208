/*
 * Client-side proxy for the NetworkExplorer interface, where every operation loops until it
 * completes and picks, on each pass, between a remote call and a call to a colocated servant.
 * Remotely, arguments are written in IDL order with _request, sent with _invoke, the reply is
 * read, and the reply stream is released in finally. A RemarshalException restarts the loop.
 * Locally, _servant_preinvoke yields a servant typed by _ob_opsClass, and structured arguments or
 * results are round-tripped through an ORB stream. _servant_postinvoke runs after each local call,
 * and user exceptions are mapped by repository id.
 */
package edu.valrotra.Fissures.IfNetwork;

public class _NetworkExplorerStub extends org.omg.CORBA.portable.ObjectImpl
		implements NetworkExplorer {

	/**
	 * Repository id list returned by _ids(); the ORB uses these ids when checking the object's
	 * type, for example in is_a.
	 */
	private static final String[] _ob_ids_ = { "IDL:iris.edu/Fissures/IfNetwork/NetworkExplorer:1.0" };

	public String[] _ids() {
		return _ob_ids_;
	}

	/**
	 * Passed to _servant_preinvoke as the expected type, so a colocated servant is handed out only
	 * if it implements these operations; the cast of _so.servant relies on that.
	 */
	public static final Class _ob_opsClass = edu.valrotra.Fissures.IfNetwork.NetworkExplorerOperations.class;

	public ChannelId[] locate_channels(edu.valrotra.Fissures.Area search_area,
			SamplingRange sampling_range, OrientationRange orientation_range,
			int maxChannels, ChannelIdIterHolder outIter) {
		// The loop exists only to retry: each continue below, after a remarshal request or a null
		// servant, starts the call over and asks _is_local() again, so a retry may take the other
		// path.
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				try {
					// The true flag requests a reply; the arguments must then be written in IDL
					// parameter order, because the server reads them positionally.
					org.omg.CORBA.portable.OutputStream _output = this._request("locate_channels", true);
					edu.valrotra.Fissures.AreaHelper.write(_output, search_area);
					edu.valrotra.Fissures.IfNetwork.SamplingRangeHelper.write(
							_output, sampling_range);
					edu.valrotra.Fissures.IfNetwork.OrientationRangeHelper.write(
							_output, orientation_range);
					// IDL long is 32 bits, matching Java int, so maxChannels goes on the wire
					// unchanged.
					_output.write_long(maxChannels);
					_input = this._invoke(_output);
					// The reply holds the return value first, then the out parameter, so these two
					// reads must stay in this order; outIter is set only when both succeed.
					ChannelId[] _result = edu.valrotra.Fissures.IfNetwork.ChannelIdSeqHelper.read(_input);
					outIter.value = edu.valrotra.Fissures.IfNetwork.ChannelIdIterHelper
							.read(_input);
					return _result;
				}

				catch (org.omg.CORBA.portable.RemarshalException _exception) {
					// The ORB asked for the request to be sent again; finally still releases any
					// reply before the next pass.
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					// No user exception is declared for this operation, so any application
					// exception id becomes CORBA UNKNOWN carrying that id; assigning _input lets
					// finally release the exception's stream.
					String _exception_id = _exception.getId();
					_input = _exception.getInputStream();
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception: " + _exception_id);
				} finally {
					// _input is still null if _invoke threw before any reply was read.
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"locate_channels", _ob_opsClass);
				// A null servant means the object can't be called in-process now, so the loop
				// tries again.
				if (_so == null)
					continue;
				edu.valrotra.Fissures.IfNetwork.NetworkExplorerOperations _self = (edu.valrotra.Fissures.IfNetwork.NetworkExplorerOperations) _so.servant;
				try {
					// Writing then reading the struct arguments through an ORB stream hands the
					// servant copies, so it cannot change the caller's objects; maxChannels is a
					// primitive and outIter is passed as is, so the servant can set its value.
					org.omg.CORBA.portable.OutputStream o = this._orb()
							.create_output_stream();
					edu.valrotra.Fissures.AreaHelper.write(o, search_area);
					edu.valrotra.Fissures.IfNetwork.SamplingRangeHelper.write(o,
							sampling_range);
					edu.valrotra.Fissures.IfNetwork.OrientationRangeHelper.write(o,
							orientation_range);
					org.omg.CORBA.portable.InputStream i = o
							.create_input_stream();
					edu.valrotra.Fissures.Area search_area_tmp = edu.valrotra.Fissures.AreaHelper
							.read(i);
					edu.valrotra.Fissures.IfNetwork.SamplingRange sampling_range_tmp = edu.valrotra.Fissures.IfNetwork.SamplingRangeHelper
							.read(i);
					edu.valrotra.Fissures.IfNetwork.OrientationRange orientation_range_tmp = edu.valrotra.Fissures.IfNetwork.OrientationRangeHelper
							.read(i);
					return _self.locate_channels(search_area_tmp,
							sampling_range_tmp, orientation_range_tmp,
							maxChannels, outIter);
				} finally {
					// In finally, so it pairs with the non-null preinvoke even when the servant
					// throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Same two-path pattern as locate_channels without the orientation argument; the result is a
	 * sequence of channel groups and the out parameter is a channel group iterator.
	 */
	public ChannelId[][] locate_by_sampling(edu.valrotra.Fissures.Area search_area,
			SamplingRange sampling_range, int maxChannels,
			ChannelGroupIterHolder outIter) {
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				try {
					org.omg.CORBA.portable.OutputStream _output = this._request("locate_by_sampling", true);
					edu.valrotra.Fissures.AreaHelper.write(_output, search_area);
					edu.valrotra.Fissures.IfNetwork.SamplingRangeHelper.write(
							_output, sampling_range);
					_output.write_long(maxChannels);
					_input = this._invoke(_output);
					ChannelId[][] _result = edu.valrotra.Fissures.IfNetwork.ChannelGroupSeqHelper.read(_input);
					outIter.value = edu.valrotra.Fissures.IfNetwork.ChannelGroupIterHelper
							.read(_input);
					return _result;
				}

				catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					_input = _exception.getInputStream();
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception: " + _exception_id);
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"locate_by_sampling", _ob_opsClass);
				if (_so == null)
					continue;
				edu.valrotra.Fissures.IfNetwork.NetworkExplorerOperations _self = (edu.valrotra.Fissures.IfNetwork.NetworkExplorerOperations) _so.servant;
				try {
					org.omg.CORBA.portable.OutputStream o = this._orb()
							.create_output_stream();
					edu.valrotra.Fissures.AreaHelper.write(o, search_area);
					edu.valrotra.Fissures.IfNetwork.SamplingRangeHelper.write(o,
							sampling_range);
					org.omg.CORBA.portable.InputStream i = o
							.create_input_stream();
					edu.valrotra.Fissures.Area search_area_tmp = edu.valrotra.Fissures.AreaHelper
							.read(i);
					edu.valrotra.Fissures.IfNetwork.SamplingRange sampling_range_tmp = edu.valrotra.Fissures.IfNetwork.SamplingRangeHelper
							.read(i);
					return _self.locate_by_sampling(search_area_tmp,
							sampling_range_tmp, maxChannels, outIter);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Only the area and the limit are sent, and only the area is copied on the local path.
	 */
	public ChannelId[][] locate_all(edu.valrotra.Fissures.Area search_area,
			int maxChannels, ChannelGroupIterHolder outIter) {
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				try {
					org.omg.CORBA.portable.OutputStream _output = this._request("locate_all", true);
					edu.valrotra.Fissures.AreaHelper.write(_output, search_area);
					_output.write_long(maxChannels);
					_input = this._invoke(_output);
					ChannelId[][] _result = edu.valrotra.Fissures.IfNetwork.ChannelGroupSeqHelper.read(_input);
					outIter.value = edu.valrotra.Fissures.IfNetwork.ChannelGroupIterHelper
							.read(_input);
					return _result;
				}

				catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					_input = _exception.getInputStream();
					throw new org.omg.CORBA.UNKNOWN(
							"Unexpected User Exception: " + _exception_id);
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"locate_all", _ob_opsClass);
				if (_so == null)
					continue;
				edu.valrotra.Fissures.IfNetwork.NetworkExplorerOperations _self = (edu.valrotra.Fissures.IfNetwork.NetworkExplorerOperations) _so.servant;
				try {
					org.omg.CORBA.portable.OutputStream o = this._orb()
							.create_output_stream();
					edu.valrotra.Fissures.AreaHelper.write(o, search_area);
					org.omg.CORBA.portable.InputStream i = o
							.create_input_stream();
					edu.valrotra.Fissures.Area search_area_tmp = edu.valrotra.Fissures.AreaHelper
							.read(i);
					return _self.locate_all(search_area_tmp, maxChannels, outIter);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Locally the argument reaches the servant uncopied, while the returned Channel is written and
	 * read back through a stream, so the caller gets a copy, not the servant's object.
	 */
	public Channel retrieve_channel(ChannelId channel_id)
			throws ChannelNotFound {
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				try {
					org.omg.CORBA.portable.OutputStream _output = this._request("retrieve_channel", true);
					edu.valrotra.Fissures.IfNetwork.ChannelIdHelper.write(_output,
							channel_id);
					_input = this._invoke(_output);
					return edu.valrotra.Fissures.IfNetwork.ChannelHelper.read(_input);
				}

				catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					_input = _exception.getInputStream();
					// For the one declared user exception, ChannelNotFoundHelper rebuilds a typed
					// ChannelNotFound from the reply stream; any other id still becomes UNKNOWN.
					if (_exception_id
							.equals(ChannelNotFoundHelper.id()))
						throw ChannelNotFoundHelper.read(_input);
					else
						throw new org.omg.CORBA.UNKNOWN(
								"Unexpected User Exception: " + _exception_id);
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"retrieve_channel", _ob_opsClass);
				if (_so == null)
					continue;
				edu.valrotra.Fissures.IfNetwork.NetworkExplorerOperations _self = (edu.valrotra.Fissures.IfNetwork.NetworkExplorerOperations) _so.servant;
				try {
					Channel result = _self.retrieve_channel(channel_id);
					org.omg.CORBA.portable.OutputStream o = _orb()
							.create_output_stream();
					edu.valrotra.Fissures.IfNetwork.ChannelHelper.write(o, result);
					return edu.valrotra.Fissures.IfNetwork.ChannelHelper.read(o
							.create_input_stream());
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Remotely the reply is read by ChannelGroupHelper as a ChannelId array; locally both
	 * channel_id and the returned array pass between caller and servant with no stream copy.
	 */
	public ChannelId[] retrieve_grouping(ChannelId channel_id)
			throws ChannelNotFound {
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				try {
					org.omg.CORBA.portable.OutputStream _output = this._request("retrieve_grouping", true);
					edu.valrotra.Fissures.IfNetwork.ChannelIdHelper.write(_output,
							channel_id);
					_input = this._invoke(_output);
					return edu.valrotra.Fissures.IfNetwork.ChannelGroupHelper.read(_input);
				}

				catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					_input = _exception.getInputStream();
					if (_exception_id
							.equals(ChannelNotFoundHelper.id()))
						throw ChannelNotFoundHelper.read(_input);
					else
						throw new org.omg.CORBA.UNKNOWN(
								"Unexpected User Exception: " + _exception_id);
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"retrieve_grouping", _ob_opsClass);
				if (_so == null)
					continue;
				edu.valrotra.Fissures.IfNetwork.NetworkExplorerOperations _self = (edu.valrotra.Fissures.IfNetwork.NetworkExplorerOperations) _so.servant;
				try {
					return _self.retrieve_grouping(channel_id);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}
	} // class _NetworkExplorerStub
