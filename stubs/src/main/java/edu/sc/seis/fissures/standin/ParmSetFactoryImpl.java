package edu.sc.seis.fissures.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.omg.CORBA.ORB;

import edu.valrotra.Fissures.FissuresException;
import edu.valrotra.Fissures.IfParameterMgr.ParameterDefIteratorHolder;
import edu.valrotra.Fissures.IfParameterMgr.ParameterMgrAccess;
import edu.valrotra.Fissures.IfParameterMgr.ParameterMgrAccessPOA;
import edu.valrotra.Fissures.IfParameterMgr.ParameterNameIteratorHolder;
import edu.valrotra.Fissures.IfParameterMgr.ParmDef;
import edu.valrotra.Fissures.IfParameterMgr.ParmSet;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetAccess;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetAttr;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetFactory;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryPOA;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetFinder;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorHolder;

/**
 * Stand-in for the remote data server's ParmSetFactory: keeps parameter definitions and
 * parameter sets in memory. Lists come in name order; the out iterators of definitions and
 * names are nil.
 */
class ParmSetFactoryImpl extends ParmSetFactoryPOA {

    final ORB orb;
    private final Map<String, ParmDef> defs = new TreeMap<>();
    private final Map<String, ParmSetImpl> sets = new TreeMap<>();
    private final ParameterMgrAccess manager;

    ParmSetFactoryImpl(ORB orb) {
        this.orb = orb;
        this.manager = new ParameterMgrAccessPOA() {
        }._this(orb);
    }

    public ParmSetFactory a_factory() {
        return _this(orb);
    }

    public ParmSetFinder a_parmset_finder() {
        return _this(orb);
    }

    public ParameterMgrAccess a_parm__mgr() {
        return manager;
    }

    public synchronized void create(ParmSetAttr attrs) {
        sets.put(attrs.name, new ParmSetImpl(this, attrs));
    }

    public void destroy() {
        FissuresServer.deactivate(this);
    }

    public synchronized void create_parameter_def(ParmDef parm_def) throws FissuresException {
        if (parm_def.name.isEmpty()) {
            throw new FissuresException("a parameter needs a name");
        }
        if (defs.containsKey(parm_def.name)) {
            throw new FissuresException("parameter already defined: " + parm_def.name);
        }
        defs.put(parm_def.name, parm_def);
    }

    public synchronized ParmSetAccess get_parm_set_by_name(String parm_set_name)
            throws FissuresException {
        ParmSetImpl set = sets.get(parm_set_name);
        if (set == null) {
            throw new FissuresException("no parameter set named " + parm_set_name);
        }
        return set._this(orb);
    }

    public synchronized ParmSet[] get_parm_sets_by_creator(int max, ParmSetIteratorHolder out_iterator) {
        List<ParmSet> all = sets.values().stream()
                .sorted(Comparator.comparing((ParmSetImpl s) -> s.attrs.creator)
                        .thenComparing(s -> s.attrs.name))
                .map(s -> s._this(orb)).toList();
        List<ParmSet> first = FissuresServer.atMost(all, max);
        out_iterator.value = new ParmSetIteratorImpl(all.subList(first.size(), all.size()))._this(orb);
        return first.toArray(new ParmSet[0]);
    }

    public synchronized String[] find_defined_parm_names(int max, ParameterNameIteratorHolder out_iterator) {
        out_iterator.value = null;
        return FissuresServer.atMost(new ArrayList<>(defs.keySet()), max).toArray(new String[0]);
    }

    public ParmDef[] find_all_parm_defs(int max, ParameterDefIteratorHolder iter) {
        return find_all_parm_def_by_creator(null, max, iter);
    }

    /** The definitions of one creator, or of all when creator is null. */
    public synchronized ParmDef[] find_all_parm_def_by_creator(String creator, int max,
            ParameterDefIteratorHolder iter) {
        iter.value = null;
        List<ParmDef> found = defs.values().stream()
                .filter(d -> creator == null || d.creator.equals(creator)).toList();
        return FissuresServer.atMost(found, max).toArray(new ParmDef[0]);
    }

    public synchronized ParmDef find_parm_def(String parm_name) throws FissuresException {
        ParmDef def = defs.get(parm_name);
        if (def == null) {
            throw new FissuresException("parameter not defined: " + parm_name);
        }
        return def;
    }
}
