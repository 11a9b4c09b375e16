package storage;

import app.history.HistoryCutoff;

public final class SubscriptionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public final /* synthetic */ SubscriptionSource this$0;
    public HistoryCutoff source;
    public SubscriptionSource stage;
    public int state;
    public Object result;

    public SubscriptionContinuation(SubscriptionSource subscriptionSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = subscriptionSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. delete gets null, and the saved key,
        // HistoryCutoff source and stage are kept in these fields.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.delete(null, this);
    }
}
