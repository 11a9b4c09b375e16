package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class RestrictedSuspendContinuation extends RestrictedContinuationImpl {
    /**
     * Passes the resumed value to throwOnFailure, then returns it unchanged if that call returns normally.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }

    public RestrictedSuspendContinuation(Continuation completion) {
        super(completion);
    }
}
