/*
 * Drives one pass of client calls against CORBA objects whose stringified references are stored as
 * .ior files in one directory, and prints each answer to the given stream. run calls the jobs in a
 * fixed order. seismogram must come before dataSet, because dataSet adds the seismogram that
 * seismogram edited and returned. Each job turns a file name into a reference through object and
 * narrows it with the matching Helper before calling it. seismogram and dataSet choose their files
 * by prefix through iorNames. The constructor sets the ORB, directory and stream once, and all
 * jobs share them.
 */
package edu.sc.seis.fissures.example;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.omg.CORBA.ORB;

import edu.sc.seis.fissuresIDL.BuildVersion;
import edu.valrotra.Fissures.Area;
import edu.valrotra.Fissures.AuditInfo;
import edu.valrotra.Fissures.FissuresException;
import edu.valrotra.Fissures.Quantity;
import edu.valrotra.Fissures.IfDataSetMgr.DataSet;
import edu.valrotra.Fissures.IfDataSetMgr.DataSetAccessHelper;
import edu.valrotra.Fissures.IfDataSetMgr.DataSetHelper;
import edu.valrotra.Fissures.IfDataSetMgr.LocalDataSet;
import edu.valrotra.Fissures.IfDataSetMgr.MotionVectorNode;
import edu.valrotra.Fissures.IfNetwork.Channel;
import edu.valrotra.Fissures.IfNetwork.ChannelId;
import edu.valrotra.Fissures.IfNetwork.ChannelIdIterHolder;
import edu.valrotra.Fissures.IfNetwork.NetworkExplorer;
import edu.valrotra.Fissures.IfNetwork.NetworkExplorerHelper;
import edu.valrotra.Fissures.IfNetwork.NetworkFinder;
import edu.valrotra.Fissures.IfNetwork.NetworkFinderHelper;
import edu.valrotra.Fissures.IfNetwork.NetworkNotFound;
import edu.valrotra.Fissures.IfNetwork.OrientationRange;
import edu.valrotra.Fissures.IfNetwork.SamplingRange;
import edu.valrotra.Fissures.IfParameterMgr.ParameterNameIteratorHolder;
import edu.valrotra.Fissures.IfParameterMgr.ParmDef;
import edu.valrotra.Fissures.IfParameterMgr.ParmSet;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetAccess;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetAttr;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetFactory;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryHelper;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetHolder;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorHolder;
import edu.valrotra.Fissures.IfSeismogramDC.SeismogramAttr;
import edu.valrotra.Fissures.IfSeismogramMgr.Seismogram;
import edu.valrotra.Fissures.IfSeismogramMgr.SeismogramHelper;
import edu.valrotra.Fissures.IfTimeSeries.EncodedData;

/**
 * Example client of the library. Given the IOR directory of a running server, it narrows the
 * IORs with the Helpers and runs each job once, printing what comes back.
 */
public class FissuresExample {

    /**
     * Sent with every call below that changes a seismogram or data set. DataSetTest shows that a
     * data set adds one trail entry for each AuditInfo of each successful call.
     */
    private static final AuditInfo[] AUDIT = {new AuditInfo("example", "FissuresExample run")};

    private final ORB orb;
    private final Path iorDir;
    private final PrintStream out;

    FissuresExample(ORB orb, Path iorDir, PrintStream out) {
        this.orb = orb;
        this.iorDir = iorDir;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        // Exactly one argument, the IOR directory, is accepted. Any other count prints the usage
        // line and exits with status 2 before an ORB is created.
        if (args.length != 1) {
            System.err.println("usage: FissuresExample <ior directory>");
            System.exit(2);
        }
        ORB orb = ORB.init(new String[0], null);
        // The finally block shuts the ORB down even when a job throws. shutdown(true) waits for
        // requests in progress to finish before it returns.
        try {
            new FissuresExample(orb, Paths.get(args[0]), System.out).run();
        } finally {
            orb.shutdown(true);
        }
    }

    void run() throws Exception {
        out.println("build: " + BuildVersion.getDetailedVersion());
        networks();
        channels();
        parameters();
        Seismogram seismogram = seismogram();
        dataSet(seismogram);
    }

    private void networks() throws Exception {
        NetworkFinder finder = NetworkFinderHelper.narrow(object("NetworkFinder"));
        out.println("networks: " + finder.retrieve_all().length + " in all");
        out.println("networks with code TE: " + finder.retrieve_by_code("TE").length);
        // Code ZZ is expected to be unknown, and only the NetworkNotFound it raises is printed. If
        // a network with that code does exist, nothing is printed for it.
        try {
            finder.retrieve_by_code("ZZ");
        } catch (NetworkNotFound e) {
            out.println("networks with code ZZ: NetworkNotFound");
        }
    }

    private void channels() throws Exception {
        NetworkExplorer explorer = NetworkExplorerHelper.narrow(object("NetworkExplorer"));
        // Searches the whole globe for channels sampling 10 to 50 times a second, at any azimuth
        // and dip, and returns at most 10 ids. The holder would receive an iterator over the rest,
        // but it is not read here.
        ChannelId[] ids = explorer.locate_channels(new Area(-90, 90, -180, 180),
                new SamplingRange(10, 50), new OrientationRange(0, 360, -90, 90), 10,
                new ChannelIdIterHolder());
        out.println("channels at 10 to 50 samples a second: " + names(ids));
        // Takes the first id found, so an empty search ends the run with
        // ArrayIndexOutOfBoundsException.
        Channel c = explorer.retrieve_channel(ids[0]);
        out.println("channel " + name(c.id) + ": latitude " + c.latitude + ", longitude "
                + c.longitude + ", azimuth " + c.azimuth + ", dip " + c.dip + ", rate "
                + c.sampling_rate);
        // Prints the ids grouped with the first channel, itself included; with the shipped data
        // this is AA.NORA.00.BHZ AA.NORA.00.BHN AA.NORA.00.BHE.
        out.println("its group: " + names(explorer.retrieve_grouping(ids[0])));
    }

    private void parameters() throws Exception {
        ParmSetFactory factory = ParmSetFactoryHelper.narrow(object("ParmSetFactory"));
        for (String name : new String[] {"magnitude", "depth"}) {
            // create_parameter_def raises FissuresException for a name that is already defined.
            // Catching it lets the job go on when the server already holds these definitions.
            try {
                factory.create_parameter_def(new ParmDef(name, "example"));
                out.println("parameter defined: " + name);
            } catch (FissuresException e) {
                out.println("parameter not defined: " + e.description);
            }
        }
        factory.create(new ParmSetAttr("events", "example", new String[] {"magnitude", "depth"}));
        factory.create(new ParmSetAttr("stations", "example", new String[] {"depth"}));
        out.println("parameter names: "
                + String.join(", ", factory.find_defined_parm_names(10, new ParameterNameIteratorHolder())));
        ParmSetAccess events = factory.get_parm_set_by_name("events");
        ParmSetAttr attrs = events.get_attributes();
        out.println("parameter set " + attrs.name + " by " + attrs.creator + " defines "
                + Arrays.stream(events.get_all_parm_defs()).map(d -> d.name).collect(Collectors.joining(", ")));
        ParmSetIteratorHolder iter = new ParmSetIteratorHolder();
        // A batch size of 1 returns only the first set. The holder receives an iterator over the
        // rest, and how_many on it counts the sets still to come.
        ParmSet[] first = factory.get_parm_sets_by_creator(1, iter);
        out.println("first parameter set: " + first[0].get_attributes().name + ", "
                + iter.value.how_many() + " more");
        ParmSetHolder next = new ParmSetHolder();
        while (iter.value.next_one(next)) {
            out.println("next parameter set: " + next.value.get_attributes().name);
        }
        iter.value.destroy();
    }

    private Seismogram seismogram() throws Exception {
        // iorNames sorts the names, so this takes the alphabetically first Seismogram- file.
        String name = iorNames("Seismogram-").get(0);
        Seismogram s = SeismogramHelper.narrow(object(name));
        // The first argument is the current sample count, read through get_as_doubles. With the
        // shipped data the series then prints as [12, -7, 30, 4], and the first 0.02 seconds below
        // as [12, -7].
        s.append_longs(s.get_as_doubles().length, new int[] {12, -7, 30, 4}, AUDIT);
        out.println(name + " samples: " + Arrays.toString(s.get_as_longs()));
        out.println("first 0.02 s: " + Arrays.toString(s.get_range_as_longs(new Quantity(0.02))));
        EncodedData block = s.get_as_encoded()[0];
        out.println("encoded: compression " + block.compression + ", " + block.num_points
                + " points in " + block.values.length + " bytes");
        SeismogramAttr attr = s.get_attributes();
        out.println("attributes: rate " + attr.sampling_rate + ", begin " + attr.begin_time
                + ", correction " + attr.time_correction);
        // attr was read before this call and still holds the old begin time, so the corrected
        // value is fetched with a fresh get_attributes.
        s.process_time_corrections(AUDIT);
        out.println("corrected begin: " + s.get_attributes().begin_time);
        out.println("audit trail: " + s.get_audit_trail().length + " entries");
        return s;
    }

    private void dataSet(Seismogram seismogram) throws Exception {
        // Needs at least two DataSet- files. The first in sorted order is the one edited, and the
        // second is added to it as a child data set.
        List<String> names = iorNames("DataSet-");
        DataSet ds = DataSetHelper.narrow(object(names.get(0)));
        ds.add_dataset(DataSetAccessHelper.narrow(object(names.get(1))), AUDIT);
        // The empty id is passed in, and the string returned is the id of the new node, as with
        // the one add_seismogram returns.
        String vector = ds.add_motion_vector(new MotionVectorNode("", "north"), AUDIT);
        String node = ds.add_seismogram(seismogram, AUDIT);
        out.println(names.get(0) + ": added motion vector " + vector + " and seismogram " + node);
        out.println("read back: " + ds.get_datasets().length + " data sets, "
                + ds.get_motion_vectors().length + " motion vectors, "
                + ds.get_seismograms().length + " seismograms");
        // localize returns attributes, children, motion vectors and seismograms together in one
        // LocalDataSet value. With the shipped data each list holds one entry.
        LocalDataSet local = ds.localize();
        out.println("localized " + local.attributes.name + ": " + local.datasets.length
                + " data sets, " + local.motion_vectors.length + " motion vectors, "
                + local.seismograms.length + " seismograms");
    }

    /**
     * Reads iorName plus .ior from the directory and hands the whole text to string_to_object. A
     * missing or unreadable file becomes an IllegalStateException naming iorName. Narrowing is
     * left to the caller.
     */
    private org.omg.CORBA.Object object(String iorName) {
        try {
            return orb.string_to_object(Files.readString(iorDir.resolve(iorName + ".ior")));
        } catch (IOException e) {
            throw new IllegalStateException("no IOR file for " + iorName, e);
        }
    }

    /**
     * Lists the directory without descending into it, keeps names starting with prefix, cuts the
     * four-character .ior suffix by length and sorts. For DataSet-b.ior and DataSet-a.ior the
     * result is [DataSet-a, DataSet-b]. try-with-resources closes the directory stream.
     */
    private List<String> iorNames(String prefix) throws IOException {
        try (Stream<Path> files = Files.list(iorDir)) {
            return files.map(p -> p.getFileName().toString()).filter(n -> n.startsWith(prefix))
                    .map(n -> n.substring(0, n.length() - ".ior".length())).sorted().toList();
        }
    }

    private static String names(ChannelId[] ids) {
        return Arrays.stream(ids).map(FissuresExample::name).collect(Collectors.joining(" "));
    }

    /**
     * Formats an id as network.station.site.channel, for example AA.NORA.00.BHZ. names joins these
     * with single spaces.
     */
    private static String name(ChannelId id) {
        return id.network_code + "." + id.station_code + "." + id.site_code + "." + id.channel_code;
    }
}
