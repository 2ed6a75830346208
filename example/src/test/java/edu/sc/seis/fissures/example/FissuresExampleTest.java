/*
 * Runs every job of FissuresExample against a server started from ../stubs/data.txt and checks
 * that chosen lines occur in the captured output. The server is stopped in the finally block
 * before any check, so it shuts down even when a job throws. Each expected string is matched as a
 * substring, so other text and the line order may differ.
 */
package edu.sc.seis.fissures.example;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;

import org.junit.Test;

public class FissuresExampleTest {

    @Test
    public void exampleRunsEveryJobAgainstTheShippedData() throws Exception {
        StandIn standIn = StandIn.start(Paths.get("../stubs/data.txt"));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            new FissuresExample(standIn.clientOrb, standIn.iorDir, new PrintStream(printed, true)).run();
        } finally {
            standIn.stop();
        }
        String out = printed.toString();
        for (String expected : new String[] {"build: edu.sc.seis:fissuresIDL:1.0_getset_p2",
                "networks with code TE: 2", "networks with code ZZ: NetworkNotFound",
                "its group: AA.NORA.00.BHZ AA.NORA.00.BHN AA.NORA.00.BHE",
                "parameter set events by example defines magnitude, depth",
                "next parameter set: stations", "samples: [12, -7, 30, 4]",
                "first 0.02 s: [12, -7]", "corrected begin: 1.2623039999E9",
                "localized noise-2010: 1 data sets, 1 motion vectors, 1 seismograms"}) {
            assertTrue(expected + " in\n" + out, out.contains(expected));
        }
    }
}
