package app.reflect;

import app.collections.EnumEntryList;
import app.enums.EnumEntries;

public enum ParameterKind {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntries.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
