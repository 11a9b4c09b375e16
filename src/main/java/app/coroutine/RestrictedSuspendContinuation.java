package app.coroutine;

import kotlin.coroutines.Continuation;
import app.suspend.EmptyCompositeStore;

public final class RestrictedSuspendContinuation extends EmptyCompositeStore {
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
