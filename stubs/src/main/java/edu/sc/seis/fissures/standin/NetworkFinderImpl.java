package edu.sc.seis.fissures.standin;

import java.util.List;
import java.util.function.Predicate;

import edu.valrotra.Fissures.IfNetwork.NetworkAccess;
import edu.valrotra.Fissures.IfNetwork.NetworkAccessPOA;
import edu.valrotra.Fissures.IfNetwork.NetworkFinderPOA;
import edu.valrotra.Fissures.IfNetwork.NetworkId;
import edu.valrotra.Fissures.IfNetwork.NetworkNotFound;

/**
 * Stand-in for the remote data server's NetworkFinder: finds the networks of the data file.
 */
class NetworkFinderImpl extends NetworkFinderPOA {

    /** A network of the data file and the object that stands for it. */
    record Network(String code, String beginTime, String name, NetworkAccess ref) {
    }

    /** NetworkAccess has no operations: one such object stands for each network. */
    static class NetworkAccessImpl extends NetworkAccessPOA {
    }

    private final List<Network> networks;

    NetworkFinderImpl(List<Network> networks) {
        this.networks = networks;
    }

    public NetworkAccess retrieve_by_id(NetworkId id) throws NetworkNotFound {
        for (Network n : networks) {
            if (n.code().equals(id.network_code) && n.beginTime().equals(id.begin_time)) {
                return n.ref();
            }
        }
        throw new NetworkNotFound();
    }

    public NetworkAccess[] retrieve_by_code(String code) throws NetworkNotFound {
        return matching(n -> n.code().equals(code));
    }

    public NetworkAccess[] retrieve_by_name(String name) throws NetworkNotFound {
        return matching(n -> n.name().equals(name));
    }

    public NetworkAccess[] retrieve_all() {
        return networks.stream().map(Network::ref).toArray(NetworkAccess[]::new);
    }

    private NetworkAccess[] matching(Predicate<Network> test) throws NetworkNotFound {
        NetworkAccess[] found = networks.stream().filter(test).map(Network::ref)
                .toArray(NetworkAccess[]::new);
        if (found.length == 0) {
            throw new NetworkNotFound();
        }
        return found;
    }
}
