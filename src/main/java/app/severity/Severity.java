package app.severity;

import app.collections.EnumEntryList;
import enums.EnumEntriesHelper;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;
    /**
     * Built once at class load; values() returns the constants in declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesHelper.listOf(values());
}
