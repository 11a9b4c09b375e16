package storage;

import app.language.LanguageProvider;

public final class TrialRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public final /* synthetic */ LanguageProvider this$0;
    public boolean force;
    public LanguageProvider stage;
    public int state;
    public Object result;

    public TrialRefreshContinuation(LanguageProvider trialSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = trialSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. getWorkouts receives false, and the saved key and
        // force flag are the fields above.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getWorkouts(false, this);
    }
}
