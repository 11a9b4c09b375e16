/*
 * Continuation for a suspended NavigationType.execute call: on resume it keeps the result, marks
 * label and calls execute again with itself.
 */
package app.workout4;

public final class ScreenResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final NavigationType owner;

    public ScreenResultContinuation(NavigationType navigationType, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = navigationType;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
