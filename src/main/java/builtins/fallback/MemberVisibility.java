package builtins.fallback;

import app.collections.EnumEntryList;

import enumsupport.EnumEntriesKt;

public enum MemberVisibility {
    HIDDEN,
    VISIBLE,
    DEPRECATED_LIST_METHODS,
    NOT_CONSIDERED,
    DROP;
    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesKt.enumEntries(values());
}
