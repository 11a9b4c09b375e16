package trial;

/**
 * Declaration order fixes the ordinals. The entries are built once from values().
 */
public enum TrialState {
    TRIAL_NOT_STARTED,
    TRIAL_ACTIVE,
    TRIAL_EXPIRED;

    private static final /* synthetic */ Aa.a_2 $ENTRIES = N9.a_2.s(values());

    public static Aa.a_2 getEntries() {
        return $ENTRIES;
    }
}
