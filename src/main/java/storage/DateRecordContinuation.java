package storage;

import java.util.Date;

public final class DateRecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Date date;
    public DateStore current;
    public final /* synthetic */ DateStore this$0;
    public String key;
    public Object result;
    public int state;

    public DateRecordContinuation(DateStore dateStore, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = dateStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. loadWorkouts gets a null date, and the saved key and date
        // live in these fields.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadWorkouts(null, this);
    }
}
