package app.coroutine;

import app.continuation.Continuation2;
import app.suspend.SuspendContinuation;
import xa.i_2;

public final class SuspendLambdaContinuation extends SuspendContinuation {
    /**
     * Passes the resumed value to a_2.L, then returns it unchanged; the context only goes to the
     * superclass.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.a_2.L(result);
        return result;
    }

    public SuspendLambdaContinuation(Continuation2 completion, i_2 context) {
        super(completion, context);
    }
}
