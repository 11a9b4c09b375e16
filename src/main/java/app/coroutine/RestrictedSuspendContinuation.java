package app.coroutine;

import app.continuation.Continuation2;
import app.suspend.EmptyCompositeStore;

public final class RestrictedSuspendContinuation extends EmptyCompositeStore {
    /**
     * Passes the resumed value to a_2.L, then returns it unchanged if that call returns normally.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.a_2.L(result);
        return result;
    }

    public RestrictedSuspendContinuation(Continuation2 completion) {
        super(completion);
    }
}
