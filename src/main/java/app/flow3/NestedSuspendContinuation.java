/*
 * Continuation for a suspended SelectSetContinuation.select call: on resume it stores the value,
 * sets the sign bit of state while keeping its low bits, and re-enters select with null arguments
 * and itself. Nothing in this class sets owner or tag.
 */
package app.flow3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NestedSuspendContinuation extends ContinuationImpl {
    public SelectSetContinuation owner;
    public String tag;
    public Object result;
    public int state;
    public final SelectSetContinuation handler;

    public NestedSuspendContinuation(SelectSetContinuation handler, ContinuationImpl completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return this.handler.select(null, null, this);
    }
}
