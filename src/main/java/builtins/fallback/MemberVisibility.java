/*
 * Five outcomes for how a member is treated, from hidden to dropped, with the enum's entries list
 * cached once.
 */
package builtins.fallback;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MemberVisibility {
    HIDDEN,
    VISIBLE,
    DEPRECATED_LIST_METHODS,
    NOT_CONSIDERED,
    DROP;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
