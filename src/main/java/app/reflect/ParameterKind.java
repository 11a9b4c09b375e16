/*
 * Three parameter kinds: instance, extension receiver and value; getEntries returns the
 * EnumEntries list built once.
 */
package app.reflect;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParameterKind {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
