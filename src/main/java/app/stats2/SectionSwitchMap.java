/*
 * Maps each StatsSection ordinal to a case number from 1 to 3 for switch statements, and any slot
 * left 0 matches no case.
 */
package app.stats2;

public abstract class SectionSwitchMap {
  public static final int[] $SwitchMap$app$stats2$StatsSection;

  static {
    int[] ordinals = new int[StatsSection.values().length];
    // Each lookup is guarded, so a constant missing at runtime leaves its slot 0 instead of
    // failing class initialization.
    try {
      ordinals[StatsSection.RESULT_HEADER.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      ordinals[StatsSection.STATS_GRAPH.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      ordinals[StatsSection.HISTORY_ITEMS.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$app$stats2$StatsSection = ordinals;
  }
}
