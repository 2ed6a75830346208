/*
 * Serves a parameter set's fixed attributes and looks its parameter definitions up through the
 * shared factory; get_all_parm_defs silently drops undefined names, while get_parm_def and
 * get_parm_defs throw for names outside the set.
 */
package edu.sc.seis.fissures.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import edu.valrotra.Fissures.FissuresException;
import edu.valrotra.Fissures.IfParameterMgr.ParameterMgrAccess;
import edu.valrotra.Fissures.IfParameterMgr.ParmDef;
import edu.valrotra.Fissures.IfParameterMgr.ParmSet;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetAttr;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetFinder;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetPOA;

/**
 * Stand-in for the remote data server's parameter sets: a set's attributes, and the
 * definitions of its parameter names held by the factory.
 */
class ParmSetImpl extends ParmSetPOA {

    private final ParmSetFactoryImpl factory;
    final ParmSetAttr attrs;

    ParmSetImpl(ParmSetFactoryImpl factory, ParmSetAttr attrs) {
        this.factory = factory;
        this.attrs = attrs;
    }

    public ParmSet a_writable() {
        return _this(factory.orb);
    }

    public ParmSetFinder a_parmset_finder() {
        return factory.a_parmset_finder();
    }

    public ParameterMgrAccess a_parm__mgr() {
        return factory.a_parm__mgr();
    }

    public ParmSetAttr get_attributes() {
        return attrs;
    }

    public ParmDef[] get_all_parm_defs() {
        List<ParmDef> found = new ArrayList<>();
        for (String name : attrs.parm_names) {
            try {
                found.add(factory.find_parm_def(name));
            } catch (FissuresException notDefined) {
                // only the defined ones
            }
        }
        return found.toArray(new ParmDef[0]);
    }

    public ParmDef get_parm_def(String name) throws FissuresException {
        if (!Arrays.asList(attrs.parm_names).contains(name)) {
            throw new FissuresException("not in parameter set " + attrs.name + ": " + name);
        }
        return factory.find_parm_def(name);
    }

    public ParmDef[] get_parm_defs(String[] names) throws FissuresException {
        ParmDef[] found = new ParmDef[names.length];
        for (int i = 0; i < names.length; i++) {
            found[i] = get_parm_def(names[i]);
        }
        return found;
    }
}
