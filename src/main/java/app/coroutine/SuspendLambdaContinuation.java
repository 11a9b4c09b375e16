package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    /**
     * Passes the resumed value to throwOnFailure, then returns it unchanged; the context only goes to the
     * superclass.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }

    public SuspendLambdaContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
