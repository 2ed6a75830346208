package edu.sc.seis.fissures.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import edu.valrotra.Fissures.Area;
import edu.valrotra.Fissures.IfNetwork.Channel;
import edu.valrotra.Fissures.IfNetwork.ChannelGroupIterHolder;
import edu.valrotra.Fissures.IfNetwork.ChannelId;
import edu.valrotra.Fissures.IfNetwork.ChannelIdIterHolder;
import edu.valrotra.Fissures.IfNetwork.ChannelNotFound;
import edu.valrotra.Fissures.IfNetwork.NetworkExplorerPOA;
import edu.valrotra.Fissures.IfNetwork.OrientationRange;
import edu.valrotra.Fissures.IfNetwork.SamplingRange;

/**
 * Stand-in for the remote data server's NetworkExplorer: locates the channels of the data file.
 * A group is the channels with the same network, station, site and first two letters of the
 * channel code, in file order. Results hold at most maxChannels entries; the out iterators are
 * nil.
 */
class NetworkExplorerImpl extends NetworkExplorerPOA {

    private final List<Channel> channels;

    NetworkExplorerImpl(List<Channel> channels) {
        this.channels = channels;
    }

    public ChannelId[] locate_channels(Area search_area, SamplingRange sampling_range,
            OrientationRange orientation_range, int maxChannels, ChannelIdIterHolder outIter) {
        List<ChannelId> ids = new ArrayList<>();
        for (Channel c : select(c -> inArea(c, search_area) && inRange(c, sampling_range)
                && inRange(c, orientation_range))) {
            ids.add(c.id);
        }
        outIter.value = null;
        return FissuresServer.atMost(ids, maxChannels).toArray(new ChannelId[0]);
    }

    public ChannelId[][] locate_by_sampling(Area search_area, SamplingRange sampling_range,
            int maxChannels, ChannelGroupIterHolder outIter) {
        outIter.value = null;
        return groups(select(c -> inArea(c, search_area) && inRange(c, sampling_range)), maxChannels);
    }

    public ChannelId[][] locate_all(Area search_area, int maxChannels,
            ChannelGroupIterHolder outIter) {
        outIter.value = null;
        return groups(select(c -> inArea(c, search_area)), maxChannels);
    }

    public Channel retrieve_channel(ChannelId channel_id) throws ChannelNotFound {
        for (Channel c : channels) {
            if (sameChannel(c.id, channel_id)) {
                return c;
            }
        }
        throw new ChannelNotFound();
    }

    public ChannelId[] retrieve_grouping(ChannelId channel_id) throws ChannelNotFound {
        String key = groupKey(retrieve_channel(channel_id).id);
        List<ChannelId> group = new ArrayList<>();
        for (Channel c : channels) {
            if (groupKey(c.id).equals(key)) {
                group.add(c.id);
            }
        }
        return group.toArray(new ChannelId[0]);
    }

    private List<Channel> select(Predicate<Channel> test) {
        return channels.stream().filter(test).toList();
    }

    private static ChannelId[][] groups(List<Channel> selected, int max) {
        Map<String, List<ChannelId>> groups = new LinkedHashMap<>();
        for (Channel c : selected) {
            groups.computeIfAbsent(groupKey(c.id), k -> new ArrayList<>()).add(c.id);
        }
        return FissuresServer.atMost(new ArrayList<>(groups.values()), max).stream()
                .map(g -> g.toArray(new ChannelId[0])).toArray(ChannelId[][]::new);
    }

    private static String groupKey(ChannelId id) {
        return id.network_code + "|" + id.station_code + "|" + id.site_code + "|"
                + id.channel_code.substring(0, Math.min(2, id.channel_code.length()));
    }

    private static boolean sameChannel(ChannelId a, ChannelId b) {
        return a.network_code.equals(b.network_code) && a.station_code.equals(b.station_code)
                && a.site_code.equals(b.site_code) && a.channel_code.equals(b.channel_code);
    }

    private static boolean inArea(Channel c, Area a) {
        return a.min_latitude <= c.latitude && c.latitude <= a.max_latitude
                && a.min_longitude <= c.longitude && c.longitude <= a.max_longitude;
    }

    private static boolean inRange(Channel c, SamplingRange r) {
        return r.min_rate <= c.sampling_rate && c.sampling_rate <= r.max_rate;
    }

    private static boolean inRange(Channel c, OrientationRange r) {
        return r.min_azimuth <= c.azimuth && c.azimuth <= r.max_azimuth
                && r.min_dip <= c.dip && c.dip <= r.max_dip;
    }
}
