/*
 * Carries MultiHandler.fetchDiaryId across a suspension, with the key, date and stage fields
 * holding its saved values. invokeSuspend records the resumed value, flags a resumption through
 * the sign bit of state, and calls fetchDiaryId again with null.
 */
package storage;

import app.dispatch.MultiHandler;

import java.util.Date;

public final class RecordSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Date date;
    public String key;
    public final /* synthetic */ MultiHandler this$0;
    public MultiHandler stage;
    public int state;
    public Object result;

    public RecordSaveContinuation(MultiHandler multiHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = multiHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchDiaryId(null, this);
    }
}
