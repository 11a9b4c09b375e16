package trial;

/** A user's internal trial: not started, active with the days it has left, or expired. */
public abstract sealed class TrialStatus permits TrialActive, TrialExpired, TrialNotStarted {
}
