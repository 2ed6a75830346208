/*
 * Hands out a list's parameter sets from a cursor that next_one and next_n advance and reset
 * rewinds, while how_many gives what remains.
 */
package edu.sc.seis.fissures.standin;

import java.util.List;

import edu.valrotra.Fissures.IfParameterMgr.ParmSet;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetHolder;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorPOA;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetSeqHolder;

/**
 * Stand-in for the remote data server's ParmSetIterator: hands out the parameter sets that a
 * search left over.
 */
class ParmSetIteratorImpl extends ParmSetIteratorPOA {

    private final List<ParmSet> sets;
    private int next;

    ParmSetIteratorImpl(List<ParmSet> sets) {
        this.sets = sets;
    }

    public synchronized boolean next_one(ParmSetHolder parm_set) {
        boolean any = next < sets.size();
        parm_set.value = any ? sets.get(next++) : null;
        return any;
    }

    /** count is an unsigned long. */
    public synchronized boolean next_n(int count, ParmSetSeqHolder parm_sets) {
        boolean any = next < sets.size();
        int end = (int) Math.min(sets.size(), next + Integer.toUnsignedLong(count));
        parm_sets.value = sets.subList(next, end).toArray(new ParmSet[0]);
        next = end;
        return any;
    }

    public synchronized int how_many() {
        return sets.size() - next;
    }

    public synchronized void reset() {
        next = 0;
    }

    public void destroy() {
        FissuresServer.deactivate(this);
    }
}
