/*
 * Client-side proxy for a ParmSetFactory object, covering its attribute reads, object creation and
 * destruction, single-name lookups, and batched queries that return a first batch plus an
 * iterator. Each method either marshals its arguments into a request through the ORB and
 * unmarshals the reply, or calls a colocated servant directly through ParmSetFactoryOperations.
 * Every method runs in a retry loop: a RemarshalException on the remote path or a null
 * ServantObject on the local path restarts it, and _is_local() is evaluated again. Methods that
 * take a Holder fill it from the reply right after reading the return value, while the local path
 * lets the servant fill it.
 */
package edu.valrotra.Fissures.IfParameterMgr;

public class _ParmSetFactoryStub extends org.omg.CORBA.portable.ObjectImpl implements edu.valrotra.Fissures.IfParameterMgr.ParmSetFactory
{

  /**
   * Hands out the shared static array rather than a copy; the ORB compares these repository IDs
   * when checking whether this reference supports an interface.
   */
  public String[] _ids() { return __ids; }
  /**
   * Three IDs are listed, so a ParmSetFactory reference also answers to ParmSetFinder and
   * ParameterComponent type checks.
   */
  private static final String[] __ids = {
    "IDL:iris.edu/Fissures/IfParameterMgr/ParmSetFactory:1.0", 
    "IDL:iris.edu/Fissures/IfParameterMgr/ParmSetFinder:1.0", 
    "IDL:iris.edu/Fissures/IfParameterMgr/ParameterComponent:1.0"};
  /**
   * Used by _servant_preinvoke to accept only a colocated servant that implements
   * ParmSetFactoryOperations, which the casts on the local paths depend on.
   */
  public static final Class _ob_opsClass = edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations.class;

  /**
   * Reads the a_factory attribute, which is itself a ParmSetFactory reference, unmarshalled by
   * ParmSetFactoryHelper.
   */
  public edu.valrotra.Fissures.IfParameterMgr.ParmSetFactory a_factory ()
  {
   // The loop exits only through return or throw; both retry triggers fall through to the next
   // pass.
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        // The attribute read goes out as _get_a_factory with a response expected; a
        // RemarshalException lands in the empty catch and causes a resend.
        _is = _invoke (_request ("_get_a_factory", true));
        return ParmSetFactoryHelper.read (_is);
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          // No user exception is declared for an attribute read, so any ApplicationException is
          // surfaced as CORBA UNKNOWN with the unexpected ID in its message.
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        // Releases the reply on every exit, including just before a retry; _is is null if _invoke
        // threw.
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("a_factory", _ob_opsClass);
        // A null ServantObject means the direct call is not possible right now, so the loop
        // restarts and may switch to the remote path.
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
        try {
            return _self.a_factory ();
        }
        finally {
            // Runs even if the servant throws, so every successful _servant_preinvoke is matched
            // by exactly one postinvoke.
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * Reads the a_parmset_finder attribute with the same remote-or-local pattern as a_factory.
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
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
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
   * Reads the a_parm__mgr attribute; the request name and the servant method both keep the doubled
   * underscore.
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
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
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
   * Sends attrs to the factory and returns nothing; the reply carries no body, so it is only
   * awaited and then released.
   */
  public void create (edu.valrotra.Fissures.IfParameterMgr.ParmSetAttr attrs)
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request ("create", true);
        // The attrs argument is written with ParmSetAttrHelper before the request is sent.
        ParmSetAttrHelper.write (_os,attrs);
        _is = _invoke (_os);
        // A normal reply completes the call; the finally block still releases the reply stream
        // before the method returns.
        return;
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          // The exception's reply stream is kept in _is so the finally block releases it before
          // UNKNOWN is thrown.
          _is = ae.getInputStream ();
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("create", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
        try {
            // The local servant runs create with the same attrs object, and the explicit return
            // leaves the retry loop.
            _self.create (attrs);
            return;
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * Asks the factory to destroy itself; the request carries no arguments and the reply carries no
   * result.
   */
  public void destroy ()
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        // A response is requested even though no value comes back, so the call waits until the
        // server has finished or an exception arrives.
        _is = _invoke (_request ("destroy", true));
        return;
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          _is = ae.getInputStream ();
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("destroy", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
        try {
            _self.destroy ();
            return;
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * Declares FissuresException, so user exceptions with that ID reach the caller with their type
   * intact.
   */
  public void create_parameter_def (edu.valrotra.Fissures.IfParameterMgr.ParmDef parm_def) throws edu.valrotra.Fissures.FissuresException
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request ("create_parameter_def", true);
        // The definition is marshalled by ParmDefHelper, the same helper that reads ParmDef
        // replies elsewhere in this proxy.
        ParmDefHelper.write (_os,parm_def);
        _is = _invoke (_os);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          _is = ae.getInputStream ();
          // Only the declared FissuresException ID is read from the reply and rethrown; any other
          // user exception ID becomes UNKNOWN.
          if (_exception_id.equals (edu.valrotra.Fissures.FissuresExceptionHelper.id()))
            throw edu.valrotra.Fissures.FissuresExceptionHelper.read (_is);
          else
            throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("create_parameter_def", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
        try {
            _self.create_parameter_def (parm_def);
            return;
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * Looks up a parameter set by name and returns a ParmSetAccess reference, read from the reply by
   * ParmSetAccessHelper.
   */
  public edu.valrotra.Fissures.IfParameterMgr.ParmSetAccess get_parm_set_by_name (String name) throws edu.valrotra.Fissures.FissuresException
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request ("get_parm_set_by_name", true);
        // The name is marshalled as a ParmSetName rather than a plain string call, which keeps it
        // in step with how the operation declares it.
        edu.valrotra.Fissures.IfParameterMgr.ParmSetNameHelper.write (_os,name);
        _is = _invoke (_os);
        return ParmSetAccessHelper.read (_is);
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
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("get_parm_set_by_name", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
        try {
            return _self.get_parm_set_by_name (name);
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * Returns the first how_many sets directly and puts an iterator for the rest into iter; iter
   * must be non-null because its value field is assigned.
   */
  public edu.valrotra.Fissures.IfParameterMgr.ParmSet[] get_parm_sets_by_creator (int how_many, edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorHolder iter)
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request ("get_parm_sets_by_creator", true);
        // how_many goes out as a 32-bit CORBA long, the only argument in the request body.
        _os.write_long (how_many);
        _is = _invoke (_os);
        // The reply holds the return value first and the out parameter second, so the sequence
        // must be read before the iterator; swapping the two reads would misparse the stream.
        edu.valrotra.Fissures.IfParameterMgr.ParmSet[] sets = ParmSetSeqHelper.read (_is);
        // Filling the holder only after both reads succeed means a failed unmarshal leaves
        // iter.value as it was.
        iter.value = ParmSetIteratorHelper.read (_is);
        return sets;
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          _is = ae.getInputStream ();
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("get_parm_sets_by_creator", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
        try {
            // Locally the servant receives the caller's holder object itself and is responsible
            // for setting its value.
            return _self.get_parm_sets_by_creator (how_many, iter);
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * Same first-batch-plus-iterator shape as get_parm_sets_by_creator, but for parameter names,
   * with the iterator placed in parms.
   */
  public String[] find_defined_parm_names (int how_many, edu.valrotra.Fissures.IfParameterMgr.ParameterNameIteratorHolder parms)
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request ("find_defined_parm_names", true);
        _os.write_long (how_many);
        _is = _invoke (_os);
        // The returned name sequence is read before the ParameterNameIterator out parameter,
        // matching the order in which they appear in the reply.
        String[] names = ParameterNameSeqHelper.read (_is);
        parms.value = ParameterNameIteratorHelper.read (_is);
        return names;
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          _is = ae.getInputStream ();
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("find_defined_parm_names", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
        try {
            return _self.find_defined_parm_names (how_many, parms);
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * Returns up to how_many definitions and places a ParameterDefIterator for any others in
   * parm_defs.value.
   */
  public edu.valrotra.Fissures.IfParameterMgr.ParmDef[] find_all_parm_defs (int how_many, edu.valrotra.Fissures.IfParameterMgr.ParameterDefIteratorHolder parm_defs)
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request ("find_all_parm_defs", true);
        _os.write_long (how_many);
        _is = _invoke (_os);
        // The return sequence precedes the iterator in the reply, so defs is read first and held
        // until the holder is filled.
        edu.valrotra.Fissures.IfParameterMgr.ParmDef[] defs = ParmDefSeqHelper.read (_is);
        parm_defs.value = ParameterDefIteratorHelper.read (_is);
        return defs;
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          _is = ae.getInputStream ();
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("find_all_parm_defs", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
        try {
            return _self.find_all_parm_defs (how_many, parm_defs);
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * Like find_all_parm_defs but filtered by creator; creator and how_many are both in parameters,
   * written in declaration order.
   */
  public edu.valrotra.Fissures.IfParameterMgr.ParmDef[] find_all_parm_def_by_creator (String creator, int how_many, edu.valrotra.Fissures.IfParameterMgr.ParameterDefIteratorHolder parm_defs)
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request ("find_all_parm_def_by_creator", true);
        // creator is written as a CORBA string and then how_many as a long; the server reads them
        // in this order, so the two writes cannot be swapped.
        _os.write_string (creator);
        _os.write_long (how_many);
        _is = _invoke (_os);
        edu.valrotra.Fissures.IfParameterMgr.ParmDef[] defs = ParmDefSeqHelper.read (_is);
        // The iterator for further matches follows the returned definitions in the reply.
        parm_defs.value = ParameterDefIteratorHelper.read (_is);
        return defs;
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          _is = ae.getInputStream ();
          throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("find_all_parm_def_by_creator", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
        try {
            return _self.find_all_parm_def_by_creator (creator, how_many, parm_defs);
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

  /**
   * Looks up one definition by parameter name; unlike the batched finders it may raise
   * FissuresException.
   */
  public edu.valrotra.Fissures.IfParameterMgr.ParmDef find_parm_def (String name) throws edu.valrotra.Fissures.FissuresException
  {
   while (true) {
    if (!_is_local ()) {
      org.omg.CORBA.portable.InputStream _is = null;
      try {
        org.omg.CORBA.portable.OutputStream _os = _request ("find_parm_def", true);
        edu.valrotra.Fissures.IfParameterMgr.ParameterNameHelper.write (_os,name);
        _is = _invoke (_os);
        return ParmDefHelper.read (_is);
      } catch (org.omg.CORBA.portable.RemarshalException re) {
      } catch (org.omg.CORBA.portable.ApplicationException ae) {
          String _exception_id = ae.getId ();
          _is = ae.getInputStream ();
          // A FissuresException is read from the reply and rethrown as such; every other user
          // exception ID is reported as UNKNOWN.
          if (_exception_id.equals (edu.valrotra.Fissures.FissuresExceptionHelper.id()))
            throw edu.valrotra.Fissures.FissuresExceptionHelper.read (_is);
          else
            throw new org.omg.CORBA.UNKNOWN( "Unexpected User Exception: " + _exception_id );
      } finally {
        _releaseReply (_is);
      }
    } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("find_parm_def", _ob_opsClass);
        if( _so == null )
           continue;
        edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations _self = (edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryOperations) _so.servant;
        try {
            // The colocated servant is called with the same name, and its result or
            // FissuresException passes straight to the caller.
            return _self.find_parm_def (name);
        }
        finally {
            _servant_postinvoke (_so);
        }
    }
   }
  }

}
