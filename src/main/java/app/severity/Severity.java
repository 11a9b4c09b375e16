/*
 * Three severity levels, plus a Kotlin EnumEntries list built once from values().
 */
package app.severity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
