package storage;

import app.dispatch2.MultiModeHandler;

public final class PreferenceReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final /* synthetic */ MultiModeHandler this$0;
    public MultiModeHandler stage;
    public int state;
    public Object result;

    public PreferenceReadContinuation(MultiModeHandler multiModeHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = multiModeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. fetchWithFlag receives false, and the saved stage is
        // the field above.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchWithFlag(false, this);
    }
}
