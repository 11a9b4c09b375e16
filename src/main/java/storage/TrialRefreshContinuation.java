package storage;

public final class TrialRefreshContinuation extends za.c_2 {
    public String key;
    public final /* synthetic */ TrialSource this$0;
    public boolean force;
    public TrialSource stage;
    public int state;
    public Object result;

    public TrialRefreshContinuation(TrialSource trialSource, za.c_2 continuation) {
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
