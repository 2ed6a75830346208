package edu.sc.seis.fissures.standin;

import java.util.ArrayList;
import java.util.List;

import edu.valrotra.Fissures.AuditElement;
import edu.valrotra.Fissures.AuditInfo;

/**
 * The audit trail of a stand-in object: one element for each AuditInfo entry of each call that
 * takes them.
 */
final class AuditLog {

    private final List<AuditElement> elements = new ArrayList<>();

    synchronized void add(AuditInfo[] infos) {
        for (AuditInfo info : infos) {
            elements.add(new AuditElement(info.who, info.what));
        }
    }

    synchronized AuditElement[] trail() {
        return elements.toArray(new AuditElement[0]);
    }
}
