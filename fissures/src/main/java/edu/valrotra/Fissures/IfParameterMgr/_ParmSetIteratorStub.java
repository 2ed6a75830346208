/*
 * A client-side proxy for ParmSetIterator that fetches parameter sets one at a time or in batches
 * and can query, reset or destroy the iterator. Each method follows the same loop. When _is_local
 * is false it sends a remote request built with _request through _invoke; otherwise it calls a
 * collocated ParmSetIteratorOperations servant obtained through _servant_preinvoke. A
 * RemarshalException or a null servant restarts the loop. No operation here declares a user
 * exception, so any application exception from the server surfaces as CORBA UNKNOWN.
 */
package edu.valrotra.Fissures.IfParameterMgr;

public class _ParmSetIteratorStub extends org.omg.CORBA.portable.ObjectImpl implements edu.valrotra.Fissures.IfParameterMgr.ParmSetIterator
{

    /**
     * Fetches one parameter set into the caller's holder and returns the boolean the server sends
     * with it; parm_set must be non-null because its value is assigned from the reply.
     */
    public boolean next_one (final edu.valrotra.Fissures.IfParameterMgr.ParmSetHolder parm_set)
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // read the reply from the server.
                    _in = _invoke (_request ("next_one", true));
                    // The boolean return value comes before the out parameter in the reply, so it
                    // is read first and the ParmSet second; reading them in the other order would
                    // misparse the stream.
                    final boolean _rsl = _in.read_boolean ();
                    parm_set.value = edu.valrotra.Fissures.IfParameterMgr.ParmSetHelper.read (_in);
                    return _rsl;
                } catch (final org.omg.CORBA.portable.ApplicationException _ex) {
                    final String _id = _ex.getId ();
                    _in = _ex.getInputStream ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: "
                            + _id);
                } catch (final org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                } finally {
                    // Releases the reply stream on every exit, including a retry; _in stays null
                    // if _invoke threw before a reply arrived.
                    _releaseReply (_in);
                } // end try/catch/finally
            }
            // collocated servant: call it directly
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("next_one", _ob_opsClass);
            // No local servant was obtained, so the loop retries and rechecks _is_local.
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorOperations)_so.servant;
            try {
                return _servant.next_one (parm_set);
            } finally {
                // Paired with _servant_preinvoke even when the servant throws, so each local call
                // is closed out.
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // next_one


    /**
     * Requests a batch of up to how_many sets into parm_sets and returns the server's boolean.
     * Unlike the finder's max arguments, the count goes out with write_ulong as an IDL unsigned
     * long, so a negative int such as -1 reaches the receiver as the unsigned value 4294967295.
     */
    public boolean next_n (final int how_many, final edu.valrotra.Fissures.IfParameterMgr.ParmSetSeqHolder parm_sets)
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // write the request header
                    org.omg.CORBA.portable.OutputStream _out = _request ("next_n", true);

                    // write the value
                    _out.write_ulong (how_many);

                    // read the reply from the server.
                    _in = _invoke (_out);
                    final boolean _rsl = _in.read_boolean ();
                    // The sequence read from the reply replaces parm_sets.value outright rather
                    // than being added to what the holder held before.
                    parm_sets.value = edu.valrotra.Fissures.IfParameterMgr.ParmSetSeqHelper.read (_in);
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
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("next_n", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorOperations)_so.servant;
            try {
                return _servant.next_n (how_many, parm_sets);
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // next_n


    /**
     * Asks the iterator for a count, read back as a signed 32-bit IDL long with no arguments sent.
     */
    public int how_many ()
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // read the reply from the server.
                    _in = _invoke (_request ("how_many", true));
                    return _in.read_long ();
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
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("how_many", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorOperations)_so.servant;
            try {
                return _servant.how_many ();
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // how_many


    /**
     * Sends a request with no arguments and reads nothing from the reply body. _request is called
     * with true, so a reply is expected and _invoke waits for it, which lets server errors surface
     * here.
     */
    public void reset ()
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // read the reply from the server.
                    _in = _invoke (_request ("reset", true));
                    return;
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
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("reset", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorOperations)_so.servant;
            try {
                // Locally the servant's void method is called and the stub returns right after it;
                // _servant_postinvoke still runs in the finally block.
                _servant.reset ();
                return;
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // reset


    /**
     * Uses the same no-argument, no-result pattern as reset, sent under the operation name
     * "destroy".
     */
    public void destroy ()
    {
        while (true) {
            if (!_is_local ()) {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    // read the reply from the server.
                    _in = _invoke (_request ("destroy", true));
                    return;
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
            final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("destroy", _ob_opsClass);
            if (_so == null)
                continue;
            final edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorOperations _servant = (edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorOperations)_so.servant;
            try {
                _servant.destroy ();
                return;
            } finally {
                _servant_postinvoke (_so);
            } // end try/finally
        }
    } // destroy

    /**
     * Repository ids reported by _ids: ParmSetIterator first, then the FissuresIterator base
     * interface.
     */
    private static final String[] _ob_ids_ =
    {
        "IDL:iris.edu/Fissures/IfParameterMgr/ParmSetIterator:1.0",
        "IDL:iris.edu/Fissures/FissuresIterator:1.0",
    };

    public String[] _ids ()
    {
        return _ob_ids_;
    }

    /**
     * The interface that _servant_preinvoke requests the collocated servant as, and that the local
     * path casts the servant to.
     */
    public static final Class _ob_opsClass = edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorOperations.class;

} // class _ParmSetIteratorStub
