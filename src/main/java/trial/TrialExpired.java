/*
 * Marks an expired trial through the shared INSTANCE. equals accepts any TrialExpired, so another
 * instance would match too, and hashCode returns a fixed constant to agree with that.
 */
package trial;

public final class TrialExpired extends TrialStatus {
    public static final TrialState state = TrialState.TRIAL_EXPIRED;
    public static final TrialExpired INSTANCE = new TrialExpired();

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof TrialExpired) && true;
    }

    @Override
    public final int hashCode() {
        return 132757126;
    }

    @Override
    public final String toString() {
        return "Expired";
    }
}
