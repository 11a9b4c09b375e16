/*
 * Continuation that resumes EmptyCompositeStore.run: it saves the result, sets label's sign bit
 * and calls run on this$0 with a null argument and itself.
 */
package app.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation2 extends ContinuationImpl {
    public EmptyCompositeStore L$0;
    public Object result;
    public int label;
    public final EmptyCompositeStore this$0;

    public TaskContinuation2(EmptyCompositeStore emptyCompositeStore, Continuation continuation2) {
        super(continuation2);
        this.this$0 = emptyCompositeStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the lower bits intact, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
