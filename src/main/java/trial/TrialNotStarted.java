/*
 * Marks a trial that has not begun, shared as INSTANCE. equals treats every TrialNotStarted as
 * equal, and hashCode returns one fixed constant to stay consistent with that.
 */
package trial;

public final class TrialNotStarted extends TrialStatus {
    public static final TrialState state = TrialState.TRIAL_NOT_STARTED;
    public static final TrialNotStarted INSTANCE = new TrialNotStarted();

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof TrialNotStarted) && true;
    }

    @Override
    public final int hashCode() {
        return 1301386029;
    }

    @Override
    public final String toString() {
        return "NotStarted";
    }
}
