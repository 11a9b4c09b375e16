/*
 * Two note kinds, DEFAULT and ERROR; getEntries returns the EnumEntries list built once from
 * values().
 */
package app.pinnote;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NoteKind {
    DEFAULT,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
