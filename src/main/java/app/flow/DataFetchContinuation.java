package app.flow;

import diary.Diary;

/**
 * Holds the saved state of one fetchData call between suspensions.
 */
public final class DataFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ProgressRepository repository;
    public Object result;
    public final /* synthetic */ ProgressRepository this$0;
    public Diary source;
    public boolean reload;
    public int state;

    public DataFetchContinuation(ProgressRepository progressRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = progressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption. refreshProgress gets null and false here, and the
        // saved inputs are the fields above.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.refreshProgress(null, false, this);
    }
}
