package app.pinnote;

import app.collections.EnumEntryList;
import app.enums.EnumEntries;

public enum NoteKind {
    DEFAULT,
    ERROR;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntries.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
