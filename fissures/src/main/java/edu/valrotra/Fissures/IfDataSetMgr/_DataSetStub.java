/*
 * Acts as the client-side proxy for a data set object. Each method either marshals a request
 * through the ORB and unmarshals the reply, or calls the servant directly when the object lives in
 * the same process. Every method runs the same loop: it tests _is_local, then either takes the
 * remote path through _request, _invoke and _releaseReply, or takes the colocated path bracketed
 * by _servant_preinvoke and _servant_postinvoke. The loop restarts when the ORB asks for
 * remarshalling or when no local servant is handed out, so the call is retried on whichever path
 * then applies. Declared user exceptions are rebuilt from the reply by their helpers, and any
 * other user exception id becomes a CORBA UNKNOWN system exception. Several colocated paths
 * round-trip arguments or results through an ORB stream so that caller and servant hold separate
 * copies.
 */
package edu.valrotra.Fissures.IfDataSetMgr;

import edu.valrotra.Fissures.AuditElement;
import edu.valrotra.Fissures.AuditInfo;
import edu.valrotra.Fissures.AuditInfoOptHelper;
import edu.valrotra.Fissures.AuditTrailHelper;
import edu.valrotra.Fissures.FissuresException;
import edu.valrotra.Fissures.FissuresExceptionHelper;
import edu.valrotra.Fissures.IfParameterMgr.ParameterComponent;
import edu.valrotra.Fissures.IfParameterMgr.ParameterComponentHelper;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramAccess;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramAccessHelper;
import edu.valrotra.Fissures.NotImplemented;
import edu.valrotra.Fissures.NotImplementedHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, which supplies the delegate-based helpers used by every method (_request,
 * _invoke, _releaseReply, _is_local and the servant hooks), and implements DataSet so callers use
 * a remote or local object through one interface.
 */
public class _DataSetStub extends ObjectImpl implements DataSet {
    /**
     * Repository ids returned by _ids, with the DataSet id first. The ORB consults this list when
     * answering _is_a, so a reference held as this stub also answers for the other two listed
     * interfaces.
     */
    private static final String[] _ob_ids_ = {"IDL:iris.edu/Fissures/IfDataSetMgr/DataSet:1.0",
            "IDL:iris.edu/Fissures/IfDataSetMgr/DataSetAccess:1.0",
            "IDL:iris.edu/Fissures/AuditSystemAccess:1.0"};
    /**
     * Passed to every _servant_preinvoke call so the ORB only hands back a colocated servant that
     * implements DataSetOperations. This is what makes the cast of _so.servant in each local path
     * hold.
     */
    public static final Class _ob_opsClass = DataSetOperations.class;

    /**
     * Returns the shared static array itself rather than a copy, so a caller that changes its
     * entries changes the ids of every instance.
     */
    public String[] _ids() {
        return _ob_ids_;
    }

    /**
     * Reads the a_writeable attribute and returns it as a DataSet reference. The _get_ prefix in
     * the operation name is the CORBA convention for reading an IDL attribute.
     */
    public DataSet a_writeable() {
        // Loops until a path returns or throws. A RemarshalException, or a null servant from
        // _servant_preinvoke, falls through to the next iteration, which re-checks _is_local.
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    // The true flag asks the ORB to wait for a reply. An attribute read writes no
                    // arguments, so the request goes out as soon as it is created.
                    OutputStream _os = _request("_get_a_writeable", true);
                    _is = _invoke(_os);
                    return DataSetHelper.read(_is);
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    // No user exceptions are declared for this attribute, so any exception id the
                    // server reports is turned into the UNKNOWN system exception.
                    String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    // Runs on success and on every exception, giving the reply stream back to the
                    // ORB. _is is still null if _invoke threw, and the ObjectImpl contract accepts
                    // null here.
                    _releaseReply(_is);
                }
            } else {
                // The operation name and _ob_opsClass let the ORB check that a colocated servant
                // implements DataSetOperations before the direct call.
                ServantObject _so = _servant_preinvoke("a_writeable", _ob_opsClass);
                // A null servant means the object cannot be served locally right now. The loop
                // repeats, and the remote path may then be taken.
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        DataSet _result = _self.a_writeable();
                        // The servant's reference is written to an ORB stream and read back so the
                        // caller gets an unmarshalled reference, as it would from the remote path.
                        OutputStream _os = _orb().create_output_stream();
                        DataSetHelper.write(_os, _result);
                        InputStream _is1 = _os.create_input_stream();
                        return DataSetHelper.read(_is1);
                    } finally {
                        // Always paired with the preinvoke above, including when the servant
                        // throws, so the ORB can end the local dispatch.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Reads the parm_svc attribute as a ParameterComponent reference, using the same retry loop
     * and exception handling as a_writeable.
     */
    public ParameterComponent parm_svc() {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("_get_parm_svc", true);
                    _is = _invoke(_os);
                    return ParameterComponentHelper.read(_is);
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                // On this path the servant's reference is returned as is, with no stream
                // round-trip.
                ServantObject _so = _servant_preinvoke("parm_svc", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        return _self.parm_svc();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Sends destroy with no arguments and waits for an empty reply. No user exceptions are
     * declared, so any reported one surfaces as UNKNOWN.
     */
    public void destroy() {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("destroy", true);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    // Pointing _is at the exception's reply stream lets the finally block release
                    // that reply too, and not only a successful one.
                    _is = _ax.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("destroy", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        _self.destroy();
                        return;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Sends the attribute structure first and the optional audit info second. The receiving side
     * reads the arguments in exactly this order.
     */
    public void update_dataset(DataSetAttr attr, AuditInfo[] user) throws FissuresException {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("update_dataset", true);
                    DataSetAttrHelper.write(_os, attr);
                    // The user audit array is marshalled with the optional-audit helper, the same
                    // encoding every mutating operation in this class uses for its user argument.
                    AuditInfoOptHelper.write(_os, user);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    _is = _ax.getInputStream();
                    // Matches the reply's repository id against FissuresException's id. Only that
                    // declared exception is unmarshalled and rethrown as the checked exception,
                    // and any other id becomes UNKNOWN.
                    if (_id.equals(FissuresExceptionHelper.id())) {
                        throw FissuresExceptionHelper.read(_is);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("update_dataset", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        // Both arguments reach the servant directly on the colocated path.
                        _self.update_dataset(attr, user);
                        return;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Adds another data set by reference. NotFound and NotADataSet are both declared, and each is
     * recognised by its repository id in an error reply.
     */
    public void add_dataset(DataSetAccess dsa, AuditInfo[] user) throws NotFound, NotADataSet {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("add_dataset", true);
                    DataSetAccessHelper.write(_os, dsa);
                    AuditInfoOptHelper.write(_os, user);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    _is = _ax.getInputStream();
                    // The ids are tried in turn. An id matching neither falls through to UNKNOWN,
                    // so any exception later declared for this operation needs its own branch
                    // here.
                    if (_id.equals(NotFoundHelper.id())) {
                        throw NotFoundHelper.read(_is);
                    } else if (_id.equals(NotADataSetHelper.id())) {
                        throw NotADataSetHelper.read(_is);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("add_dataset", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        // dsa is written to a stream and read back before the servant sees it, so
                        // the servant works on its own unmarshalled reference rather than the
                        // caller's object.
                        OutputStream _os = _orb().create_output_stream();
                        DataSetAccessHelper.write(_os, dsa);
                        InputStream _is1 = _os.create_input_stream();
                        DataSetAccess dsa_copy = DataSetAccessHelper.read(_is1);
                        _self.add_dataset(dsa_copy, user);
                        return;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Adds a motion vector node and returns the id of the new node, read with NodeIdHelper, whose
     * type maps to a Java String here.
     */
    public String add_motion_vector(MotionVectorNode node, AuditInfo[] user) throws FissuresException {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("add_motion_vector", true);
                    MotionVectorNodeHelper.write(_os, node);
                    AuditInfoOptHelper.write(_os, user);
                    _is = _invoke(_os);
                    // The node id in the reply is the only result.
                    return NodeIdHelper.read(_is);
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    _is = _ax.getInputStream();
                    if (_id.equals(FissuresExceptionHelper.id())) {
                        throw FissuresExceptionHelper.read(_is);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("add_motion_vector", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        // node is copied by value through a stream so the servant can keep or
                        // change its copy without affecting the caller's MotionVectorNode, just as
                        // a remote call would behave.
                        OutputStream _os = _orb().create_output_stream();
                        MotionVectorNodeHelper.write(_os, node);
                        InputStream _is1 = _os.create_input_stream();
                        MotionVectorNode node_copy = MotionVectorNodeHelper.read(_is1);
                        return _self.add_motion_vector(node_copy, user);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Sends a seismogram reference with the audit info. The reply carries the id of the node
     * created for it, in the same id type that add_motion_vector returns.
     */
    public String add_seismogram(SeismogramAccess sda, AuditInfo[] user) throws FissuresException {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("add_seismogram", true);
                    SeismogramAccessHelper.write(_os, sda);
                    AuditInfoOptHelper.write(_os, user);
                    _is = _invoke(_os);
                    return NodeIdHelper.read(_is);
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    _is = _ax.getInputStream();
                    // FissuresException is the only declared user exception, handled as in
                    // update_dataset.
                    if (_id.equals(FissuresExceptionHelper.id())) {
                        throw FissuresExceptionHelper.read(_is);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("add_seismogram", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        return _self.add_seismogram(sda, user);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * The node id is written with NodeIdHelper, the same type that add_motion_vector and
     * add_seismogram return. Ids from those calls can therefore be passed here unchanged.
     */
    public void remove_node(String id, AuditInfo[] user) throws FissuresException {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("remove_node", true);
                    NodeIdHelper.write(_os, id);
                    AuditInfoOptHelper.write(_os, user);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    _is = _ax.getInputStream();
                    if (_id.equals(FissuresExceptionHelper.id())) {
                        throw FissuresExceptionHelper.read(_is);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("remove_node", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        // The id and audit array go straight to the servant.
                        _self.remove_node(id, user);
                        return;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Returns a LocalDataSet value and declares no user exceptions.
     */
    public LocalDataSet localize() {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("localize", true);
                    _is = _invoke(_os);
                    return LocalDataSetHelper.read(_is);
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    _is = _ax.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("localize", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        // The servant's result is written to and read back from a stream, so the
                        // caller holds a separate copy that later changes on either side do not
                        // share.
                        LocalDataSet _result = _self.localize();
                        OutputStream _os = _orb().create_output_stream();
                        LocalDataSetHelper.write(_os, _result);
                        InputStream _is1 = _os.create_input_stream();
                        return LocalDataSetHelper.read(_is1);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Returns the DataSetAttr structure. The remote path unmarshals it from the reply, and the
     * colocated path returns the servant's object directly.
     */
    public DataSetAttr get_attributes() {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("get_attributes", true);
                    _is = _invoke(_os);
                    return DataSetAttrHelper.read(_is);
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    _is = _ax.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("get_attributes", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        return _self.get_attributes();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Returns the contained data set references as an array, read on the remote path with the
     * sequence helper.
     */
    public DataSetAccess[] get_datasets() {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("get_datasets", true);
                    _is = _invoke(_os);
                    return DataSetAccessSeqHelper.read(_is);
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    _is = _ax.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("get_datasets", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        DataSetAccess[] _result = _self.get_datasets();
                        OutputStream _os = _orb().create_output_stream();
                        // The sequence is written by hand: the length first as a ulong, then each
                        // element, which is the CDR sequence layout. For example, three entries
                        // write 3 and then three references. An empty array writes only 0, and an
                        // empty array comes back.
                        int _len0 = _result.length;
                        _os.write_ulong(_len0);
                        for (int _o1 = 0; _o1 < _len0; _o1++) {
                            DataSetAccessHelper.write(_os, _result[_o1]);
                        }
                        // The stream is read from its start, so _len1 equals _len0 and the copy
                        // holds the same elements in the same order.
                        InputStream _is1 = _os.create_input_stream();
                        int _len1 = _is1.read_ulong();
                        DataSetAccess[] _result_copy = new DataSetAccess[_len1];
                        for (int _o2 = 0; _o2 < _len1; _o2++) {
                            _result_copy[_o2] = DataSetAccessHelper.read(_is1);
                        }
                        return _result_copy;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Follows the get_datasets pattern for MotionVectorNode values.
     */
    public MotionVectorNode[] get_motion_vectors() {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("get_motion_vectors", true);
                    _is = _invoke(_os);
                    return MotionVectorNodeSeqHelper.read(_is);
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    _is = _ax.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("get_motion_vectors", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        MotionVectorNode[] _result = _self.get_motion_vectors();
                        OutputStream _os = _orb().create_output_stream();
                        // Each node is written in full and re-read, so changes to the returned
                        // array or its nodes never reach the servant's data.
                        int _len0 = _result.length;
                        _os.write_ulong(_len0);
                        for (int _o1 = 0; _o1 < _len0; _o1++) {
                            MotionVectorNodeHelper.write(_os, _result[_o1]);
                        }
                        InputStream _is1 = _os.create_input_stream();
                        int _len1 = _is1.read_ulong();
                        MotionVectorNode[] _result_copy = new MotionVectorNode[_len1];
                        for (int _o2 = 0; _o2 < _len1; _o2++) {
                            _result_copy[_o2] = MotionVectorNodeHelper.read(_is1);
                        }
                        return _result_copy;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Returns SeismogramNode values, copied on the colocated path in the same length-then-elements
     * way as get_datasets.
     */
    public SeismogramNode[] get_seismograms() {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("get_seismograms", true);
                    _is = _invoke(_os);
                    return SeismogramNodeSeqHelper.read(_is);
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    _is = _ax.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("get_seismograms", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        SeismogramNode[] _result = _self.get_seismograms();
                        OutputStream _os = _orb().create_output_stream();
                        int _len0 = _result.length;
                        _os.write_ulong(_len0);
                        for (int _o1 = 0; _o1 < _len0; _o1++) {
                            SeismogramNodeHelper.write(_os, _result[_o1]);
                        }
                        InputStream _is1 = _os.create_input_stream();
                        // With two nodes, for example, the stream holds 2 followed by two encoded
                        // nodes, and a two-element array is filled from them in order.
                        int _len1 = _is1.read_ulong();
                        SeismogramNode[] _result_copy = new SeismogramNode[_len1];
                        for (int _o2 = 0; _o2 < _len1; _o2++) {
                            _result_copy[_o2] = SeismogramNodeHelper.read(_is1);
                        }
                        return _result_copy;
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }

    /**
     * Returns the audit trail as an AuditElement array. NotImplemented is the only declared user
     * exception, so a server without audit support reports it through the check below.
     */
    public AuditElement[] get_audit_trail() throws NotImplemented {
        for (; ; ) {
            if (!_is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("get_audit_trail", true);
                    _is = _invoke(_os);
                    return AuditTrailHelper.read(_is);
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    _is = _ax.getInputStream();
                    // The NotImplemented id is matched first; any other id becomes UNKNOWN, as in
                    // the other methods.
                    if (_id.equals(NotImplementedHelper.id())) {
                        throw NotImplementedHelper.read(_is);
                    } else {
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke("get_audit_trail", _ob_opsClass);
                if (_so != null) {
                    DataSetOperations _self = (DataSetOperations) _so.servant;
                    try {
                        // The servant's array is returned without a stream copy.
                        return _self.get_audit_trail();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
    }
}
