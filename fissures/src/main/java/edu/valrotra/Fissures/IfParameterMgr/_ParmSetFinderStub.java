/*
 * A client-side proxy for the ParmSetFinder interface that turns each Java call into either a
 * remote request or a direct call on a servant in the same process. Every method runs the same
 * loop. When _is_local reports false, it writes the arguments into an output stream from _request,
 * sends it with _invoke and reads the reply in the order the operation defines. Otherwise it
 * borrows the collocated servant through _servant_preinvoke, casts it to ParmSetFinderOperations
 * and calls it directly. A RemarshalException or a null servant restarts the loop, so the choice
 * between the two paths is made again on each pass.
 */
package edu.valrotra.Fissures.IfParameterMgr;

/**
 * Extending ObjectImpl gives the stub its delegate-backed helpers (_request, _invoke,
 * _releaseReply, _servant_preinvoke and the rest); the stub keeps no state of its own beyond the
 * two static fields at the end of the class.
 */
public class _ParmSetFinderStub extends org.omg.CORBA.portable.ObjectImpl implements edu.valrotra.Fissures.IfParameterMgr.ParmSetFinder
{

    /**
     * Reads the a_factory attribute. Remotely the request goes out under the name
     * "_get_a_factory", the wire name CORBA uses for attribute reads, while the local lookup below
     * uses the plain name "a_factory".
     */
    public ParmSetFactory a_factory ()
    {
        // The loop ends only by returning or throwing; each continue below sends control back here
        // to choose again between the remote and local paths.
        while (true) {
            // When the object is not in this process the call must go over the wire.
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // read the reply from the server.
                    _in = _invoke (_request ("_get_a_factory", true));
                    // The reply body holds only the object reference, which the helper reads into
                    // a typed ParmSetFactory proxy.
                    return edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryHelper.read (_in);
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                    // This attribute read declares no user exceptions, so any application
                    // exception the server raises is reported as a CORBA UNKNOWN system exception
                    // carrying its repository id.
                    final String _id = _ex.getId ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "
                            + _id);
                } catch (final org.omg.CORBA.portable.RemarshalException _rm) {
                    // A RemarshalException asks for the request to be sent again, for example
                    // after the reference was forwarded, so the loop restarts and builds a fresh
                    // request.
                    continue;
                } finally {
                    // Runs on success, on exceptions and before a retry; _in is still null if
                    // _invoke failed before any reply arrived.
                    _releaseReply (_in);
                } // end try/catch/finally
            }
            // collocated servant: call it directly
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("a_factory", _ob_opsClass);
            // A null ServantObject means no local servant could be obtained, so the loop goes
            // round again and rechecks _is_local.
            if (_so == null)
                continue;
            // The servant was requested as _ob_opsClass, the ParmSetFinderOperations interface,
            // which is what this cast matches.
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations)_so.servant;
            try {
                return _servant.a_factory ();
            } finally {
                // Every successful _servant_preinvoke is matched by this _servant_postinvoke, even
                // when the servant throws, so the ORB can undo whatever it set up for the local
                // call.
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // a_factory


    /**
     * Reads the a_parmset_finder attribute with the same two-path pattern, under the wire name
     * "_get_a_parmset_finder"; the result is another ParmSetFinder reference.
     */
    public edu.valrotra.Fissures.IfParameterMgr.ParmSetFinder a_parmset_finder ()
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // read the reply from the server.
                    _in = _invoke (_request ("_get_a_parmset_finder", true));
                    return edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderHelper.read (_in);
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                    final String _id = _ex.getId ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "
                            + _id);
                } catch (final org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply (_in);
                } // end try/catch/finally
            }
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("a_parmset_finder", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations)_so.servant;
            try {
                return _servant.a_parmset_finder ();
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // a_parmset_finder


    /**
     * Reads the a_parm__mgr attribute with the same remote/local pattern; the double underscore is
     * kept as written in both the wire name "_get_a_parm__mgr" and the local operation name.
     */
    public edu.valrotra.Fissures.IfParameterMgr.ParameterMgrAccess a_parm__mgr ()
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // read the reply from the server.
                    _in = _invoke (_request ("_get_a_parm__mgr", true));
                    return edu.valrotra.Fissures.IfParameterMgr.ParameterMgrAccessHelper.read (_in);
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                    final String _id = _ex.getId ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "
                            + _id);
                } catch (final org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply (_in);
                } // end try/catch/finally
            }
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("a_parm__mgr", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations)_so.servant;
            try {
                return _servant.a_parm__mgr ();
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // a_parm__mgr


    /**
     * Looks up one parameter set by name, written through ParmSetNameHelper. This is one of two
     * operations here that declare FissuresException: the remote path rebuilds it from the reply,
     * and the local path lets it propagate from the servant.
     */
    public edu.valrotra.Fissures.IfParameterMgr.ParmSetAccess get_parm_set_by_name (final String parm_set_name) throws edu.valrotra.Fissures.FissuresException
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // write the request header
                    org.omg.CORBA.portable.OutputStream _out = _request ("get_parm_set_by_name", true);

                    // write the value
                    edu.valrotra.Fissures.IfParameterMgr.ParmSetNameHelper.write (_out,
                        parm_set_name);

                    // read the reply from the server.
                    _in = _invoke (_out);
                    return edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessHelper.read (_in);
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                    final String _id = _ex.getId ();
                    // Rebinding _in to the exception's stream lets the body be read below and also
                    // lets the finally block release this stream rather than null.
                    _in = _ex.getInputStream ();
                    // Only a reply whose repository id equals FissuresException's id is read and
                    // thrown as that checked exception; any other user exception id becomes CORBA
                    // UNKNOWN.
                    if (_id.equals (edu.valrotra.Fissures.FissuresExceptionHelper.id ()))
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read (_in);
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "
                            + _id);
                } catch (final org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply (_in);
                } // end try/catch/finally
            }
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("get_parm_set_by_name", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations)_so.servant;
            try {
                return _servant.get_parm_set_by_name (parm_set_name);
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // get_parm_set_by_name


    /**
     * Returns up to max parameter sets and hands back an iterator reference through out_iterator.
     * The int max goes on the wire as an IDL long (signed 32 bits), and out_iterator must be a
     * non-null holder because its value field is assigned from the reply.
     */
    public edu.valrotra.Fissures.IfParameterMgr.ParmSet[] get_parm_sets_by_creator (final int max, final edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorHolder out_iterator)
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // write the request header
                    org.omg.CORBA.portable.OutputStream _out = _request ("get_parm_sets_by_creator", true);

                    // write the value
                    _out.write_long (max);

                    // read the reply from the server.
                    _in = _invoke (_out);
                    // The reply carries the return value first and the out parameter second, so
                    // the sequence must be read before the iterator reference; swapping these
                    // reads would misparse the stream.
                    final edu.valrotra.Fissures.IfParameterMgr.ParmSet[] _rsl = edu.valrotra.Fissures.IfParameterMgr.ParmSetSeqHelper.read (_in);
                    out_iterator.value = edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorHelper.read (_in);
                    return _rsl;
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                    final String _id = _ex.getId ();
                    _in = _ex.getInputStream ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "
                            + _id);
                } catch (final org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply (_in);
                } // end try/catch/finally
            }
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("get_parm_sets_by_creator", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations)_so.servant;
            try {
                // Locally the same holder object is passed to the servant, so whatever value the
                // servant stores in it is what the caller sees.
                return _servant.get_parm_sets_by_creator (max, out_iterator);
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // get_parm_sets_by_creator


    /**
     * Lists defined parameter names up to max, with a ParameterNameIterator reference placed in
     * out_iterator. It follows the same wire order as get_parm_sets_by_creator: max goes out, and
     * the name sequence and then the iterator come back.
     */
    public String[] find_defined_parm_names (final int max, final edu.valrotra.Fissures.IfParameterMgr.ParameterNameIteratorHolder out_iterator)
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // write the request header
                    org.omg.CORBA.portable.OutputStream _out = _request ("find_defined_parm_names", true);

                    // write the value
                    _out.write_long (max);

                    // read the reply from the server.
                    _in = _invoke (_out);
                    // Names come back as a plain String array through ParameterNameSeqHelper and
                    // are read before the iterator to follow the reply order.
                    final String[] _rsl = edu.valrotra.Fissures.IfParameterMgr.ParameterNameSeqHelper.read (_in);
                    out_iterator.value = edu.valrotra.Fissures.IfParameterMgr.ParameterNameIteratorHelper.read (_in);
                    return _rsl;
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                    final String _id = _ex.getId ();
                    _in = _ex.getInputStream ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "
                            + _id);
                } catch (final org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply (_in);
                } // end try/catch/finally
            }
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("find_defined_parm_names", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations)_so.servant;
            try {
                return _servant.find_defined_parm_names (max, out_iterator);
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // find_defined_parm_names


    /**
     * Returns up to max parameter definitions and sets iter.value to the iterator reference read
     * from the reply; iter must not be null.
     */
    public edu.valrotra.Fissures.IfParameterMgr.ParmDef[] find_all_parm_defs (final int max, final edu.valrotra.Fissures.IfParameterMgr.ParameterDefIteratorHolder iter)
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // write the request header
                    org.omg.CORBA.portable.OutputStream _out = _request ("find_all_parm_defs", true);

                    // write the value
                    _out.write_long (max);

                    // read the reply from the server.
                    _in = _invoke (_out);
                    // Definitions are read before the iterator, matching the reply order of the
                    // return value followed by the out parameter.
                    final edu.valrotra.Fissures.IfParameterMgr.ParmDef[] _rsl = edu.valrotra.Fissures.IfParameterMgr.ParmDefSeqHelper.read (_in);
                    iter.value = edu.valrotra.Fissures.IfParameterMgr.ParameterDefIteratorHelper.read (_in);
                    return _rsl;
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                    final String _id = _ex.getId ();
                    _in = _ex.getInputStream ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "
                            + _id);
                } catch (final org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply (_in);
                } // end try/catch/finally
            }
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("find_all_parm_defs", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations)_so.servant;
            try {
                return _servant.find_all_parm_defs (max, iter);
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // find_all_parm_defs


    /**
     * Works like find_all_parm_defs with a creator argument added. Arguments are written in
     * declaration order, the creator string first and then max, and the receiver must read them in
     * that same order.
     */
    public edu.valrotra.Fissures.IfParameterMgr.ParmDef[] find_all_parm_def_by_creator (final String creator, final int max, final edu.valrotra.Fissures.IfParameterMgr.ParameterDefIteratorHolder iter)
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // write the request header
                    org.omg.CORBA.portable.OutputStream _out = _request ("find_all_parm_def_by_creator", true);

                    // write the value
                    _out.write_string (creator);

                    // write the value
                    _out.write_long (max);

                    // read the reply from the server.
                    _in = _invoke (_out);
                    final edu.valrotra.Fissures.IfParameterMgr.ParmDef[] _rsl = edu.valrotra.Fissures.IfParameterMgr.ParmDefSeqHelper.read (_in);
                    iter.value = edu.valrotra.Fissures.IfParameterMgr.ParameterDefIteratorHelper.read (_in);
                    return _rsl;
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                    final String _id = _ex.getId ();
                    _in = _ex.getInputStream ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "
                            + _id);
                } catch (final org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply (_in);
                } // end try/catch/finally
            }
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("find_all_parm_def_by_creator", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations)_so.servant;
            try {
                return _servant.find_all_parm_def_by_creator (creator, max, iter);
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // find_all_parm_def_by_creator


    /**
     * Fetches the definition of one parameter by name, written through ParameterNameHelper. Like
     * get_parm_set_by_name, it maps a FissuresException reply back to the checked exception and
     * any other user exception to CORBA UNKNOWN.
     */
    public edu.valrotra.Fissures.IfParameterMgr.ParmDef find_parm_def (final String parm_name) throws edu.valrotra.Fissures.FissuresException
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // write the request header
                    org.omg.CORBA.portable.OutputStream _out = _request ("find_parm_def", true);

                    // write the value
                    edu.valrotra.Fissures.IfParameterMgr.ParameterNameHelper.write (_out,
                        parm_name);

                    // read the reply from the server.
                    _in = _invoke (_out);
                    return edu.valrotra.Fissures.IfParameterMgr.ParmDefHelper.read (_in);
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                    final String _id = _ex.getId ();
                    _in = _ex.getInputStream ();
                    if (_id.equals (edu.valrotra.Fissures.FissuresExceptionHelper.id ()))
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read (_in);
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "
                            + _id);
                } catch (final org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } finally {
                    _releaseReply (_in);
                } // end try/catch/finally
            }
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("find_parm_def", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations)_so.servant;
            try {
                return _servant.find_parm_def (parm_name);
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // find_parm_def

    /**
     * Repository ids this stub reports, most-derived first: ParmSetFinder itself, then the
     * ParameterComponent base interface.
     */
    private static final String[] _ob_ids_ =
    {
        "IDL:iris.edu/Fissures/IfParameterMgr/ParmSetFinder:1.0",
        "IDL:iris.edu/Fissures/IfParameterMgr/ParameterComponent:1.0",
    };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public String[] _ids ()
    {
        return _ob_ids_;
    }

    /**
     * Passed to _servant_preinvoke on every local call as the interface a collocated servant must
     * implement; the local path then casts the servant to this same type.
     */
    public static final Class _ob_opsClass = edu.valrotra.Fissures.IfParameterMgr.ParmSetFinderOperations.class;

} // class _ParmSetFinderStub
