/*
 * Acts as the client-side proxy for the DataSetAccess remote interface. Each method either sends a
 * request through the ORB and unmarshals the reply, or, when the target servant lives in the same
 * process, calls it directly through DataSetAccessOperations. Every method runs the same loop: a
 * remote call that raises RemarshalException is sent again, and a local attempt whose
 * _servant_preinvoke yields null goes round again to re-check _is_local. Each local call is
 * bracketed by _servant_preinvoke and _servant_postinvoke, the latter in a finally block so it
 * runs even when the servant throws. Server user exceptions surface as UNKNOWN, except
 * NotImplemented from get_audit_trail.
 */
package edu.valrotra.Fissures.IfDataSetMgr;

import edu.valrotra.Fissures.AuditElement;
import edu.valrotra.Fissures.AuditTrailHelper;
import edu.valrotra.Fissures.IfParameterMgr.ParameterComponent;
import edu.valrotra.Fissures.IfParameterMgr.ParameterComponentHelper;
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
 * Declares no per-instance fields; the ORB delegate inherited from ObjectImpl supplies the
 * connection, the locality test and the request and reply calls that every method uses.
 */
public class _DataSetAccessStub extends ObjectImpl implements
        edu.valrotra.Fissures.IfDataSetMgr.DataSetAccess {

    /** repository ids of the supported interfaces */
    private static final String[] _ob_ids_ = {
            "IDL:iris.edu/Fissures/IfDataSetMgr/DataSetAccess:1.0",
            "IDL:iris.edu/Fissures/AuditSystemAccess:1.0" };

    /** operations class used for collocated calls */
    public static final Class _ob_opsClass = DataSetAccessOperations.class;

    /** returns the type ids supported by this stub */
    @Override
    public String[] _ids() {
        // Returns the static array itself rather than a copy, so all stub instances and every
        // caller share the same two repository ids.
        return _ob_ids_;
    }

    /** attribute a_writeable */
    public DataSet a_writeable() {
        ServantObject $so;
        while (true) {
            // The path is chosen again on each pass of the loop, so a retry can move between the
            // remote and the local branch.
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    // The _get_ prefix is the CORBA operation name for reading an attribute;
                    // passing true asks for a reply, and _invoke returns that reply as the stream
                    // to unmarshal.
                    $in = _invoke(_request("_get_a_writeable", true));
                    return DataSetHelper.read($in);
                } catch (RemarshalException ex) {
                    // retry the request
                } catch (ApplicationException ex) {
                    // A user exception arrives here, but this attribute declares none, so only its
                    // repository id is kept, in the UNKNOWN message.
                    String id = ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally {
                    // Runs on every exit from the try, including the successful return, so the
                    // reply is released only after DataSetHelper has read it; $in is still null if
                    // _invoke itself threw.
                    _releaseReply($in);
                }
                // Reached only after a RemarshalException, and it sends the whole request again
                // from the top of the loop.
                continue;
            }
            // Passing _ob_opsClass tells the ORB which operations type the servant must implement
            // for a direct call.
            $so = _servant_preinvoke("a_writeable", _ob_opsClass);
            // A null result means no local servant could be used this time, so the loop repeats
            // and tests _is_local again.
            if ($so != null)
                break;
        }
        // The cast holds because _servant_preinvoke was given DataSetAccessOperations as the
        // expected type.
        DataSetAccessOperations $self = (DataSetAccessOperations) $so.servant;
        try {
            // call the real method
            DataSet $tmp = $self.a_writeable();
            // copy the result through a stream
            OutputStream $out = _orb().create_output_stream();
            // Writing the result and reading it back through an ORB stream applies the same
            // marshalling a remote reply would, so local and remote callers receive the value by
            // the same route.
            DataSetHelper.write($out, $tmp);
            return DataSetHelper.read($out.create_input_stream());
        } finally {
            // Must pair with the successful _servant_preinvoke above, whether the servant returns
            // or throws.
            _servant_postinvoke($so);
        }
    } // a_writeable

    /** read-only attribute parm_svc */
    public ParameterComponent parm_svc() {
        ServantObject $so;
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    $in = _invoke(_request("_get_parm_svc", true));
                    // The reply body holds a single object reference, which
                    // ParameterComponentHelper turns into a usable proxy.
                    return ParameterComponentHelper.read($in);
                } catch (RemarshalException ex) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally {
                    _releaseReply($in);
                }
                continue;
            }
            $so = _servant_preinvoke("parm_svc", _ob_opsClass);
            if ($so != null)
                break;
        }
        // Unlike a_writeable, the servant's ParameterComponent is returned as is, with no stream
        // round trip.
        DataSetAccessOperations $self = (DataSetAccessOperations) $so.servant;
        try {
            // call the real method
            return $self.parm_svc();
        } finally {
            _servant_postinvoke($so);
        }
    } // parm_svc

    /** synchronous unexceptional operation */
    public LocalDataSet localize() {
        ServantObject $so;
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    // Operations use their plain IDL name on the wire, with no _get_ prefix.
                    $in = _invoke(_request("localize", true));
                    return LocalDataSetHelper.read($in);
                } catch (RemarshalException ex) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    // Pointing $in at the exception's reply stream lets the finally block release
                    // that stream too.
                    $in = ex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally {
                    _releaseReply($in);
                }
                continue;
            }
            $so = _servant_preinvoke("localize", _ob_opsClass);
            if ($so != null)
                break;
        }
        DataSetAccessOperations $self = (DataSetAccessOperations) $so.servant;
        try {
            // call the real method
            LocalDataSet $tmp = $self.localize();
            // copy the result through a stream
            OutputStream $out = _orb().create_output_stream();
            LocalDataSetHelper.write($out, $tmp);
            // The local result goes through the same write and read round trip as a_writeable.
            return LocalDataSetHelper.read($out.create_input_stream());
        } finally {
            _servant_postinvoke($so);
        }
    } // localize

    /** synchronous unexceptional operation */
    public DataSetAttr get_attributes() {
        ServantObject $so;
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    $in = _invoke(_request("get_attributes", true));
                    return DataSetAttrHelper.read($in);
                } catch (RemarshalException ex) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    $in = ex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally {
                    _releaseReply($in);
                }
                continue;
            }
            $so = _servant_preinvoke("get_attributes", _ob_opsClass);
            if ($so != null)
                break;
        }
        // The servant's DataSetAttr is handed back directly, without passing through a stream.
        DataSetAccessOperations $self = (DataSetAccessOperations) $so.servant;
        try {
            // call the real method
            return $self.get_attributes();
        } finally {
            _servant_postinvoke($so);
        }
    } // get_attributes

    /** synchronous unexceptional operation */
    public DataSetAccess[] get_datasets() {
        ServantObject $so;
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    $in = _invoke(_request("get_datasets", true));
                    // The sequence helper reads the element count and then each DataSetAccess
                    // reference from the reply.
                    return DataSetAccessSeqHelper.read($in);
                } catch (RemarshalException ex) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    $in = ex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally {
                    _releaseReply($in);
                }
                continue;
            }
            $so = _servant_preinvoke("get_datasets", _ob_opsClass);
            if ($so != null)
                break;
        }
        DataSetAccessOperations $self = (DataSetAccessOperations) $so.servant;
        try {
            // call the real method
            DataSetAccess[] $tmp = $self.get_datasets();
            // copy the result through a stream
            OutputStream $out = _orb().create_output_stream();
            // A null array from the servant throws NullPointerException here, before anything is
            // written; _servant_postinvoke still runs. An empty array writes a count of 0 and
            // yields an empty result.
            int $len = $tmp.length;
            // The count goes first so the read side can size its array; for 3 datasets this writes
            // 3 and then three references, and read_ulong below returns 3.
            $out.write_ulong($len);
            for (int i = 0; i < $len; i++)
                DataSetAccessHelper.write($out, $tmp[i]);
            InputStream $in = $out.create_input_stream();
            // Reads back the count written above, so $count always equals $len.
            int $count = $in.read_ulong();
            DataSetAccess[] $return_value = new DataSetAccess[$count];
            for (int $_i = 0; $_i < $count; $_i++) {
                // Elements come back in the order they were written, so index i of the result
                // matches index i of the servant's array.
                $return_value[$_i] = DataSetAccessHelper.read($in);
            } // for
            return $return_value;
        } finally {
            _servant_postinvoke($so);
        }
    } // get_datasets

    /** synchronous unexceptional operation */
    public MotionVectorNode[] get_motion_vectors() {
        ServantObject $so;
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    $in = _invoke(_request("get_motion_vectors", true));
                    return MotionVectorNodeSeqHelper.read($in);
                } catch (RemarshalException ex) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    $in = ex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally {
                    _releaseReply($in);
                }
                continue;
            }
            $so = _servant_preinvoke("get_motion_vectors", _ob_opsClass);
            if ($so != null)
                break;
        }
        DataSetAccessOperations $self = (DataSetAccessOperations) $so.servant;
        try {
            // call the real method
            MotionVectorNode[] $tmp = $self.get_motion_vectors();
            // copy the result through a stream
            OutputStream $out = _orb().create_output_stream();
            // Follows the same count-then-elements layout as get_datasets, using
            // MotionVectorNodeHelper for each entry; a null array fails here the same way.
            int $len = $tmp.length;
            $out.write_ulong($len);
            for (int i = 0; i < $len; i++)
                MotionVectorNodeHelper.write($out, $tmp[i]);
            InputStream $in = $out.create_input_stream();
            // Matches the count written a few lines up; an empty servant array gives an empty
            // result.
            int $count = $in.read_ulong();
            MotionVectorNode[] $return_value = new MotionVectorNode[$count];
            for (int $_i = 0; $_i < $count; $_i++) {
                $return_value[$_i] = MotionVectorNodeHelper.read($in);
            } // for
            return $return_value;
        } finally {
            _servant_postinvoke($so);
        }
    } // get_motion_vectors

    /** synchronous unexceptional operation */
    public SeismogramNode[] get_seismograms() {
        ServantObject $so;
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    $in = _invoke(_request("get_seismograms", true));
                    return SeismogramNodeSeqHelper.read($in);
                } catch (RemarshalException ex) {
                    // retry the request
                } catch (ApplicationException ex) {
                    String id = ex.getId();
                    $in = ex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally {
                    _releaseReply($in);
                }
                continue;
            }
            $so = _servant_preinvoke("get_seismograms", _ob_opsClass);
            if ($so != null)
                break;
        }
        DataSetAccessOperations $self = (DataSetAccessOperations) $so.servant;
        try {
            // call the real method
            SeismogramNode[] $tmp = $self.get_seismograms();
            // copy the result through a stream
            OutputStream $out = _orb().create_output_stream();
            // Follows the same count-then-elements layout, using SeismogramNodeHelper for each
            // entry.
            int $len = $tmp.length;
            $out.write_ulong($len);
            for (int i = 0; i < $len; i++)
                SeismogramNodeHelper.write($out, $tmp[i]);
            InputStream $in = $out.create_input_stream();
            // The count read back here allocates the result array before its entries are read.
            int $count = $in.read_ulong();
            SeismogramNode[] $return_value = new SeismogramNode[$count];
            for (int $_i = 0; $_i < $count; $_i++) {
                $return_value[$_i] = SeismogramNodeHelper.read($in);
            } // for
            return $return_value;
        } finally {
            _servant_postinvoke($so);
        }
    } // get_seismograms

    /** synchronous operation with exception */
    public AuditElement[] get_audit_trail() throws NotImplemented {
        ServantObject $so;
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    $in = _invoke(_request("get_audit_trail", true));
                    return AuditTrailHelper.read($in);
                } catch (RemarshalException ex) {
                    // retry the request
                } catch (ApplicationException ex) {
                    // The repository id identifies which user exception the server raised.
                    String id = ex.getId();
                    $in = ex.getInputStream();
                    // NotImplemented is the only user exception this operation declares, so it is
                    // the only id matched here.
                    if (id.equals(NotImplementedHelper.id())) {
                        // Unmarshals the exception's fields from the reply stream and throws it to
                        // the caller; the finally block still releases that stream.
                        throw NotImplementedHelper.read($in);
                    }
                    // Any other id is not part of this operation's contract and is reported as
                    // UNKNOWN carrying that id.
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } finally {
                    _releaseReply($in);
                }
                continue;
            }
            $so = _servant_preinvoke("get_audit_trail", _ob_opsClass);
            if ($so != null)
                break;
        }
        // The servant's AuditElement array is returned without a stream copy, and a NotImplemented
        // thrown by the servant reaches the caller unchanged.
        DataSetAccessOperations $self = (DataSetAccessOperations) $so.servant;
        try {
            // call the real method
            return $self.get_audit_trail();
        } finally {
            _servant_postinvoke($so);
        }
    } // get_audit_trail

} // class _DataSetAccessStub
