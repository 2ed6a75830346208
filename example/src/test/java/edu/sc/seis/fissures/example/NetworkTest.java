/*
 * Checks network lookup through NetworkFinder and channel search through NetworkExplorer against a
 * server started once for the class. start narrows both references, and every test shares them.
 * The data holds two XA networks and one YB network, with stations STA1 and STB2, and the expected
 * ids below follow from it.
 */
package edu.sc.seis.fissures.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.portable.ObjectImpl;

import edu.valrotra.Fissures.Area;
import edu.valrotra.Fissures.IfNetwork.Channel;
import edu.valrotra.Fissures.IfNetwork.ChannelGroupIterHolder;
import edu.valrotra.Fissures.IfNetwork.ChannelId;
import edu.valrotra.Fissures.IfNetwork.ChannelIdIterHolder;
import edu.valrotra.Fissures.IfNetwork.ChannelNotFound;
import edu.valrotra.Fissures.IfNetwork.NetworkAccess;
import edu.valrotra.Fissures.IfNetwork.NetworkExplorer;
import edu.valrotra.Fissures.IfNetwork.NetworkExplorerHelper;
import edu.valrotra.Fissures.IfNetwork.NetworkFinder;
import edu.valrotra.Fissures.IfNetwork.NetworkFinderHelper;
import edu.valrotra.Fissures.IfNetwork.NetworkId;
import edu.valrotra.Fissures.IfNetwork.NetworkNotFound;
import edu.valrotra.Fissures.IfNetwork.OrientationRange;
import edu.valrotra.Fissures.IfNetwork.SamplingRange;

public class NetworkTest {

    private static final Area EVERYWHERE = new Area(-90, 90, -180, 180);
    private static final SamplingRange ANY_RATE = new SamplingRange(0, 1000);
    /**
     * Azimuth may be anything from 0 to 360, but dip is fixed at -90, which in this data matches
     * only the Z channels.
     */
    private static final OrientationRange VERTICAL = new OrientationRange(0, 360, -90, -90);

    private static StandIn standIn;
    private static NetworkFinder finder;
    private static NetworkExplorer explorer;

    @BeforeClass
    public static void start() throws Exception {
        standIn = StandIn.start();
        finder = NetworkFinderHelper.narrow(standIn.remote("NetworkFinder"));
        explorer = NetworkExplorerHelper.narrow(standIn.remote("NetworkExplorer"));
    }

    @AfterClass
    public static void stop() {
        standIn.stop();
    }

    @Test
    public void findNetworksByIdCodeNameAndAll() throws Exception {
        // Two networks share code XA and differ in the second part of NetworkId. retrieve_by_id
        // picks the second one, which is the same reference as byCode[1].
        NetworkAccess[] byCode = finder.retrieve_by_code("XA");
        assertEquals(2, byCode.length);
        NetworkAccess second = finder.retrieve_by_id(new NetworkId("XA", "2005-06-01"));
        assertTrue(second._is_equivalent(byCode[1]));
        assertTrue(finder.retrieve_by_name("Array Two")[0]._is_equivalent(second));
        NetworkAccess[] all = finder.retrieve_all();
        // The two XA networks plus YB make three, and the first XA network is listed first.
        assertEquals(3, all.length);
        assertTrue(all[0]._is_equivalent(byCode[0]));
    }

    @Test
    public void unknownNetworksAreNotFound() {
        try {
            // Code XA exists, but no XA network has this second id part, so the lookup fails.
            finder.retrieve_by_id(new NetworkId("XA", "2001-01-01"));
            fail("a begin time that no XA network has");
        } catch (NetworkNotFound expected) {
        }
        try {
            finder.retrieve_by_code("ZZ");
            fail("unknown code");
        } catch (NetworkNotFound expected) {
        }
        try {
            // Array is only a prefix of Array Two. retrieve_by_name matches whole names, so this
            // lookup fails.
            finder.retrieve_by_name("Array");
            fail("a name matches whole");
        } catch (NetworkNotFound expected) {
        }
    }

    @Test
    public void locateChannelsByAreaRateAndOrientation() {
        ChannelIdIterHolder iter = new ChannelIdIterHolder();
        // The three Z channels fit under the maximum of 10, so no iterator is handed back and the
        // holder stays null.
        ChannelId[] vertical = explorer.locate_channels(EVERYWHERE, ANY_RATE, VERTICAL, 10, iter);
        assertEquals(Arrays.asList("STA1.BHZ", "STA1.LHZ", "STB2.HHZ"), names(vertical));
        assertNull(iter.value);
        // bounds are inclusive: the area ends on STA1's latitude, the range on its rate
        ChannelId[] bounded = explorer.locate_channels(new Area(0, 10, 0, 30),
                new SamplingRange(1, 20), new OrientationRange(0, 90, -90, 0), 10, iter);
        // BHE also lies on the orientation bounds, with azimuth 90 and dip 0 as
        // retrieveChannelAndItsGrouping reads back. Its latitude of 10 and rate of 20 sit on the
        // area and sampling bounds.
        assertEquals(Arrays.asList("STA1.BHZ", "STA1.BHN", "STA1.BHE", "STA1.LHZ"), names(bounded));
        // A maximum of 2 keeps the first two of the three vertical channels. A negative maximum
        // returns an empty array rather than an error.
        assertEquals(2, explorer.locate_channels(EVERYWHERE, ANY_RATE, VERTICAL, 2, iter).length);
        assertEquals(0, explorer.locate_channels(EVERYWHERE, ANY_RATE, VERTICAL, -1, iter).length);
    }

    @Test
    public void locateGroupsBySamplingAndByArea() {
        ChannelGroupIterHolder iter = new ChannelGroupIterHolder();
        ChannelId[][] all = explorer.locate_all(EVERYWHERE, 10, iter);
        // BH? and LH? of one site are two groups
        assertEquals(3, all.length);
        assertEquals(Arrays.asList("STA1.BHZ", "STA1.BHN", "STA1.BHE"), names(all[0]));
        assertEquals(Arrays.asList("STA1.LHZ"), names(all[1]));
        assertEquals(Arrays.asList("STB2.HHZ", "STB2.HHN", "STB2.HHE"), names(all[2]));
        // A maximum of 1 keeps only the first group, the BH? group of STA1.
        assertEquals(1, explorer.locate_all(EVERYWHERE, 1, iter).length);
        assertNull(iter.value);

        // At 10 to 200 samples a second the LH? group drops out, which leaves two groups with
        // STB2's HH? group second.
        ChannelId[][] fast = explorer.locate_by_sampling(EVERYWHERE, new SamplingRange(10, 200), 10, iter);
        assertEquals(2, fast.length);
        assertEquals(Arrays.asList("STB2.HHZ", "STB2.HHN", "STB2.HHE"), names(fast[1]));
        // STA1 lies at latitude 10, outside 11 to 13, and STB2 matches nothing either, so no
        // groups come back.
        assertEquals(0, explorer.locate_by_sampling(new Area(11, 13, 0, 21), ANY_RATE, 10, iter).length);
    }

    @Test
    public void retrieveChannelAndItsGrouping() throws Exception {
        Channel bhe = explorer.retrieve_channel(new ChannelId("XA", "STA1", "00", "BHE"));
        assertEquals(90f, bhe.azimuth, 0f);
        assertEquals(0f, bhe.dip, 0f);
        assertEquals(20f, bhe.sampling_rate, 0f);
        assertEquals(10f, bhe.latitude, 0f);
        // Asking from HHN still returns the whole group, in Z, N, E order.
        assertEquals(Arrays.asList("STB2.HHZ", "STB2.HHN", "STB2.HHE"),
                names(explorer.retrieve_grouping(new ChannelId("YB", "STB2", "10", "HHN"))));
        // STA1 exists, but its site is 00, not 10, so both lookups raise ChannelNotFound.
        ChannelId unknown = new ChannelId("XA", "STA1", "10", "BHE");
        try {
            explorer.retrieve_channel(unknown);
            fail("unknown channel");
        } catch (ChannelNotFound expected) {
        }
        try {
            explorer.retrieve_grouping(unknown);
            fail("unknown channel");
        } catch (ChannelNotFound expected) {
        }
    }

    @Test
    public void collocatedRetrieveChannelHandsBackACopy() throws Exception {
        NetworkExplorer local = NetworkExplorerHelper.narrow(standIn.local("NetworkExplorer"));
        // A collocated call may hand back a struct that never went through marshalling. The test
        // edits the result and fetches again, expecting latitude 10 and STA1 to be unchanged.
        assertTrue(((ObjectImpl) local)._is_local());
        ChannelId id = new ChannelId("XA", "STA1", "00", "BHZ");
        Channel first = local.retrieve_channel(id);
        first.latitude = -45f;
        first.id.station_code = "CHANGED";
        Channel again = local.retrieve_channel(id);
        assertEquals(10f, again.latitude, 0f);
        assertEquals("STA1", again.id.station_code);
    }

    /**
     * Uses the short form station.channel, which is enough to tell apart the channels in this
     * data.
     */
    private static java.util.List<String> names(ChannelId[] ids) {
        return Arrays.stream(ids).map(id -> id.station_code + "." + id.channel_code).toList();
    }
}
