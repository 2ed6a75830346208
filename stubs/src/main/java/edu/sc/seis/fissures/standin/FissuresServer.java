package edu.sc.seis.fissures.standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.CORBA.ORB;
import org.omg.CORBA.UserException;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.Servant;

import edu.valrotra.Fissures.IfDataSetMgr.DataSetAttr;
import edu.valrotra.Fissures.IfNetwork.Channel;
import edu.valrotra.Fissures.IfNetwork.ChannelId;
import edu.valrotra.Fissures.IfParameterMgr.ParameterComponent;
import edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttr;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramFactory;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramFactoryPOA;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramFinder;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramFinderPOA;

/**
 * Stand-in for the remote data server that the library's stubs talk to. It reads a data file,
 * serves its objects on a JacORB ORB and writes one IOR file per top-level object.
 *
 * <p>Data file: one record a line, fields separated by '|', '#' starts a comment line.
 * <pre>
 * N|code|begin_time|name
 * C|net|sta|site|chan|lat|lon|azimuth|dip|rate
 * D|name
 * S|name|rate|begin_time|time_correction
 * </pre>
 */
public final class FissuresServer {

    final ORB orb;
    private final ParmSetFactoryImpl parmSetFactory;
    final SeismogramFinder seismogramFinder;
    final SeismogramFactory seismogramFactory;
    private final AtomicInteger nodeIds = new AtomicInteger();

    private FissuresServer(ORB orb) {
        this.orb = orb;
        this.parmSetFactory = new ParmSetFactoryImpl(orb);
        this.seismogramFinder = new SeismogramFinderPOA() {
        }._this(orb);
        this.seismogramFactory = new SeismogramFactoryPOA() {
        }._this(orb);
    }

    /** The parameter service of seismograms and data sets: the ParmSetFactory. */
    ParameterComponent parmSvc() {
        return parmSetFactory._this(orb);
    }

    /** A node id that no other node of this server has. */
    String newNodeId() {
        return "node-" + nodeIds.incrementAndGet();
    }

    /** An ORB whose object references name the loopback address. */
    public static ORB initOrb(String[] args) {
        Properties props = new Properties();
        props.setProperty("OAIAddr", "127.0.0.1");
        return ORB.init(args, props);
    }

    /** Serves the objects of the data file on the ORB and writes their IOR files to iorDir. */
    public static FissuresServer start(ORB orb, Path dataFile, Path iorDir) throws Exception {
        POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        FissuresServer server = new FissuresServer(orb);
        List<NetworkFinderImpl.Network> networks = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        Files.createDirectories(iorDir);
        for (String line : Files.readAllLines(dataFile)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "N":
                    networks.add(new NetworkFinderImpl.Network(f[1], f[2], f[3],
                            new NetworkFinderImpl.NetworkAccessImpl()._this(orb)));
                    break;
                case "C":
                    channels.add(new Channel(new ChannelId(f[1], f[2], f[3], f[4]),
                            Float.parseFloat(f[5]), Float.parseFloat(f[6]), Float.parseFloat(f[7]),
                            Float.parseFloat(f[8]), Float.parseFloat(f[9])));
                    break;
                case "D":
                    server.writeIor(iorDir, "DataSet-" + f[1],
                            new DataSetImpl(server, new DataSetAttr(f[1]))._this(orb));
                    break;
                case "S":
                    server.writeIor(iorDir, "Seismogram-" + f[1], new SeismogramImpl(server,
                            new SeismogramAttr(f[1], Float.parseFloat(f[2]),
                                    Double.parseDouble(f[3]), Double.parseDouble(f[4])))._this(orb));
                    break;
                default:
                    throw new IllegalArgumentException("unknown record: " + line);
            }
        }
        server.writeIor(iorDir, "NetworkFinder", new NetworkFinderImpl(networks)._this(orb));
        server.writeIor(iorDir, "NetworkExplorer", new NetworkExplorerImpl(channels)._this(orb));
        server.writeIor(iorDir, "ParmSetFactory", server.parmSetFactory._this(orb));
        return server;
    }

    private void writeIor(Path iorDir, String name, org.omg.CORBA.Object ref) throws IOException {
        Files.writeString(iorDir.resolve(name + ".ior"), orb.object_to_string(ref));
    }

    /** The first max entries of the list: a result of at most max entries. */
    static <T> List<T> atMost(List<T> list, int max) {
        return list.subList(0, Math.max(0, Math.min(list.size(), max)));
    }

    /** Takes the servant's object out of service. */
    static void deactivate(Servant servant) {
        try {
            POA poa = servant._default_POA();
            poa.deactivate_object(poa.servant_to_id(servant));
        } catch (UserException e) {
            throw new OBJ_ADAPTER(e.toString());
        }
    }

    /** FissuresServer &lt;data file&gt; &lt;ior directory&gt;: serves until stopped. */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: FissuresServer <data file> <ior directory>");
            System.exit(2);
        }
        ORB orb = initOrb(new String[0]);
        start(orb, Paths.get(args[0]), Paths.get(args[1]));
        System.out.println("serving; IOR files in " + args[1]);
        orb.run();
    }
}
