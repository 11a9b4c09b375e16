/*
 * Three-value enum whose entries list is built once from values() and returned by getEntries.
 */
package app.mode;

import kotlin.enums.EnumEntries;

public enum StartMode {
    DEFAULT,
    PRIMARY,
    START;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
