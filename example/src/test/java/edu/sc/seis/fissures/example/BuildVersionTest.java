/*
 * Pins the exact text of BuildVersion.getDetailedVersion: group and name joined by colons with the
 * version, then a space and the build time.
 */
package edu.sc.seis.fissures.example;

import static org.junit.Assert.assertEquals;

import edu.sc.seis.fissuresIDL.BuildVersion;
import org.junit.Test;

public class BuildVersionTest {

    @Test
    public void detailedVersionJoinsGroupNameVersionAndDate() {
        assertEquals("edu.sc.seis:fissuresIDL:1.0_getset_p2 Mon Aug 15 13:34:52 EDT 2016",
                BuildVersion.getDetailedVersion());
    }
}
