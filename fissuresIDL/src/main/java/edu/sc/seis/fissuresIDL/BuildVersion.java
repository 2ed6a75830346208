/*
 * Holds fixed build metadata for the library as constants, served by static getters and joined
 * into one identifying string.
 */
package edu.sc.seis.fissuresIDL;

public class BuildVersion {
    /**
     * Fixed in source and never read from the build, so it changes only when this file is edited.
     */
    private static final String version = "1.0_getset_p2";

    private static final String name = "fissuresIDL";

    private static final String group = "edu.sc.seis";

    private static final String date = "Mon Aug 15 13:34:52 EDT 2016";

    public static String getVersion() {
        return version;
    }

    public static String getName() {
        return name;
    }

    public static String getGroup() {
        return group;
    }

    public static String getDate() {
        return date;
    }

    /** returns group:name:version date */
    public static String getDetailedVersion() {
        // Built from the getters, so it always matches what they report individually.
        return getGroup() + ":" + getName() + ":" + getVersion() + " " + getDate();
    }
}
