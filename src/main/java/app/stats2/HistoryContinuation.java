/*
 * Coroutine continuation for ExerciseHistoryViewModel.buildViewStates that keeps the input, the
 * state, the result and the label between suspensions.
 */
package app.stats2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HistoryContinuation extends ContinuationImpl {
    public final ExerciseHistoryViewModel owner;

    public Object result;
    public int label;

    public Object input;
    public Object state;

    public HistoryContinuation(final ExerciseHistoryViewModel target, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object sendToken) {
        this.result = sendToken;
        // The sign bit marks this as a resumption, so buildViewStates reuses this continuation
        // instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return ExerciseHistoryViewModel.buildViewStates(this.owner, null, this);
    }
}
