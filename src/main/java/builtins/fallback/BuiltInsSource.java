package builtins.fallback;

import app.collections.EnumEntryList;

import enumsupport.EnumEntriesKt;

public enum BuiltInsSource {
    FROM_DEPENDENCIES,
    FROM_CLASS_LOADER,
    FALLBACK;
    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesKt.enumEntries(values());
}
