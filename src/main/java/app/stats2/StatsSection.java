package app.stats2;

import app.collections.EnumEntryList;
import enums.EnumEntryLists;

public enum StatsSection {
  RESULT_HEADER, STATS_GRAPH, HISTORY_ITEMS;
  /**
   * Built once from values(), so getEntries always returns the same instance.
   */
  private static final EnumEntryList<StatsSection> ENTRIES = EnumEntryLists.of(values());

  public static EnumEntryList<StatsSection> getEntries() {
    return ENTRIES;
  }
}
