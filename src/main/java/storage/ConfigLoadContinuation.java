/*
 * Holds the state of DispatchWrapper.retrieveVerificationToken while it is suspended. The key,
 * force, source and stage fields keep its saved values.
 */
package storage;

import app.dispatch2.DispatchWrapper;
import app.history.HistoryCutoff;

public final class ConfigLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean force;
    public String key;
    public final /* synthetic */ DispatchWrapper this$0;
    public HistoryCutoff source;
    public DispatchWrapper stage;
    public int state;
    public Object result;

    public ConfigLoadContinuation(DispatchWrapper dispatchWrapper, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dispatchWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. The arguments passed are null and false, and the values
        // saved before suspending stay in the fields.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.retrieveVerificationToken(null, false, this);
    }
}
