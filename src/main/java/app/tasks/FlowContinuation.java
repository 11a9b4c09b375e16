/*
 * Continuation for NoteSyncFlow.syncNotes: on resume it stores the result, sets the sign bit of
 * label and calls syncNotes again with a null argument and itself.
 */
package app.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import notes.sync.NoteSyncFlow;

public final class FlowContinuation extends ContinuationImpl {
    public NoteSyncFlow L$0;
    public Object result;
    public int label;
    public final NoteSyncFlow this$0;

    public FlowContinuation(NoteSyncFlow noteSyncFlow, Continuation continuation2) {
        super(continuation2);
        this.this$0 = noteSyncFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, e.g. label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncNotes(null, this);
    }
}
