/*
 * Represents a running trial as a value type. Two instances are equal exactly when their
 * daysRemaining match, hashCode comes from that count alone, and state is always TRIAL_ACTIVE.
 */
package trial;

public final class TrialActive extends TrialStatus {
    public final int daysRemaining;
    public final TrialState state = TrialState.TRIAL_ACTIVE;

    public TrialActive(int i) {
        this.daysRemaining = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrialActive)) {
            return false;
        }
        return this.daysRemaining == ((TrialActive) other).daysRemaining;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.daysRemaining);
    }

    @Override
    public final String toString() {
        // Example: new TrialActive(5) prints as Active(daysRemaining=5).
        return new StringBuilder("Active(daysRemaining=").append(this.daysRemaining).append(")").toString();
    }
}
