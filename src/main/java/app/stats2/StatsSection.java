/*
 * Fixed, ordered sections of the stats screen, exposed through a cached EnumEntries list that is
 * built once from values().
 */
package app.stats2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatsSection {
  RESULT_HEADER, STATS_GRAPH, HISTORY_ITEMS;
  private static final EnumEntries<StatsSection> ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<StatsSection> getEntries() {
    return ENTRIES;
  }
}
