package storage;

public final class TrialRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public final /* synthetic */ TrialSource this$0;
    public boolean force;
    public TrialSource stage;
    public int state;
    public Object result;

    public TrialRefreshContinuation(TrialSource trialSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = trialSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. refreshTrial receives false, and the saved key and
        // force flag are the fields above.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.refreshTrial(false, this);
    }
}
