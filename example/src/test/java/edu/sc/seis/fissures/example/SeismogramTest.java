/*
 * Tests the Seismogram operations over CORBA against a FissuresServer run in the same process. One
 * StandIn is started before all tests and stopped after them. Each test reaches seismograms
 * through the IOR files the server writes for the S records of the test data file. Because all
 * tests share one server, each test writes to seismograms that no other test touches. The tests
 * cover appending by offset, the kind fixed by the first append, encoded blocks, reads by type and
 * by time range, attributes, the audit trail, related references, destroy, and copying on the
 * collocated path.
 */
package edu.sc.seis.fissures.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.portable.ObjectImpl;

import edu.valrotra.Fissures.AuditElement;
import edu.valrotra.Fissures.AuditInfo;
import edu.valrotra.Fissures.FissuresException;
import edu.valrotra.Fissures.Quantity;
import edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttr;
import edu.valrotra.Fissures.IfSeismogramMgr.Seismogram;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramHelper;
import edu.valrotra.Fissures.IfTimeSeries.EncodedData;
import edu.valrotra.Fissures.IfTimeSeries.SequenceOutOfOrder;

public class SeismogramTest {

    /**
     * An empty audit list, for calls that need AuditInfo but should add nothing to the trail;
     * manageASeismogram depends on this to count exactly three trail entries.
     */
    private static final AuditInfo[] NONE = new AuditInfo[0];

    /**
     * Shared by every test; set in start before any test runs and shut down in stop after the last
     * one.
     */
    private static StandIn standIn;

    @BeforeClass
    public static void start() throws Exception {
        standIn = StandIn.start();
    }

    @AfterClass
    public static void stop() {
        standIn.stop();
    }

    /**
     * Reads the IOR file "Seismogram-" + name through the client ORB, so the call goes the remote
     * way; a name with no S record in the data file fails when the file is read.
     */
    private static Seismogram seismogram(String name) throws Exception {
        return SeismogramHelper.narrow(standIn.remote("Seismogram-" + name));
    }

    @Test
    public void writeSamples() throws Exception {
        Seismogram s = seismogram("written");
        s.append_longs(0, new int[] {1, 2, 3}, NONE);
        // The second append starts at offset 3, right after the three samples held, and is
        // accepted.
        s.append_longs(3, new int[] {4, 5}, NONE);
        try {
            // Offset 2 lies behind the five samples already held, so the append is refused.
            s.append_longs(2, new int[] {9}, NONE);
            fail("offset 2 after 5 samples");
        } catch (SequenceOutOfOrder expected) {
        }
        // The refused append changed nothing: the samples are still 1 to 5.
        assertTrue(s.is_long());
        assertArrayEquals(new int[] {1, 2, 3, 4, 5}, s.get_as_longs());
        assertFalse(s.is_closed());
        s.close();
        assertTrue(s.is_closed());
        try {
            // Offset 5 would be the next one, but a closed seismogram refuses it with the CORBA
            // system exception BAD_INV_ORDER, not SequenceOutOfOrder.
            s.append_longs(5, new int[] {6}, NONE);
            fail("appended after close");
        } catch (BAD_INV_ORDER expected) {
        }

        // the first append fixes the kind
        Seismogram kinds = seismogram("kinds");
        kinds.append_shorts(0, new short[] {7, -8}, NONE);
        // Floats and doubles are still accepted after shorts, but the kind stays short.
        kinds.append_floats(2, new float[] {1.5f}, NONE);
        kinds.append_doubles(3, new double[] {0.1}, NONE);
        assertTrue(kinds.is_short());
        assertFalse(kinds.is_double());
        // A delta of 0 is possible because 7, -8 and 1.5 are exact as floats, and 0.1 was appended
        // as a double.
        assertArrayEquals(new double[] {7, -8, 1.5, 0.1}, kinds.get_as_doubles(), 0);
    }

    @Test
    public void writeEncodedBlocks() throws Exception {
        Seismogram s = seismogram("encoded");
        // ByteBuffer is big-endian by default, so the four bytes hold 1 and -2 as 16-bit values in
        // compression 1.
        s.append_encoded(0, block((short) 1, 2, ByteBuffer.allocate(4).putShort((short) 1).putShort((short) -2)), NONE);
        // As written here, compression 3 holds a 32-bit int, 4 a float and 5 an 8-byte double,
        // each block one point, at offsets 2, 3 and 4.
        s.append_encoded_seq(2, new EncodedData[] {
            block((short) 3, 1, ByteBuffer.allocate(4).putInt(70000)),
            block((short) 4, 1, ByteBuffer.allocate(4).putFloat(0.5f)),
            block((short) 5, 1, ByteBuffer.allocate(8).putDouble(0.1))}, NONE);
        assertTrue(s.is_encoded());
        // The first block's compression 1 does not make the seismogram a short one.
        assertFalse(s.is_short());
        assertArrayEquals(new double[] {1, -2, 70000, 0.5, 0.1}, s.get_as_doubles(), 0);
        try {
            // The offset 5 is correct, so the refusal comes from compression 2, and it is the
            // system exception BAD_PARAM.
            s.append_encoded(5, block((short) 2, 1, ByteBuffer.allocate(2)), NONE);
            fail("unknown compression");
        } catch (BAD_PARAM expected) {
        }
        try {
            // The compression is valid here, so the refusal is for the offset alone.
            s.append_encoded(4, block((short) 3, 1, ByteBuffer.allocate(4)), NONE);
            fail("offset 4 after 5 samples");
        } catch (SequenceOutOfOrder expected) {
        }
        // blocks come back in the code of the kind, 16-bit ints, which 70000 does not fit
        try {
            s.get_as_encoded();
            fail("70000 as a 16-bit int");
        } catch (FissuresException expected) {
        }
        // The first block of the range holds bytes 0x0001 and 0xFFFE, that is 1 and -2.
        EncodedData first = s.get_range_as_encoded(new Quantity(0.1))[0];
        assertEquals(1, first.compression);
        assertEquals(2, first.num_points);
        assertArrayEquals(new byte[] {0, 1, -1, -2}, first.values);
    }

    @Test
    public void readSamples() throws Exception {
        Seismogram s = seismogram("read");
        // 40000 is above the 16-bit maximum of 32767, so shorts are the only conversion refused.
        s.append_longs(0, new int[] {100, -200, 40000, 7}, NONE);
        assertTrue(s.is_long());
        assertFalse(s.is_float() || s.is_short() || s.is_double() || s.is_encoded());
        assertTrue(s.can_convert_to_long());
        assertTrue(s.can_convert_to_float());
        assertTrue(s.can_convert_to_double());
        assertFalse(s.can_convert_to_short());
        assertArrayEquals(new int[] {100, -200, 40000, 7}, s.get_as_longs());
        assertArrayEquals(new float[] {100, -200, 40000, 7}, s.get_as_floats(), 0);
        assertArrayEquals(new double[] {100, -200, 40000, 7}, s.get_as_doubles(), 0);
        try {
            s.get_as_shorts();
            fail("40000 is no short");
        } catch (FissuresException expected) {
        }
        EncodedData[] whole = s.get_as_encoded();
        assertEquals(1, whole.length);
        assertEquals(3, whole[0].compression);
        assertEquals(4, whole[0].num_points);
        // Compression 3 stores four 4-byte ints; the third sample starts at byte 2 * 4 = 8.
        assertEquals(40000, ByteBuffer.wrap(whole[0].values).getInt(8));

        // 2 samples a second: the first ceil(seconds * 2) samples
        assertArrayEquals(new int[] {100, -200}, s.get_range_as_longs(new Quantity(1.0)));
        // 0.5 * 2 = 1 sample.
        assertArrayEquals(new short[] {100}, s.get_range_as_shorts(new Quantity(0.5)));
        // 1.2 * 2 = 2.4, which rounds up to 3 samples.
        assertArrayEquals(new float[] {100, -200, 40000}, s.get_range_as_floats(new Quantity(1.2)), 0);
        // 60 * 2 = 120 samples, capped at the 4 that are held.
        assertArrayEquals(new double[] {100, -200, 40000, 7}, s.get_range_as_doubles(new Quantity(60)), 0);
        // A zero interval gives an empty array, not an error.
        assertEquals(0, s.get_range_as_longs(new Quantity(0)).length);
        // 0.75 * 2 = 1.5, which rounds up to 2 points in the one block.
        assertEquals(2, s.get_range_as_encoded(new Quantity(0.75))[0].num_points);
        // 0.07 s at 100 samples a second is 7 samples, though 0.07 * 100 is over 7 in doubles
        Seismogram fast = seismogram("fast");
        fast.append_longs(0, new int[] {1, 2, 3, 4, 5, 6, 7, 8}, NONE);
        assertEquals(7, fast.get_range_as_longs(new Quantity(0.07)).length);
        try {
            // 1.5 * 2 = 3 samples reach 40000, so shorts fail even though the first two would fit.
            s.get_range_as_shorts(new Quantity(1.5));
            fail("the range holds 40000");
        } catch (FissuresException expected) {
        }
        try {
            // A negative interval throws instead of returning an empty result.
            s.get_range_as_doubles(new Quantity(-1));
            fail("negative interval");
        } catch (FissuresException expected) {
        }

        SeismogramAttr attr = s.get_attributes();
        assertEquals("read", attr.name);
        // A rate of 2 samples a second is the rate that the range arithmetic above relies on.
        assertEquals(2f, attr.sampling_rate, 0f);
        assertEquals(500.0, attr.begin_time, 0);
    }

    @Test
    public void manageASeismogram() throws Exception {
        Seismogram s = seismogram("managed");
        // The correction is folded into begin_time and time_correction is left at 0.
        s.process_time_corrections(new AuditInfo[] {new AuditInfo("ann", "corrected")});
        SeismogramAttr attr = s.get_attributes();
        assertEquals(1000.5, attr.begin_time, 0);
        assertEquals(0, attr.time_correction, 0);

        // One call with two AuditInfo entries adds two trail elements.
        s.set_attributes(new SeismogramAttr("renamed", 40f, 2000.0, -1.0), new AuditInfo[] {
            new AuditInfo("bo", "rate"), new AuditInfo("bo", "name")});
        try {
            // The refused call adds no trail entry; the "cy" entry is missing from the trail of
            // three.
            s.set_attributes(new SeismogramAttr("bad", 0f, 0, 0), new AuditInfo[] {new AuditInfo("cy", "bad")});
            fail("sampling rate 0");
        } catch (FissuresException expected) {
        }
        // Applies the -1.0 correction: 2000.0 + -1.0 = 1999.0; the empty list records nothing.
        s.process_time_corrections(NONE);
        attr = s.get_attributes();
        assertEquals("renamed", attr.name);
        assertEquals(40f, attr.sampling_rate, 0f);
        assertEquals(1999.0, attr.begin_time, 0);

        AuditElement[] trail = s.get_audit_trail();
        // ann, then bo "rate", then bo "name", in call order.
        assertEquals(3, trail.length);
        assertEquals("ann", trail[0].who);
        assertEquals("corrected", trail[0].what);
        assertEquals("name", trail[2].what);

        // a_writeable is this seismogram itself, and parm_svc is the object of the ParmSetFactory
        // IOR.
        assertTrue(s.a_writeable()._is_equivalent(s));
        assertTrue(s.parm_svc()._is_equivalent(standIn.remote("ParmSetFactory")));
        Seismogram other = seismogram("other");
        // The finder and the factory are the same objects for every seismogram of the server, and
        // they are different from each other.
        assertTrue(s.a_finder()._is_equivalent(other.a_finder()));
        assertTrue(s.a_factory()._is_equivalent(other.a_factory()));
        assertFalse(s.a_finder()._is_equivalent(s.a_factory()));

        // After destroy, any call on the reference raises OBJECT_NOT_EXIST.
        s.destroy();
        try {
            s.get_attributes();
            fail("a destroyed seismogram");
        } catch (OBJECT_NOT_EXIST expected) {
        }
    }

    @Test
    public void collocatedAttributesAreCopied() throws Exception {
        // Resolving the IOR on the server's own ORB makes calls collocated, so no marshalling
        // copies the arguments.
        Seismogram local = SeismogramHelper.narrow(standIn.local("Seismogram-local"));
        assertTrue(((ObjectImpl) local)._is_local());
        SeismogramAttr attr = new SeismogramAttr("kept", 50f, 10.0, 0.0);
        local.set_attributes(attr, NONE);
        // Changing the argument after set_attributes must not reach the stored attributes.
        attr.name = "changed after set";
        SeismogramAttr got = local.get_attributes();
        assertEquals("kept", got.name);
        // Changing a returned struct must not reach the stored attributes either.
        got.sampling_rate = 1f;
        assertEquals(50f, local.get_attributes().sampling_rate, 0f);
    }

    /**
     * ByteBuffer.array returns the whole backing array whatever the position, so the allocated
     * capacity sets the byte length; the unwritten allocate(2) block is two zero bytes.
     */
    private static EncodedData block(short compression, int points, ByteBuffer values) {
        return new EncodedData(compression, points, values.array());
    }
}
