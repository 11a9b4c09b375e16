package storage;

import diary.DiaryRepository;

import java.util.Date;

public final class RecordSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Date date;
    public String key;
    public final /* synthetic */ DiaryRepository this$0;
    public DiaryRepository stage;
    public int state;
    public Object result;

    public RecordSaveContinuation(DiaryRepository multiHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = multiHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. fetchDiaryId receives null, and the saved key and date
        // stay in this object's fields.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchDiaryId(null, this);
    }
}
