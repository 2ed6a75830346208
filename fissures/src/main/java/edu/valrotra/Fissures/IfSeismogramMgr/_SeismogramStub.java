/*
 * Client-side proxy for a Seismogram object reached through CORBA. Each public method either
 * marshals its arguments into a request and unmarshals the reply, or, when the target servant is
 * collocated, calls that servant directly. Every method runs the same loop: `_is_local()` picks
 * the path, and a RemarshalException on the remote path or a null ServantObject on the local path
 * starts the loop again. Reply streams are released in finally blocks, and every successful
 * `_servant_preinvoke` is paired with `_servant_postinvoke`. Declared user exceptions are rebuilt
 * from the reply by their helpers, and any other user exception id becomes CORBA UNKNOWN.
 */
package edu.valrotra.Fissures.IfSeismogramMgr;

/**
 * Extending ObjectImpl lets the delegate behind it do the transport work: building requests,
 * sending them, releasing replies and finding a collocated servant. This class adds no instance
 * fields, so all connection state lives in that delegate.
 */
public class _SeismogramStub extends org.omg.CORBA.portable.ObjectImpl implements edu.valrotra.Fissures.IfSeismogramMgr.Seismogram {


    /**
     * Repository ids that this reference reports as supported: Seismogram first, then five further
     * interfaces. A type check against this reference succeeds for any id in this list, so
     * removing an entry makes the object stop answering for that interface.
     */
    private static final String[] _ob_ids_ = { "IDL:iris.edu/Fissures/IfSeismogramMgr/Seismogram:1.0",
            "IDL:iris.edu/Fissures/IfSeismogramMgr/SeismogramAccess:1.0",
            "IDL:iris.edu/Fissures/IfSeismogramMgr/SeismogramComponent:1.0",
            "IDL:iris.edu/Fissures/IfTimeSeries/TimeSeriesAccess:1.0",
            "IDL:iris.edu/Fissures/AuditSystemAccess:1.0",
            "IDL:iris.edu/Fissures/IfTimeSeries/TimeSeriesAdmin:1.0" };

    /**
     * Returns the shared static array itself rather than a copy. A caller that writes into the
     * result changes the ids reported by every instance of this class.
     */
    public String[] _ids() {
        return _ob_ids_;
    }

    /**
     * The expected servant type passed to each `_servant_preinvoke` call. The local branches cast
     * `so.servant` to this interface, so a collocated servant has to implement
     * SeismogramOperations.
     */
    public final static java.lang.Class _ob_opsClass = edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations.class;

    /**
     * Reads the a_writeable attribute and returns it as a Seismogram reference. On the wire,
     * attribute reads use the operation name with a `_get_` prefix, while the local lookup passes
     * the plain attribute name to `_servant_preinvoke`. Both names have to stay in step with the
     * interface definition.
     */
    public edu.valrotra.Fissures.IfSeismogramMgr.Seismogram a_writeable() {
        // The loop repeats only when the remote request must be re-marshalled or the local servant
        // could not be obtained. Every other path returns or throws, so a normal call makes a
        // single pass.
        while (true) {
            // `_is_local()` is evaluated again on each pass, so a retry can switch from the
            // collocated path to the remote one, or back.
            if (!this._is_local()) {
                // Starts as null so the finally block can release whatever reply stream exists,
                // including when `_invoke` throws before returning one.
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // Passing true asks for a response. Without it `_invoke` would have no reply
                    // stream to decode the returned reference from.
                    org.omg.CORBA.portable.OutputStream _output = this._request("_get_a_writeable", true);
                    // `_invoke` sends the request and blocks for the reply. It throws
                    // RemarshalException when the request must be rebuilt and sent again, and
                    // ApplicationException when the server raised a user exception.
                    _input = this._invoke(_output);
                    // SeismogramHelper turns the object reference in the reply into a Seismogram
                    // proxy for the caller.
                    return edu.valrotra.Fissures.IfSeismogramMgr.SeismogramHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    // The attribute declares no user exceptions, so any id reported here is turned
                    // into CORBA UNKNOWN, with the id kept in the message for diagnosis.
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    // Runs on return, on throw and on retry alike. After a RemarshalException the
                    // empty handler falls through to here, and the loop then builds a completely
                    // new request.
                    this._releaseReply(_input);
                }
            } else {
                // Asks the delegate for the collocated servant. A null result means a direct call
                // cannot be made now, and `continue` sends control back to the `_is_local()`
                // check.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("a_writeable", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                // This cast depends on the servant implementing the type named by `_ob_opsClass`,
                // which was passed to preinvoke for that reason.
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant's reference is returned as is. Only get_attributes passes its
                    // local result through a marshal round trip.
                    return self.a_writeable();
                } finally {
                    // Has to run after every successful preinvoke, including when the servant
                    // throws, so the delegate can close the local call it opened.
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Reads the parm_svc attribute and returns it as a ParameterComponent reference. It follows
     * the same remote/local loop as a_writeable, with ParameterComponentHelper decoding the remote
     * reply.
     */
    public edu.valrotra.Fissures.IfParameterMgr.ParameterComponent parm_svc() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // `_get_parm_svc` is the wire name for reading the attribute, while the local
                    // path below looks the servant up under `parm_svc`.
                    org.omg.CORBA.portable.OutputStream _output = this._request("_get_parm_svc", true);
                    _input = this._invoke(_output);
                    // The reply holds only the object reference, which the helper wraps in a
                    // ParameterComponent proxy.
                    return edu.valrotra.Fissures.IfParameterMgr.ParameterComponentHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    // No user exceptions are declared for this attribute, so every id that arrives
                    // here becomes UNKNOWN.
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    // Releases the reply, or the null left in `_input` when `_invoke` threw before
                    // assigning it.
                    this._releaseReply(_input);
                }
            } else {
                // A null ServantObject means the servant cannot be called directly now, and the
                // loop goes back to the `_is_local()` check.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("parm_svc", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant's result is handed back without copying. `_servant_postinvoke`
                    // still runs in the finally block below.
                    return self.parm_svc();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Reads the a_finder attribute and returns a SeismogramFinder reference.
     * SeismogramFinderHelper decodes it from the remote reply, and the local path returns whatever
     * the servant supplies.
     */
    public edu.valrotra.Fissures.IfSeismogramMgr.SeismogramFinder a_finder() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // The `_get_` prefix marks an attribute read on the wire, and the remote
                    // server dispatches on this exact string.
                    org.omg.CORBA.portable.OutputStream _output = this._request("_get_a_finder", true);
                    _input = this._invoke(_output);
                    return edu.valrotra.Fissures.IfSeismogramMgr.SeismogramFinderHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    // An unexpected user exception is reported as UNKNOWN, since the attribute has
                    // no declared exceptions the caller could catch.
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                // Uses the plain attribute name here, unlike the `_get_a_finder` request name used
                // on the remote path.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("a_finder", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant's reference is returned directly, with postinvoke still
                    // guaranteed by the finally block.
                    return self.a_finder();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Reads the a_factory attribute and returns a SeismogramFactory reference, using the same
     * loop, exception mapping and release order as the other attribute reads.
     */
    public edu.valrotra.Fissures.IfSeismogramMgr.SeismogramFactory a_factory() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // Sends a read of the a_factory attribute. The request carries no arguments,
                    // so `_invoke` can be called at once.
                    org.omg.CORBA.portable.OutputStream _output = this._request("_get_a_factory", true);
                    _input = this._invoke(_output);
                    // SeismogramFactoryHelper rebuilds the factory reference from the reply.
                    return edu.valrotra.Fissures.IfSeismogramMgr.SeismogramFactoryHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    // Any user exception id at all ends the call as UNKNOWN, because none is
                    // declared for this attribute.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                // On a null result the loop retries, and it may take the remote path if the object
                // is no longer local.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("a_factory", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // Returns the servant's own reference unchanged.
                    return self.a_factory();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends audit_info as the only argument and expects an empty reply. The one user exception
     * rebuilt for the caller is NotImplemented, which is recognised by comparing its repository id
     * with the one in the reply.
     */
    public void process_time_corrections(edu.valrotra.Fissures.AuditInfo[] audit_info)
            throws edu.valrotra.Fissures.NotImplemented {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("process_time_corrections", true);
                    // AuditInfoOptHelper writes the audit array. The server reads arguments back
                    // in exactly the order they are written into `_output`.
                    edu.valrotra.Fissures.AuditInfoOptHelper.write(_output, audit_info);
                    _input = this._invoke(_output);
                    // A void operation returns as soon as `_invoke` yields a reply, without
                    // reading anything from that reply.
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    // The exception's own stream replaces `_input`. NotImplementedHelper can then
                    // read the exception body from it, and the finally block releases it.
                    _input = _ax.getInputStream();
                    // Matches by repository id: only NotImplemented is rethrown as itself, and any
                    // other id falls through to UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.NotImplementedHelper.id())) {
                        throw edu.valrotra.Fissures.NotImplementedHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    // Releases either the normal reply or the exception stream picked up in the
                    // handler above.
                    this._releaseReply(_input);
                }
            } else {
                // Preinvoke is keyed by the operation name, and the servant it returns is used
                // only for this one call.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("process_time_corrections", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // audit_info reaches the servant as the caller's own array. A NotImplemented
                    // or runtime exception from the servant propagates to the caller once
                    // postinvoke has run.
                    self.process_time_corrections(audit_info);
                } finally {
                    this._servant_postinvoke(so);
                }
                // The return sits after the finally block, so the loop ends only after postinvoke
                // has finished.
                return;
            }
        }
    }

    /**
     * Replaces the seismogram's attributes with attr, tagged with audit_info. The remote path
     * writes attr and then audit_info, and a FissuresException raised by the server is rebuilt as
     * itself for the caller.
     */
    public void set_attributes(edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttr attr,
                               edu.valrotra.Fissures.AuditInfo[] audit_info) throws edu.valrotra.Fissures.FissuresException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("set_attributes", true);
                    // attr has to be written before audit_info, because the server reads the
                    // arguments in declaration order.
                    edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttrHelper.write(_output, attr);
                    edu.valrotra.Fissures.AuditInfoOptHelper.write(_output, audit_info);
                    // A void call: success means a reply arrived, and nothing in it is read.
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    // The exception body is read from this stream, and the finally block releases
                    // it afterwards.
                    _input = _ax.getInputStream();
                    // Only the FissuresException id is rebuilt as a checked exception; every other
                    // id becomes UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.FissuresExceptionHelper.id())) {
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                // Looks up the collocated servant under the operation name set_attributes, the
                // same name the remote path sends.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("set_attributes", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // hand the servant a marshalled copy of the argument
                    {
                        // The round trip through a fresh ORB output stream gives the servant the
                        // value a remote call would deliver, not the caller's own object.
                        // audit_info is not copied this way.
                        org.omg.CORBA.portable.OutputStream _output = this._orb().create_output_stream();
                        edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttrHelper.write(_output, attr);
                        org.omg.CORBA.portable.InputStream _input = _output.create_input_stream();
                        // attr is reassigned here, so the call below sees the copy and the
                        // caller's object is not passed to the servant.
                        attr = edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttrHelper.read(_input);
                    }
                    // The servant runs with the copied attr. Any FissuresException it throws
                    // reaches the caller only after the finally block's postinvoke.
                    self.set_attributes(attr, audit_info);
                } finally {
                    this._servant_postinvoke(so);
                }
                return;
            }
        }
    }

    /**
     * Asks the target object to destroy itself. The call takes no arguments, returns nothing and
     * declares no user exceptions.
     */
    public void destroy() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // The request carries no body, so it goes straight to `_invoke`.
                    org.omg.CORBA.portable.OutputStream _output = this._request("destroy", true);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    // The exception stream is taken only so the finally block releases it; nothing
                    // is read from it before UNKNOWN is thrown.
                    _input = _ax.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("destroy", _ob_opsClass);
                // When no servant can be obtained, the loop retries rather than skipping the call.
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant's destroy runs inside try, so postinvoke follows even if it
                    // throws.
                    self.destroy();
                } finally {
                    this._servant_postinvoke(so);
                }
                return;
            }
        }
    }

    /**
     * Returns the seismogram's SeismogramAttr. Remotely the value is decoded from the reply;
     * locally the servant's result passes through a marshal round trip before it is handed back.
     */
    public edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttr get_attributes() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // get_attributes is an operation, not an attribute read, so the name has no
                    // `_get_` prefix.
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_attributes", true);
                    _input = this._invoke(_output);
                    // The reply body is a SeismogramAttr, which SeismogramAttrHelper decodes.
                    return edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttrHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // No user exceptions are declared for this operation, so any id becomes
                    // UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                // The same name, get_attributes, is used for the local lookup as for the remote
                // request.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_attributes", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // attr is the servant's own object and is never returned directly.
                    edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttr attr = self.get_attributes();
                    // return a marshalled copy of the servant's result
                    {
                        // The copy gives the caller a value that is independent of the servant's
                        // instance, matching what a remote caller receives.
                        org.omg.CORBA.portable.OutputStream _output = this._orb().create_output_stream();
                        edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttrHelper.write(_output, attr);
                        org.omg.CORBA.portable.InputStream _input = _output.create_input_stream();
                        // Returning from inside the try block still runs postinvoke in the finally
                        // block.
                        return edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttrHelper.read(_input);
                    }
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Fetches the samples covered by interval as 32-bit integers. An IDL long maps to a Java int,
     * so each element lies between -2147483648 and 2147483647. A FissuresException from the server
     * is rebuilt as itself.
     */
    public int[] get_range_as_longs(edu.valrotra.Fissures.Quantity interval) throws edu.valrotra.Fissures.FissuresException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_range_as_longs", true);
                    // interval is declared as a Quantity, but here and on the local path it is
                    // written with TimeIntervalHelper, so it travels in TimeInterval layout.
                    edu.valrotra.Fissures.TimeIntervalHelper.write(_output, interval);
                    _input = this._invoke(_output);
                    // The reply is decoded with the LongSeqHelper from this package, while
                    // get_as_longs uses the one in IfTimeSeries.
                    return edu.valrotra.Fissures.IfSeismogramMgr.LongSeqHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // The FissuresException id is the only one mapped back to a checked exception.
                    if (_id.equals(edu.valrotra.Fissures.FissuresExceptionHelper.id())) {
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                // Preinvoke uses the same name as the remote request, get_range_as_longs.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_range_as_longs", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // hand the servant a marshalled copy of the argument
                    {
                        // interval is copied through a TimeIntervalHelper round trip, so the
                        // servant gets a value rather than the caller's object.
                        org.omg.CORBA.portable.OutputStream _output = this._orb().create_output_stream();
                        edu.valrotra.Fissures.TimeIntervalHelper.write(_output, interval);
                        org.omg.CORBA.portable.InputStream _input = _output.create_input_stream();
                        interval = edu.valrotra.Fissures.TimeIntervalHelper.read(_input);
                    }
                    // The int array returned by the servant goes back to the caller without
                    // copying.
                    return self.get_range_as_longs(interval);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Same pattern as get_range_as_longs, but returns 16-bit samples. An IDL short maps to a Java
     * short, with a range of -32768 to 32767.
     */
    public short[] get_range_as_shorts(edu.valrotra.Fissures.Quantity interval) throws edu.valrotra.Fissures.FissuresException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_range_as_shorts", true);
                    // interval goes out in TimeInterval layout, as in the other range queries.
                    edu.valrotra.Fissures.TimeIntervalHelper.write(_output, interval);
                    _input = this._invoke(_output);
                    // ShortSeqHelper from this package decodes the sample sequence.
                    return edu.valrotra.Fissures.IfSeismogramMgr.ShortSeqHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // Only FissuresException is rethrown as itself; other ids become UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.FissuresExceptionHelper.id())) {
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_range_as_shorts", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // hand the servant a marshalled copy of the argument
                    {
                        // As in the other range queries, only interval is copied before the local
                        // call.
                        org.omg.CORBA.portable.OutputStream _output = this._orb().create_output_stream();
                        edu.valrotra.Fissures.TimeIntervalHelper.write(_output, interval);
                        org.omg.CORBA.portable.InputStream _input = _output.create_input_stream();
                        interval = edu.valrotra.Fissures.TimeIntervalHelper.read(_input);
                    }
                    // The servant's short array is returned unchanged.
                    return self.get_range_as_shorts(interval);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the samples covered by interval as Java floats, 32-bit IEEE 754 values. Exception
     * handling and the local copying of interval match get_range_as_longs.
     */
    public float[] get_range_as_floats(edu.valrotra.Fissures.Quantity interval) throws edu.valrotra.Fissures.FissuresException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_range_as_floats", true);
                    // Writes interval in TimeInterval layout to match what the server reads.
                    edu.valrotra.Fissures.TimeIntervalHelper.write(_output, interval);
                    _input = this._invoke(_output);
                    // FloatSeqHelper from this package decodes the reply.
                    return edu.valrotra.Fissures.IfSeismogramMgr.FloatSeqHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // The FissuresException id is checked first; any other id becomes UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.FissuresExceptionHelper.id())) {
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_range_as_floats", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // hand the servant a marshalled copy of the argument
                    {
                        // Copies interval so the servant cannot change the caller's object.
                        org.omg.CORBA.portable.OutputStream _output = this._orb().create_output_stream();
                        edu.valrotra.Fissures.TimeIntervalHelper.write(_output, interval);
                        org.omg.CORBA.portable.InputStream _input = _output.create_input_stream();
                        interval = edu.valrotra.Fissures.TimeIntervalHelper.read(_input);
                    }
                    // The float array comes straight from the servant.
                    return self.get_range_as_floats(interval);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the samples covered by interval as 64-bit doubles. Like the other range queries, it
     * writes interval with TimeIntervalHelper and rebuilds only FissuresException.
     */
    public double[] get_range_as_doubles(edu.valrotra.Fissures.Quantity interval) throws edu.valrotra.Fissures.FissuresException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_range_as_doubles", true);
                    // interval is the only argument in the request.
                    edu.valrotra.Fissures.TimeIntervalHelper.write(_output, interval);
                    _input = this._invoke(_output);
                    // DoubleSeqHelper from this package decodes the reply.
                    return edu.valrotra.Fissures.IfSeismogramMgr.DoubleSeqHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // Any id other than FissuresException becomes UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.FissuresExceptionHelper.id())) {
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_range_as_doubles", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // hand the servant a marshalled copy of the argument
                    {
                        // Round-trips interval before the call so the servant gets a value, as it
                        // would remotely.
                        org.omg.CORBA.portable.OutputStream _output = this._orb().create_output_stream();
                        edu.valrotra.Fissures.TimeIntervalHelper.write(_output, interval);
                        org.omg.CORBA.portable.InputStream _input = _output.create_input_stream();
                        interval = edu.valrotra.Fissures.TimeIntervalHelper.read(_input);
                    }
                    // The servant's double array is handed back unchanged.
                    return self.get_range_as_doubles(interval);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the range covered by interval as an array of EncodedData blocks rather than numeric
     * samples. EncodedDataSeqHelper decodes the reply, and FissuresException is the one user
     * exception rebuilt.
     */
    public edu.valrotra.Fissures.IfTimeSeries.EncodedData[] get_range_as_encoded(edu.valrotra.Fissures.Quantity interval)
            throws edu.valrotra.Fissures.FissuresException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_range_as_encoded", true);
                    // interval is written in TimeInterval layout, like in the numeric range
                    // queries.
                    edu.valrotra.Fissures.TimeIntervalHelper.write(_output, interval);
                    _input = this._invoke(_output);
                    // The reply is decoded as a sequence of EncodedData blocks.
                    return edu.valrotra.Fissures.IfSeismogramMgr.EncodedDataSeqHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // FissuresException is the only declared user exception here.
                    if (_id.equals(edu.valrotra.Fissures.FissuresExceptionHelper.id())) {
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_range_as_encoded", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // hand the servant a marshalled copy of the argument
                    {
                        // Only interval is copied; the returned blocks are not.
                        org.omg.CORBA.portable.OutputStream _output = this._orb().create_output_stream();
                        edu.valrotra.Fissures.TimeIntervalHelper.write(_output, interval);
                        org.omg.CORBA.portable.InputStream _input = _output.create_input_stream();
                        interval = edu.valrotra.Fissures.TimeIntervalHelper.read(_input);
                    }
                    // The servant's EncodedData array is returned as it comes.
                    return self.get_range_as_encoded(interval);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Reads a boolean flag from the object. The remote path decodes the result with `read_boolean`
     * on the reply, and the local path returns the servant's value.
     */
    public boolean is_closed() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("is_closed", true);
                    _input = this._invoke(_output);
                    // The reply carries a single boolean, so no helper is needed.
                    return _input.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // The operation declares no user exceptions, so every id becomes UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("is_closed", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The boolean comes straight from the servant.
                    return self.is_closed();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Boolean query with the same shape as is_closed, sent under the name is_long.
     */
    public boolean is_long() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("is_long", true);
                    _input = this._invoke(_output);
                    // The result is a single boolean read directly from the reply.
                    return _input.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // Any user exception becomes UNKNOWN, since none is declared.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("is_long", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // Returns the servant's flag directly.
                    return self.is_long();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Boolean query sent as is_float. It has no arguments and no declared user exceptions.
     */
    public boolean is_float() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("is_float", true);
                    _input = this._invoke(_output);
                    // The boolean is decoded straight from the reply stream.
                    return _input.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("is_float", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The local call returns the servant's value; postinvoke runs in the finally
                    // block.
                    return self.is_float();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Boolean query sent as is_double, following the same loop as the other flag queries.
     */
    public boolean is_double() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("is_double", true);
                    _input = this._invoke(_output);
                    // The reply body is one boolean.
                    return _input.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("is_double", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant's answer is returned without any further processing.
                    return self.is_double();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Boolean query sent as is_short. Retries follow the same rules as every other method here.
     */
    public boolean is_short() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("is_short", true);
                    _input = this._invoke(_output);
                    // Reads one boolean from the reply.
                    return _input.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("is_short", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // Returns the servant's flag directly.
                    return self.is_short();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Boolean query sent as is_encoded. Any user exception id becomes UNKNOWN.
     */
    public boolean is_encoded() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("is_encoded", true);
                    _input = this._invoke(_output);
                    // The reply holds only this boolean.
                    return _input.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("is_encoded", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The local result is passed through without change.
                    return self.is_encoded();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Boolean query sent as can_convert_to_long. It has no arguments, so the request goes out
     * empty.
     */
    public boolean can_convert_to_long() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("can_convert_to_long", true);
                    _input = this._invoke(_output);
                    // The boolean is decoded straight from the reply.
                    return _input.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("can_convert_to_long", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // Returns the servant's answer directly.
                    return self.can_convert_to_long();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Boolean query sent as can_convert_to_float, with the same remote/local handling as the other
     * flag queries.
     */
    public boolean can_convert_to_float() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("can_convert_to_float", true);
                    _input = this._invoke(_output);
                    // Reads the single boolean in the reply.
                    return _input.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("can_convert_to_float", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant's boolean is returned unchanged.
                    return self.can_convert_to_float();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Boolean query sent as can_convert_to_double. It declares no user exceptions.
     */
    public boolean can_convert_to_double() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("can_convert_to_double", true);
                    _input = this._invoke(_output);
                    // The result is one boolean read from the reply.
                    return _input.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("can_convert_to_double", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // Returns the local servant's flag.
                    return self.can_convert_to_double();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Boolean query sent as can_convert_to_short, the last of the argument-free flag queries.
     */
    public boolean can_convert_to_short() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("can_convert_to_short", true);
                    _input = this._invoke(_output);
                    // Reads the boolean result directly.
                    return _input.read_boolean();
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("can_convert_to_short", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant's value is returned after postinvoke runs in the finally block.
                    return self.can_convert_to_short();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Whole-series counterpart of get_range_as_longs. It takes no interval, decodes the reply with
     * the LongSeqHelper from IfTimeSeries, and rebuilds FissuresException as itself.
     */
    public int[] get_as_longs() throws edu.valrotra.Fissures.FissuresException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_as_longs", true);
                    _input = this._invoke(_output);
                    // Uses the IfTimeSeries sequence helper rather than the one from this package
                    // used by the range queries.
                    return edu.valrotra.Fissures.IfTimeSeries.LongSeqHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // Only FissuresException keeps its type; any other id becomes UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.FissuresExceptionHelper.id())) {
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_as_longs", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // With no argument there is nothing to copy, and the servant's int array is
                    // returned as is.
                    return self.get_as_longs();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns every sample as a Java short, decoded with IfTimeSeries.ShortSeqHelper, and rebuilds
     * FissuresException as itself.
     */
    public short[] get_as_shorts() throws edu.valrotra.Fissures.FissuresException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_as_shorts", true);
                    _input = this._invoke(_output);
                    // The reply is a short sequence in the IfTimeSeries layout.
                    return edu.valrotra.Fissures.IfTimeSeries.ShortSeqHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // The FissuresException id is matched before falling back to UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.FissuresExceptionHelper.id())) {
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_as_shorts", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant's array goes back uncopied.
                    return self.get_as_shorts();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns every sample as a Java float, decoded with IfTimeSeries.FloatSeqHelper.
     */
    public float[] get_as_floats() throws edu.valrotra.Fissures.FissuresException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_as_floats", true);
                    _input = this._invoke(_output);
                    // Decodes the float sequence from the reply.
                    return edu.valrotra.Fissures.IfTimeSeries.FloatSeqHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // FissuresException is the only declared user exception.
                    if (_id.equals(edu.valrotra.Fissures.FissuresExceptionHelper.id())) {
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_as_floats", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // Returns the servant's float array directly.
                    return self.get_as_floats();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns every sample as a 64-bit double, using the same exception mapping as the other
     * whole-series getters.
     */
    public double[] get_as_doubles() throws edu.valrotra.Fissures.FissuresException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_as_doubles", true);
                    _input = this._invoke(_output);
                    // IfTimeSeries.DoubleSeqHelper decodes the reply.
                    return edu.valrotra.Fissures.IfTimeSeries.DoubleSeqHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // Any id other than FissuresException becomes UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.FissuresExceptionHelper.id())) {
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_as_doubles", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The local result is returned unchanged.
                    return self.get_as_doubles();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the whole series as EncodedData blocks. The reply is decoded with EncodedSeqHelper,
     * a different helper from the EncodedDataSeqHelper used by get_range_as_encoded.
     */
    public edu.valrotra.Fissures.IfTimeSeries.EncodedData[] get_as_encoded() throws edu.valrotra.Fissures.FissuresException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_as_encoded", true);
                    _input = this._invoke(_output);
                    // EncodedSeqHelper reads the block sequence from the reply.
                    return edu.valrotra.Fissures.IfTimeSeries.EncodedSeqHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // Only FissuresException keeps its type.
                    if (_id.equals(edu.valrotra.Fissures.FissuresExceptionHelper.id())) {
                        throw edu.valrotra.Fissures.FissuresExceptionHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_as_encoded", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant's blocks are returned as is.
                    return self.get_as_encoded();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the object's audit trail as an AuditElement array decoded by AuditTrailHelper.
     * NotImplemented is the one user exception rebuilt for the caller.
     */
    public edu.valrotra.Fissures.AuditElement[] get_audit_trail() throws edu.valrotra.Fissures.NotImplemented {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("get_audit_trail", true);
                    _input = this._invoke(_output);
                    // AuditTrailHelper decodes the array from the reply.
                    return edu.valrotra.Fissures.AuditTrailHelper.read(_input);
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // Only the NotImplemented id is rethrown as itself; anything else becomes
                    // UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.NotImplementedHelper.id())) {
                        throw edu.valrotra.Fissures.NotImplementedHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("get_audit_trail", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant's array is returned directly.
                    return self.get_audit_trail();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends close with no arguments and no result. Any user exception id becomes UNKNOWN.
     */
    public void close() {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("close", true);
                    _input = this._invoke(_output);
                    // Success means only that a reply arrived, since a void operation has nothing
                    // to read.
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // The exception stream is released by the finally block without being read.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("close", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant's close runs inside try, so postinvoke follows even if it
                    // throws.
                    self.close();
                } finally {
                    this._servant_postinvoke(so);
                }
                // Returns once postinvoke has run; the loop repeats only when preinvoke returns
                // null.
                return;
            }
        }
    }

    /**
     * Appends data at position offset, tagged with audit_info. The request carries offset, then
     * the int sequence, then the audit array; the server reads them in that order, so reordering
     * these writes would break the call. SequenceOutOfOrder is rebuilt as itself.
     */
    public void append_longs(int offset, int[] data, edu.valrotra.Fissures.AuditInfo[] audit_info)
            throws edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrder {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("append_longs", true);
                    // `write_long` takes a Java int, so an offset of 1000 travels as the 32-bit
                    // CORBA long 1000.
                    _output.write_long(offset);
                    // The int array goes out as an IDL long sequence through the IfTimeSeries
                    // helper.
                    edu.valrotra.Fissures.IfTimeSeries.LongSeqHelper.write(_output, data);
                    edu.valrotra.Fissures.AuditInfoOptHelper.write(_output, audit_info);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // SequenceOutOfOrder is the only user exception mapped back to its own type.
                    if (_id.equals(edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.id())) {
                        throw edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("append_longs", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // Locally, data and audit_info reach the servant as the caller's own arrays
                    // without a copy, so later changes made through either reference are seen
                    // through the other.
                    self.append_longs(offset, data, audit_info);
                } finally {
                    this._servant_postinvoke(so);
                }
                // Returns after postinvoke; SequenceOutOfOrder from the servant propagates before
                // this line is reached.
                return;
            }
        }
    }

    /**
     * Appends 16-bit samples at offset. Arguments are written in the same order as in
     * append_longs, and the same single exception is rebuilt.
     */
    public void append_shorts(int offset, short[] data, edu.valrotra.Fissures.AuditInfo[] audit_info)
            throws edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrder {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("append_shorts", true);
                    // offset is still written as a 32-bit long, even though the samples are
                    // shorts.
                    _output.write_long(offset);
                    // The short array is written with the IfTimeSeries ShortSeqHelper.
                    edu.valrotra.Fissures.IfTimeSeries.ShortSeqHelper.write(_output, data);
                    edu.valrotra.Fissures.AuditInfoOptHelper.write(_output, audit_info);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // Only SequenceOutOfOrder keeps its type; every other id becomes UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.id())) {
                        throw edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("append_shorts", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant receives the caller's arrays directly.
                    self.append_shorts(offset, data, audit_info);
                } finally {
                    this._servant_postinvoke(so);
                }
                return;
            }
        }
    }

    /**
     * Appends float samples at offset, with the same argument order and exception mapping as
     * append_longs.
     */
    public void append_floats(int offset, float[] data, edu.valrotra.Fissures.AuditInfo[] audit_info)
            throws edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrder {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("append_floats", true);
                    // offset goes first, as a 32-bit long.
                    _output.write_long(offset);
                    // Then the float array through FloatSeqHelper, followed by the audit array.
                    edu.valrotra.Fissures.IfTimeSeries.FloatSeqHelper.write(_output, data);
                    edu.valrotra.Fissures.AuditInfoOptHelper.write(_output, audit_info);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // SequenceOutOfOrder is matched by repository id.
                    if (_id.equals(edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.id())) {
                        throw edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("append_floats", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // Passes the caller's float array and audit array straight to the servant.
                    self.append_floats(offset, data, audit_info);
                } finally {
                    this._servant_postinvoke(so);
                }
                return;
            }
        }
    }

    /**
     * Appends double samples at offset, with the same argument order and exception mapping as the
     * other append methods.
     */
    public void append_doubles(int offset, double[] data, edu.valrotra.Fissures.AuditInfo[] audit_info)
            throws edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrder {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("append_doubles", true);
                    // offset is written first so the server can read it before the samples.
                    _output.write_long(offset);
                    // The double array is written with DoubleSeqHelper.
                    edu.valrotra.Fissures.IfTimeSeries.DoubleSeqHelper.write(_output, data);
                    edu.valrotra.Fissures.AuditInfoOptHelper.write(_output, audit_info);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // Only SequenceOutOfOrder is rebuilt; anything else becomes UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.id())) {
                        throw edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("append_doubles", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant gets the caller's arrays without copying.
                    self.append_doubles(offset, data, audit_info);
                } finally {
                    this._servant_postinvoke(so);
                }
                return;
            }
        }
    }

    /**
     * Appends a sequence of EncodedData blocks at offset, written with EncodedSeqHelper.
     * SequenceOutOfOrder is the one rebuilt exception.
     */
    public void append_encoded_seq(int offset, edu.valrotra.Fissures.IfTimeSeries.EncodedData[] data,
                                   edu.valrotra.Fissures.AuditInfo[] audit_info) throws edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrder {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("append_encoded_seq", true);
                    // offset first, as a 32-bit long, then the block sequence and the audit array.
                    _output.write_long(offset);
                    // EncodedSeqHelper writes the whole block array, including its length.
                    edu.valrotra.Fissures.IfTimeSeries.EncodedSeqHelper.write(_output, data);
                    edu.valrotra.Fissures.AuditInfoOptHelper.write(_output, audit_info);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // Matches the SequenceOutOfOrder id before falling back to UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.id())) {
                        throw edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("append_encoded_seq", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The caller's block array is passed to the servant unchanged.
                    self.append_encoded_seq(offset, data, audit_info);
                } finally {
                    this._servant_postinvoke(so);
                }
                return;
            }
        }
    }

    /**
     * Single-block variant of append_encoded_seq: one EncodedData written with EncodedDataHelper
     * instead of a sequence, with the same offset and audit handling.
     */
    public void append_encoded(int offset, edu.valrotra.Fissures.IfTimeSeries.EncodedData data,
                               edu.valrotra.Fissures.AuditInfo[] audit_info) throws edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrder {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = this._request("append_encoded", true);
                    // offset is written first, as in every append method.
                    _output.write_long(offset);
                    // A single block is written here, with no sequence length in front of it.
                    edu.valrotra.Fissures.IfTimeSeries.EncodedDataHelper.write(_output, data);
                    edu.valrotra.Fissures.AuditInfoOptHelper.write(_output, audit_info);
                    _input = this._invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    _input = _ax.getInputStream();
                    // SequenceOutOfOrder keeps its type; other ids become UNKNOWN.
                    if (_id.equals(edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.id())) {
                        throw edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrderHelper.read(_input);
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("append_encoded", _ob_opsClass);
                if (so == null) {
                    continue;
                }
                edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations self = (edu.valrotra.Fissures.IfSeismogramMgr.SeismogramOperations) so.servant;
                try {
                    // The servant receives the caller's block and audit array directly, and the
                    // method returns only after postinvoke.
                    self.append_encoded(offset, data, audit_info);
                } finally {
                    this._servant_postinvoke(so);
                }
                return;
            }
        }
    }
}
