package app.mode;

import Aa.a_2;

public enum StartMode {
    DEFAULT,
    PRIMARY,
    START;

    /**
     * Built once at class load, so getEntries always returns this same object.
     */
    private static final a_2 $ENTRIES = N9.a_2.s(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
