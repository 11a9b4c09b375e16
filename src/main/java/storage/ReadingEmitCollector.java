/*
 * Keeps the suspension state of emit on the FlowCollector given at construction. invokeSuspend
 * stores the resumed value, sets the sign bit of state to flag a resumption, and calls emit with
 * null.
 */
package storage;

import kotlinx.coroutines.flow.FlowCollector;

public final class ReadingEmitCollector extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final /* synthetic */ FlowCollector this$0;
    public Object result;
    public int state;

    public ReadingEmitCollector(FlowCollector taggedCollector, kotlin.coroutines.Continuation continuation) {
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
