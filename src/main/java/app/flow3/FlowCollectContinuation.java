/*
 * Continuation for a suspended NoteSyncFlow.emit call: on resume it keeps the resumed value, sets
 * the sign bit of state while keeping its low bits, and calls emit again with a null value and
 * itself.
 */
package app.flow3;

import notes.sync.NoteSyncFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final NoteSyncFlow flow;

    public FlowCollectContinuation(NoteSyncFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
