package app.coroutine;

import app.collections.EnumEntryList;
import app.enums.EnumEntryLists;

public enum CoroutineState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED;
    
    /**
     * Built once when the class loads, in declaration order; getEntries always returns this same
     * list.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
