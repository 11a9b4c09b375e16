/*
 * Continuation that resumes EmptyCompositeStore.execute: it saves the result, sets label's sign
 * bit and calls execute on this$0 with null and itself, returning its value.
 */
package app.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation4 extends ContinuationImpl {
    public EmptyCompositeStore L$0;
    public Object result;
    public int label;
    public final EmptyCompositeStore this$0;

    public TaskContinuation4(EmptyCompositeStore emptyCompositeStore, Continuation continuation2) {
        super(continuation2);
        this.this$0 = emptyCompositeStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits, e.g. label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
