/*
 * Records where emit on the wrapped FlowCollector left off. On resumption invokeSuspend saves the
 * incoming value, sets the sign bit of state as the resume marker, and calls emit again with null.
 */
package storage;

import kotlinx.coroutines.flow.FlowCollector;

public final class ReadingEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final /* synthetic */ FlowCollector this$0;
    public Object result;
    public int state;

    public ReadingEmitContinuation(FlowCollector taggedCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = taggedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
