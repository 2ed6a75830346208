/*
 * Holds every appended sample as a double and converts it on the way out. An append must give an
 * offset equal to the number of samples already held, so after 3 samples the next append must say
 * 3, or it throws SequenceOutOfOrder; after close any append throws BAD_INV_ORDER. The is_long,
 * is_short, is_float and is_double queries report the first append's kind and all answer false
 * once that append was encoded. Reads as longs, shorts, floats or encoded blocks throw
 * FissuresException unless every sample converts exactly, so 1.5 fails as a long, and the range
 * reads apply the same check to their leading slice. Appends, attribute changes and time
 * corrections each add their audit info to the trail.
 */
package edu.sc.seis.fissures.standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;

import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;

import edu.valrotra.Fissures.AuditElement;
import edu.valrotra.Fissures.AuditInfo;
import edu.valrotra.Fissures.FissuresException;
import edu.valrotra.Fissures.Quantity;
import edu.valrotra.Fissures.IfParameterMgr.ParameterComponent;
import edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttr;
import edu.valrotra.Fissures.IfSeismogramMgr.Seismogram;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramFactory;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramFinder;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramPOA;
import edu.valrotra.Fissures.IfTimeSeries.EncodedData;
import edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrder;

/**
 * Stand-in for the remote data server's seismograms: keeps the samples appended to it. The
 * first append fixes its kind. Encoded blocks hold num_points big-endian samples coded as
 * compression says: 1 = 16-bit ints, 3 = 32-bit ints, 4 = IEEE floats, 5 = IEEE doubles.
 */
class SeismogramImpl extends SeismogramPOA {

    static final short SHORTS = 1;
    static final short LONGS = 3;
    static final short FLOATS = 4;
    static final short DOUBLES = 5;

    private final FissuresServer server;
    private final AuditLog audit = new AuditLog();
    private SeismogramAttr attr;
    private double[] samples = new double[0];
    /** The code of the kind, 0 before the first append. */
    private short kind;
    private boolean encoded;
    private boolean closed;

    SeismogramImpl(FissuresServer server, SeismogramAttr attr) {
        this.server = server;
        this.attr = attr;
    }

    public Seismogram a_writeable() {
        return _this(server.orb);
    }

    public ParameterComponent parm_svc() {
        return server.parmSvc();
    }

    public SeismogramFinder a_finder() {
        return server.seismogramFinder;
    }

    public SeismogramFactory a_factory() {
        return server.seismogramFactory;
    }

    public AuditElement[] get_audit_trail() {
        return audit.trail();
    }

    public synchronized SeismogramAttr get_attributes() {
        return attr;
    }

    public synchronized void set_attributes(SeismogramAttr attr, AuditInfo[] audit_info)
            throws FissuresException {
        if (attr.sampling_rate <= 0) {
            throw new FissuresException("sampling rate must be positive: " + attr.sampling_rate);
        }
        this.attr = attr;
        audit.add(audit_info);
    }

    public synchronized void process_time_corrections(AuditInfo[] audit_info) {
        attr.begin_time += attr.time_correction;
        attr.time_correction = 0;
        audit.add(audit_info);
    }

    public void destroy() {
        FissuresServer.deactivate(this);
    }

    public synchronized boolean is_closed() {
        return closed;
    }

    public synchronized void close() {
        closed = true;
    }

    public synchronized boolean is_long() {
        return !encoded && kind == LONGS;
    }

    public synchronized boolean is_short() {
        return !encoded && kind == SHORTS;
    }

    public synchronized boolean is_float() {
        return !encoded && kind == FLOATS;
    }

    public synchronized boolean is_double() {
        return !encoded && kind == DOUBLES;
    }

    public synchronized boolean is_encoded() {
        return encoded;
    }

    public synchronized boolean can_convert_to_long() {
        return fits(samples, LONGS);
    }

    public synchronized boolean can_convert_to_short() {
        return fits(samples, SHORTS);
    }

    public synchronized boolean can_convert_to_float() {
        return fits(samples, FLOATS);
    }

    public synchronized boolean can_convert_to_double() {
        return true;
    }

    public synchronized int[] get_as_longs() throws FissuresException {
        return longs(samples);
    }

    public synchronized short[] get_as_shorts() throws FissuresException {
        return shorts(samples);
    }

    public synchronized float[] get_as_floats() throws FissuresException {
        return floats(samples);
    }

    public synchronized double[] get_as_doubles() {
        return samples.clone();
    }

    public synchronized EncodedData[] get_as_encoded() throws FissuresException {
        return encoded(samples);
    }

    public synchronized int[] get_range_as_longs(Quantity interval) throws FissuresException {
        return longs(range(interval));
    }

    public synchronized short[] get_range_as_shorts(Quantity interval) throws FissuresException {
        return shorts(range(interval));
    }

    public synchronized float[] get_range_as_floats(Quantity interval) throws FissuresException {
        return floats(range(interval));
    }

    public synchronized double[] get_range_as_doubles(Quantity interval) throws FissuresException {
        return range(interval);
    }

    public synchronized EncodedData[] get_range_as_encoded(Quantity interval)
            throws FissuresException {
        return encoded(range(interval));
    }

    public void append_longs(int offset, int[] data, AuditInfo[] audit_info)
            throws SequenceOutOfOrder {
        append(offset, Arrays.stream(data).asDoubleStream().toArray(), LONGS, false,
                audit_info);
    }

    public void append_shorts(int offset, short[] data, AuditInfo[] audit_info)
            throws SequenceOutOfOrder {
        append(offset, IntStream.range(0, data.length).mapToDouble(i -> data[i])
                .toArray(), SHORTS, false, audit_info);
    }

    public void append_floats(int offset, float[] data, AuditInfo[] audit_info)
            throws SequenceOutOfOrder {
        append(offset, IntStream.range(0, data.length).mapToDouble(i -> data[i])
                .toArray(), FLOATS, false, audit_info);
    }

    public void append_doubles(int offset, double[] data, AuditInfo[] audit_info)
            throws SequenceOutOfOrder {
        append(offset, data, DOUBLES, false, audit_info);
    }

    public void append_encoded(int offset, EncodedData data, AuditInfo[] audit_info)
            throws SequenceOutOfOrder {
        append_encoded_seq(offset, new EncodedData[] {data}, audit_info);
    }

    public void append_encoded_seq(int offset, EncodedData[] data, AuditInfo[] audit_info)
            throws SequenceOutOfOrder {
        double[] values = Arrays.stream(data)
                .flatMapToDouble(block -> Arrays.stream(decode(block))).toArray();
        append(offset, values, data.length > 0 ? data[0].compression : DOUBLES,
                true, audit_info);
    }

    private synchronized void append(int offset, double[] values, short kindOfValues,
            boolean encodedValues, AuditInfo[] audit_info) throws SequenceOutOfOrder {
        if (closed) {
            throw new BAD_INV_ORDER("the seismogram is closed");
        }
        if (offset != samples.length) {
            throw new SequenceOutOfOrder();
        }
        if (kind == 0) {
            kind = kindOfValues;
            encoded = encodedValues;
        }
        samples = DoubleStream.concat(Arrays.stream(samples), Arrays.stream(values)).toArray();
        audit.add(audit_info);
    }

    /** The first ceil(interval * sampling rate) samples. */
    private double[] range(Quantity interval) throws FissuresException {
        if (interval.value < 0) {
            throw new FissuresException("negative interval: " + interval.value);
        }
        double wanted = interval.value * attr.sampling_rate;
        if (Double.isFinite(wanted)) {
            // the product of the values as they read: 0.07 s at 100 a second is 7, not a bit over
            wanted = BigDecimal.valueOf(interval.value)
                    .multiply(new BigDecimal(Float.toString(attr.sampling_rate)))
                    .setScale(0, RoundingMode.CEILING).doubleValue();
        }
        return Arrays.copyOf(samples, (int) Math.min(samples.length, Math.ceil(wanted)));
    }

    private static boolean fits(double[] values, short code) {
        for (double v : values) {
            boolean exact = switch (code) {
                case SHORTS -> (short) v == v;
                case LONGS -> (int) v == v;
                case FLOATS -> (float) v == v || Double.isNaN(v);
                default -> true;
            };
            if (!exact) {
                return false;
            }
        }
        return true;
    }

    private static void check(double[] values, short code, String type) throws FissuresException {
        if (!fits(values, code)) {
            throw new FissuresException("samples do not fit in " + type);
        }
    }

    private static int[] longs(double[] values) throws FissuresException {
        check(values, LONGS, "long");
        return Arrays.stream(values).mapToInt(v -> (int) v).toArray();
    }

    private static short[] shorts(double[] values) throws FissuresException {
        check(values, SHORTS, "short");
        short[] out = new short[values.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = (short) values[i];
        }
        return out;
    }

    private static float[] floats(double[] values) throws FissuresException {
        check(values, FLOATS, "float");
        float[] out = new float[values.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = (float) values[i];
        }
        return out;
    }

    /** One block in the code of the seismogram's kind; doubles before the first append. */
    private EncodedData[] encoded(double[] values) throws FissuresException {
        short code = kind == 0 ? DOUBLES : kind;
        check(values, code, "compression " + code);
        ByteBuffer buf = ByteBuffer.allocate(values.length * width(code));
        for (double v : values) {
            switch (code) {
                case SHORTS -> buf.putShort((short) v);
                case LONGS -> buf.putInt((int) v);
                case FLOATS -> buf.putFloat((float) v);
                default -> buf.putDouble(v);
            }
        }
        return new EncodedData[] {new EncodedData(code, values.length, buf.array())};
    }

    private static double[] decode(EncodedData block) {
        width(block.compression);
        ByteBuffer buf = ByteBuffer.wrap(block.values);
        double[] out = new double[block.num_points];
        for (int i = 0; i < out.length; i++) {
            out[i] = switch (block.compression) {
                case SHORTS -> buf.getShort();
                case LONGS -> buf.getInt();
                case FLOATS -> buf.getFloat();
                default -> buf.getDouble();
            };
        }
        return out;
    }

    /** Bytes a sample; BAD_PARAM for an unknown compression. */
    private static int width(short code) {
        return switch (code) {
            case SHORTS -> 2;
            case LONGS, FLOATS -> 4;
            case DOUBLES -> 8;
            default -> throw new BAD_PARAM("unknown compression: " + code);
        };
    }
}
