package app.screen;

import app.collections.EnumEntryList;
import app.enums.EnumEntryLists;

public enum ScreenMode {
    Full, None;
    
    /**
     * Built once when the class loads, in declaration order; getEntries always returns this same
     * list.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
