/*
 * Client-side proxy for a ParmSetAccess object: each method either sends a request through the ORB
 * and unmarshals the reply, or, when the target servant is in the same process, calls it directly
 * through the operations interface. Every method runs in an endless loop. On the remote path a
 * RemarshalException, and on the local path a null ServantObject, send control back to the top,
 * where _is_local() is checked again. The only shared state is the static repository ID list and
 * the operations class passed to _servant_preinvoke.
 */
package edu.valrotra.Fissures.IfParameterMgr;

public class _ParmSetAccessStub extends org.omg.CORBA.portable.ObjectImpl implements edu.valrotra.Fissures.IfParameterMgr.ParmSetAccess
{

  /**
   * Returns the static array itself rather than a copy, so callers must not modify it; the ORB
   * checks these repository IDs when asked whether this reference supports a given interface.
   */
  public String[] _ids() { return __ids; }
  /**
   * The ParmSetAccess ID comes first and the ParameterComponent ID follows, so this proxy also
   * answers to ParameterComponent type checks.
   */
  private static final String[] __ids = {
    "IDL:iris.edu/Fissures/IfParameterMgr/ParmSetAccess:1.0", 
    "IDL:iris.edu/Fissures/IfParameterMgr/ParameterComponent:1.0"};
  /**
   * Handed to _servant_preinvoke on every local call so that the ORB only offers a colocated
   * servant that implements ParmSetAccessOperations; the cast to that type on the local path
   * depends on this.
   */
  public static final Class _ob_opsClass = edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations.class;

  /**
   * Reads the a_writable attribute; on the wire an attribute read is the operation name with a
   * _get_ prefix.
   */
  public edu.valrotra.Fissures.IfParameterMgr.ParmSet a_writable ()
  {
   // The loop ends only by return or throw; a swallowed RemarshalException or a null servant
   // object brings control back here for another attempt.
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        // Passing true asks for a response, so _invoke waits for the reply stream. An empty catch
        // for RemarshalException lets the finally block run and the loop resend the request.
        _is = _invoke (_request ("_get_a_writable", true));
        return ParmSetHelper.read (_is);
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          // The attribute declares no user exceptions, so any ApplicationException is reported as
          // a CORBA UNKNOWN system exception that carries the unexpected ID.
          String _exception_id = ae.getId ();
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        // Runs on every exit, including before a retry, so each reply goes back to the ORB; _is is
        // still null if _invoke itself threw.
        _releaseReply (_is);
      }
    } else {
        // A null result means the colocated servant cannot be used for this call, so the loop
        // starts over and re-evaluates _is_local().
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("a_writable", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations) _so.servant;
        try {
            return _self.a_writable ();
        }
        finally {
            // Pairs with the successful _servant_preinvoke above and also runs when the servant
            // throws, so the ORB can tear down what it set up for the direct call.
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * Reads the a_parmset_finder attribute through the same remote-or-local pattern as a_writable.
   */
  public edu.valrotra.Fissures.IfParameterMgr.ParmSetFinder a_parmset_finder ()
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        _is = _invoke (_request ("_get_a_parmset_finder", true));
        return ParmSetFinderHelper.read (_is);
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("a_parmset_finder", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations) _so.servant;
        try {
            return _self.a_parmset_finder ();
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * Reads the a_parm__mgr attribute; the doubled underscore is kept as-is in both the wire name
   * and the servant call.
   */
  public edu.valrotra.Fissures.IfParameterMgr.ParameterMgrAccess a_parm__mgr ()
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        _is = _invoke (_request ("_get_a_parm__mgr", true));
        return ParameterMgrAccessHelper.read (_is);
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("a_parm__mgr", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations) _so.servant;
        try {
            return _self.a_parm__mgr ();
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * This is a plain operation rather than an attribute, so its request name carries no _get_
   * prefix.
   */
  public edu.valrotra.Fissures.IfParameterMgr.ParmSetAttr get_attributes ()
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        _is = _invoke (_request ("get_attributes", true));
        return ParmSetAttrHelper.read (_is);
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          // Storing the exception's reply stream in _is lets the finally block release it before
          // UNKNOWN propagates.
          _is = ae.getInputStream ();
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("get_attributes", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations) _so.servant;
        try {
            return _self.get_attributes ();
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * The whole ParmDef sequence comes back in one reply; ParmDefSeqHelper reads its length and then
   * each element.
   */
  public edu.valrotra.Fissures.IfParameterMgr.ParmDef[] get_all_parm_defs ()
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        _is = _invoke (_request ("get_all_parm_defs", true));
        return ParmDefSeqHelper.read (_is);
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          _is = ae.getInputStream ();
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("get_all_parm_defs", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations) _so.servant;
        try {
            return _self.get_all_parm_defs ();
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  public edu.valrotra.Fissures.IfParameterMgr.ParmDef get_parm_def (String name) throws edu.valrotra.Fissures.FissuresException
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request ("get_parm_def", true);
        // The argument must be written into the request stream before _invoke sends it.
        edu.valrotra.Fissures.IfParameterMgr.ParameterNameHelper.write (_os,name);
        _is = _invoke (_os);
        return ParmDefHelper.read (_is);
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          _is = ae.getInputStream ();
          // FissuresException is the one user exception this operation declares, so only that ID
          // is read from the reply and rethrown with its type; any other ID becomes UNKNOWN.
          if (_exception_id.equals (edu.valrotra.Fissures.FissuresExceptionHelper.id()))
            throw edu.valrotra.Fissures.FissuresExceptionHelper.read (_is);
          else
            throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("get_parm_def", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations) _so.servant;
        try {
            // On the local path the servant receives the same String, and a FissuresException it
            // throws propagates to the caller unchanged.
            return _self.get_parm_def (name);
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  public edu.valrotra.Fissures.IfParameterMgr.ParmDef[] get_parm_defs (String[] names) throws edu.valrotra.Fissures.FissuresException
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request ("get_parm_defs", true);
        // The names travel as one ParameterName sequence, and the reply is read with the same
        // ParmDefSeqHelper as get_all_parm_defs.
        edu.valrotra.Fissures.IfParameterMgr.ParameterNameSeqHelper.write (_os,names);
        _is = _invoke (_os);
        return ParmDefSeqHelper.read (_is);
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          _is = ae.getInputStream ();
          if (_exception_id.equals (edu.valrotra.Fissures.FissuresExceptionHelper.id()))
            throw edu.valrotra.Fissures.FissuresExceptionHelper.read (_is);
          else
            throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("get_parm_defs", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetAccessOperations) _so.servant;
        try {
            return _self.get_parm_defs (names);
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

}
