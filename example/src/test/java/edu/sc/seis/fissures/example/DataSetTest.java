/*
 * Checks the data-set interfaces of one server started for the whole class: editing through
 * DataSet, reading back through DataSetAccess, which references add_dataset refuses, and calls on
 * collocated references. editADataSet and addOnlyExistingDataSets both use DataSet-edit. Every
 * call the second test makes on it must fail, so that the count of audit entries in the first test
 * holds in either order.
 */
package edu.sc.seis.fissures.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.ServantObject;

import edu.valrotra.Fissures.AuditElement;
import edu.valrotra.Fissures.AuditInfo;
import edu.valrotra.Fissures.FissuresException;
import edu.valrotra.Fissures.IfDataSetMgr.DataSet;
import edu.valrotra.Fissures.IfDataSetMgr.DataSetAccess;
import edu.valrotra.Fissures.IfDataSetMgr.DataSetAccessHelper;
import edu.valrotra.Fissures.IfDataSetMgr.DataSetAttr;
import edu.valrotra.Fissures.IfDataSetMgr.DataSetHelper;
import edu.valrotra.Fissures.IfDataSetMgr.LocalDataSet;
import edu.valrotra.Fissures.IfDataSetMgr.MotionVectorNode;
import edu.valrotra.Fissures.IfDataSetMgr.NotADataSet;
import edu.valrotra.Fissures.IfDataSetMgr.NotFound;
import edu.valrotra.Fissures.IfDataSetMgr.SeismogramNode;
import edu.valrotra.Fissures.IfDataSetMgr._DataSetAccessStub;
import edu.valrotra.Fissures.IfDataSetMgr._DataSetStub;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramAccess;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramAccessHelper;

public class DataSetTest {

    /**
     * Its what string, edit, is the trail entry that readADataSet expects for each call made with
     * it.
     */
    private static final AuditInfo[] BY_ANN = {new AuditInfo("ann", "edit")};

    private static StandIn standIn;

    @BeforeClass
    public static void start() throws Exception {
        standIn = StandIn.start();
    }

    @AfterClass
    public static void stop() {
        standIn.stop();
    }

    @Test
    public void editADataSet() throws Exception {
        DataSet edit = DataSetHelper.narrow(standIn.remote("DataSet-edit"));
        edit.update_dataset(new DataSetAttr("edited"), BY_ANN);
        try {
            // An empty name is rejected with FissuresException, and the failed call adds nothing
            // to the trail.
            edit.update_dataset(new DataSetAttr(""), BY_ANN);
            fail("a data set with no name");
        } catch (FissuresException expected) {
        }
        edit.add_dataset(DataSetAccessHelper.narrow(standIn.remote("DataSet-child")), BY_ANN);
        String first = edit.add_motion_vector(new MotionVectorNode("", "first"), BY_ANN);
        String second = edit.add_motion_vector(new MotionVectorNode("", "second"), BY_ANN);
        String seismogram = edit.add_seismogram(seismogram("other"), BY_ANN);
        assertNotEquals(first, second);
        assertNotEquals(second, seismogram);
        // After the first motion vector and the seismogram are removed, only the second vector
        // remains, as the reads below check.
        edit.remove_node(first, BY_ANN);
        edit.remove_node(seismogram, BY_ANN);
        try {
            // The id is gone after the first removal, so removing it again fails.
            edit.remove_node(first, BY_ANN);
            fail("a node removed twice");
        } catch (FissuresException expected) {
        }
        try {
            // A nil seismogram raises FissuresException, whereas a nil data set in add_dataset
            // raises NotFound.
            edit.add_seismogram(null, BY_ANN);
            fail("no seismogram");
        } catch (FissuresException expected) {
        }

        // The trail counts seven successful calls: the rename, add_dataset, two motion vectors,
        // the seismogram and two removals. The three rejected calls add none.
        assertEquals("edited", edit.get_attributes().name);
        assertEquals(1, edit.get_datasets().length);
        MotionVectorNode[] vectors = edit.get_motion_vectors();
        assertEquals(1, vectors.length);
        assertEquals(second, vectors[0].id);
        assertEquals("second", vectors[0].name);
        assertEquals(0, edit.get_seismograms().length);
        // one element for each successful call
        assertEquals(7, edit.get_audit_trail().length);
    }

    @Test
    public void addOnlyExistingDataSets() throws Exception {
        DataSet edit = DataSetHelper.narrow(standIn.remote("DataSet-edit"));
        try {
            edit.add_dataset(null, BY_ANN);
            fail("nil data set");
        } catch (NotFound expected) {
        }
        DataSet gone = DataSetHelper.narrow(standIn.remote("DataSet-gone"));
        // After destroy, calls on the reference raise the system exception OBJECT_NOT_EXIST.
        // add_dataset instead reports the same reference with the declared NotFound.
        gone.destroy();
        try {
            gone.get_attributes();
            fail("a destroyed data set");
        } catch (OBJECT_NOT_EXIST expected) {
        }
        try {
            edit.add_dataset(gone, BY_ANN);
            fail("a destroyed data set");
        } catch (NotFound expected) {
        }
        try {
            // unchecked_narrow skips the remote type check that narrow would make. A seismogram
            // reference therefore reaches add_dataset typed as DataSetAccess, and the server
            // itself has to answer NotADataSet.
            edit.add_dataset(DataSetAccessHelper.unchecked_narrow(standIn.remote("Seismogram-other")), BY_ANN);
            fail("a seismogram is no data set");
        } catch (NotADataSet expected) {
        }
    }

    @Test
    public void readADataSet() throws Exception {
        DataSet writer = DataSetHelper.narrow(standIn.remote("DataSet-read"));
        DataSetAccess child = DataSetAccessHelper.narrow(standIn.remote("DataSet-child"));
        SeismogramAccess seismogram = seismogram("read");
        writer.add_dataset(child, BY_ANN);
        String vector = writer.add_motion_vector(new MotionVectorNode("", "north"), BY_ANN);
        String node = writer.add_seismogram(seismogram, new AuditInfo[] {
            new AuditInfo("bo", "added"), new AuditInfo("bo", "checked")});

        // A second reference to the same object, seen through the read-only DataSetAccess
        // interface.
        DataSetAccess read = DataSetAccessHelper.narrow(standIn.remote("DataSet-read"));
        assertEquals("read", read.get_attributes().name);
        // _is_equivalent compares object references, not contents.
        assertTrue(read.get_datasets()[0]._is_equivalent(child));
        assertEquals(vector, read.get_motion_vectors()[0].id);
        SeismogramNode[] seismograms = read.get_seismograms();
        assertEquals(node, seismograms[0].id);
        assertTrue(seismograms[0].seismogram._is_equivalent(seismogram));

        LocalDataSet local = read.localize();
        assertEquals("read", local.attributes.name);
        assertEquals(1, local.datasets.length);
        assertEquals("north", local.motion_vectors[0].name);
        assertEquals(node, local.seismograms[0].id);

        // The two BY_ANN calls give edit twice. The single add_seismogram call with two AuditInfo
        // values then adds two entries, in the order given.
        AuditElement[] trail = read.get_audit_trail();
        assertEquals(Arrays.asList("edit", "edit", "added", "checked"),
                Arrays.stream(trail).map(e -> e.what).toList());
        // a_writeable leads back to the DataSet reference used for writing, and parm_svc leads to
        // the parameter factory.
        assertTrue(read.a_writeable()._is_equivalent(writer));
        assertTrue(read.parm_svc()._is_equivalent(standIn.remote("ParmSetFactory")));
    }

    @Test
    public void collocatedCallsReachTheServant() throws Exception {
        DataSet writer = DataSetHelper.narrow(standIn.local("DataSet-local"));
        DataSetAccess reader = DataSetAccessHelper.narrow(standIn.local("DataSet-local"));
        assertServant(writer, _DataSetStub._ob_opsClass);
        assertServant(reader, _DataSetAccessStub._ob_opsClass);
        String vector = writer.add_motion_vector(new MotionVectorNode("", "up"), BY_ANN);
        assertEquals(vector, reader.get_motion_vectors()[0].id);
        // DataSet-local is used by no other test, so the motion vector just added is its only
        // trail entry.
        assertEquals(1, reader.get_audit_trail().length);
    }

    /**
     * _servant_preinvoke returns a ServantObject only when the servant is collocated and matches
     * opsClass, and null otherwise. Every successful preinvoke must be followed by
     * _servant_postinvoke.
     */
    private static void assertServant(org.omg.CORBA.Object ref, Class<?> opsClass) {
        ObjectImpl stub = (ObjectImpl) ref;
        ServantObject so = stub._servant_preinvoke("get_attributes", opsClass);
        assertNotNull(so);
        stub._servant_postinvoke(so);
    }

    private static SeismogramAccess seismogram(String name) throws Exception {
        return SeismogramAccessHelper.narrow(standIn.remote("Seismogram-" + name));
    }
}
