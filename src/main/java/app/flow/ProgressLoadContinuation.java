package app.flow;

import api.model.UnitSystem;
import diary.Diary;

import java.util.List;

public final class ProgressLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List entries;
    public List items;
    public List pending;
    public ProgressRepository repository;
    public Object result;
    public final /* synthetic */ ProgressRepository this$0;
    public Diary source;
    public int state;
    public UnitSystem target;

    public ProgressLoadContinuation(ProgressRepository progressRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = progressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption. refreshProgress receives null and false, so the saved
        // source, target and lists are kept in these fields.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.refreshProgress(null, false, this);
    }
}
