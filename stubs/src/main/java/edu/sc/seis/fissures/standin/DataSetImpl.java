package edu.sc.seis.fissures.standin;

import java.util.ArrayList;
import java.util.List;

import edu.valrotra.Fissures.AuditElement;
import edu.valrotra.Fissures.AuditInfo;
import edu.valrotra.Fissures.FissuresException;
import edu.valrotra.Fissures.IfDataSetMgr.DataSet;
import edu.valrotra.Fissures.IfDataSetMgr.DataSetAccess;
import edu.valrotra.Fissures.IfDataSetMgr.DataSetAccessHelper;
import edu.valrotra.Fissures.IfDataSetMgr.DataSetAttr;
import edu.valrotra.Fissures.IfDataSetMgr.DataSetPOA;
import edu.valrotra.Fissures.IfDataSetMgr.LocalDataSet;
import edu.valrotra.Fissures.IfDataSetMgr.MotionVectorNode;
import edu.valrotra.Fissures.IfDataSetMgr.NotADataSet;
import edu.valrotra.Fissures.IfDataSetMgr.NotFound;
import edu.valrotra.Fissures.IfDataSetMgr.SeismogramNode;
import edu.valrotra.Fissures.IfParameterMgr.ParameterComponent;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramAccess;

/**
 * Stand-in for the remote data server's data sets: keeps the data sets, motion vectors and
 * seismograms added to it, in the order added. Nodes get their ids from the server.
 */
class DataSetImpl extends DataSetPOA {

    private final FissuresServer server;
    private final AuditLog audit = new AuditLog();
    private DataSetAttr attr;
    private final List<DataSetAccess> datasets = new ArrayList<>();
    private final List<MotionVectorNode> motionVectors = new ArrayList<>();
    private final List<SeismogramNode> seismograms = new ArrayList<>();

    DataSetImpl(FissuresServer server, DataSetAttr attr) {
        this.server = server;
        this.attr = attr;
    }

    public DataSet a_writeable() {
        return _this(server.orb);
    }

    public ParameterComponent parm_svc() {
        return server.parmSvc();
    }

    public AuditElement[] get_audit_trail() {
        return audit.trail();
    }

    public void destroy() {
        FissuresServer.deactivate(this);
    }

    public synchronized DataSetAttr get_attributes() {
        return attr;
    }

    public synchronized DataSetAccess[] get_datasets() {
        return datasets.toArray(new DataSetAccess[0]);
    }

    public synchronized MotionVectorNode[] get_motion_vectors() {
        return motionVectors.toArray(new MotionVectorNode[0]);
    }

    public synchronized SeismogramNode[] get_seismograms() {
        return seismograms.toArray(new SeismogramNode[0]);
    }

    public synchronized LocalDataSet localize() {
        return new LocalDataSet(attr, get_datasets(), get_motion_vectors(), get_seismograms());
    }

    public synchronized void update_dataset(DataSetAttr attr, AuditInfo[] user)
            throws FissuresException {
        if (attr.name.isEmpty()) {
            throw new FissuresException("a data set needs a name");
        }
        this.attr = attr;
        audit.add(user);
    }

    public void add_dataset(DataSetAccess dsa, AuditInfo[] user) throws NotFound, NotADataSet {
        if (dsa == null || dsa._non_existent()) {
            throw new NotFound();
        }
        // a plain reference asks the object itself, not the stub's own list of types
        org.omg.CORBA.Object plain = server.orb.string_to_object(server.orb.object_to_string(dsa));
        if (!plain._is_a(DataSetAccessHelper.id())) {
            throw new NotADataSet();
        }
        synchronized (this) {
            datasets.add(dsa);
            audit.add(user);
        }
    }

    public synchronized String add_motion_vector(MotionVectorNode node, AuditInfo[] user) {
        String id = server.newNodeId();
        motionVectors.add(new MotionVectorNode(id, node.name));
        audit.add(user);
        return id;
    }

    public synchronized String add_seismogram(SeismogramAccess sda, AuditInfo[] user)
            throws FissuresException {
        if (sda == null) {
            throw new FissuresException("no seismogram");
        }
        String id = server.newNodeId();
        seismograms.add(new SeismogramNode(id, sda));
        audit.add(user);
        return id;
    }

    public synchronized void remove_node(String id, AuditInfo[] user) throws FissuresException {
        if (!motionVectors.removeIf(n -> n.id.equals(id)) && !seismograms.removeIf(n -> n.id.equals(id))) {
            throw new FissuresException("no node " + id);
        }
        audit.add(user);
    }
}
