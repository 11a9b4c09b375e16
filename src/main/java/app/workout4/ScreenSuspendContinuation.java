/*
 * Resumption state for NavigationType.execute: invokeSuspend stores the result, marks label and
 * re-enters execute with this object.
 */
package app.workout4;

public final class ScreenSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final NavigationType owner;

    public ScreenSuspendContinuation(NavigationType navigationType, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = navigationType;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only bit 31, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
