package edu.sc.seis.fissures.example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.omg.CORBA.ORB;

import edu.sc.seis.fissures.standin.FissuresServer;

/**
 * The stand-in server started in-process on its own ORB with the tests' data file, and a second
 * ORB from which the tests call it as a remote client.
 */
final class StandIn {

    final ORB serverOrb;
    final ORB clientOrb;
    final Path iorDir;

    private StandIn(ORB serverOrb, ORB clientOrb, Path iorDir) {
        this.serverOrb = serverOrb;
        this.clientOrb = clientOrb;
        this.iorDir = iorDir;
    }

    static StandIn start() throws Exception {
        return start(Paths.get(StandIn.class.getResource("/test-data.txt").toURI()));
    }

    static StandIn start(Path data) throws Exception {
        Path iorDir = Files.createTempDirectory("fissures-ior");
        ORB serverOrb = FissuresServer.initOrb(new String[0]);
        FissuresServer.start(serverOrb, data, iorDir);
        return new StandIn(serverOrb, ORB.init(new String[0], null), iorDir);
    }

    /** The object of an IOR file, as a remote client sees it. */
    org.omg.CORBA.Object remote(String iorName) throws Exception {
        return clientOrb.string_to_object(Files.readString(iorDir.resolve(iorName + ".ior")));
    }

    /** The object of an IOR file on the server's own ORB: the collocated path. */
    org.omg.CORBA.Object local(String iorName) throws Exception {
        return serverOrb.string_to_object(Files.readString(iorDir.resolve(iorName + ".ior")));
    }

    void stop() {
        clientOrb.shutdown(true);
        serverOrb.shutdown(true);
    }
}
