/*
 * Saves the suspension state for TransformCollector.emit. invokeSuspend records the resumed value,
 * sets the sign bit of state to mark a resumption, and calls emit again with a null value.
 */
package app.flow;

public final class ProgressEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final /* synthetic */ TransformCollector this$0;
    public Object result;
    public int state;

    public ProgressEmitContinuation(TransformCollector transformCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
