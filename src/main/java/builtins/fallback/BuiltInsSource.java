/*
 * Names three sources for built-in declarations and caches the enum's entries list once.
 */
package builtins.fallback;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum BuiltInsSource {
    FROM_DEPENDENCIES,
    FROM_CLASS_LOADER,
    FALLBACK;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
