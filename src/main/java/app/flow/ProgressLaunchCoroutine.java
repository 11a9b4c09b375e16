package app.flow;

import Ga.o_2;

import Zb.E_2;
import Zb.H_2;

import diary.Diary;
import ta.D_2;

/**
 * This two-argument block hands one scope to three child coroutines for the same diary, entry id
 * and reload flag.
 */
public final class ProgressLaunchCoroutine extends za.i_2 implements o_2 {
    public /* synthetic */ Object scope;
    public final /* synthetic */ String $diaryEntryId;
    public final /* synthetic */ boolean $okReloadList;
    public final /* synthetic */ Diary $diary;
    public final /* synthetic */ ProgressRepository this$0;

    public ProgressLaunchCoroutine(ProgressRepository progressRepository, Diary diary, String diaryEntryId, xa.d_2 continuation, boolean okReloadList) {
        super(2, continuation);
        this.$okReloadList = okReloadList;
        this.this$0 = progressRepository;
        this.$diaryEntryId = diaryEntryId;
        this.$diary = diary;
    }

    @Override
    public final xa.d_2 create(Object obj, xa.d_2 continuation) {
        // Each run needs its own instance carrying the captured diary, entry id and reload flag.
        // The scope is stored afterwards for invokeSuspend to read.
        ProgressLaunchCoroutine progressLaunchCoroutine = new ProgressLaunchCoroutine(this.this$0, this.$diary, this.$diaryEntryId, continuation, this.$okReloadList);
        progressLaunchCoroutine.scope = obj;
        return progressLaunchCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ya.a_2 coroutineState = ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.L(obj);
        E_2 coroutineScope = (E_2) this.scope;
        // All three get the same scope in this order. Only the result for the diary load is
        // returned.
        H_2.B(coroutineScope, null, null, new SaveDiaryEntryCoroutine(this.this$0, this.$diary, this.$diaryEntryId, null, this.$okReloadList), 3);
        H_2.B(coroutineScope, null, null, new CollectDiaryEntryCoroutine(this.this$0, this.$diary, this.$diaryEntryId, null, this.$okReloadList), 3);
        Object job = H_2.B(coroutineScope, null, null, new LoadDiaryCoroutine(this.this$0, this.$diary, null), 3);
        return job;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // This builds a fresh instance per call rather than reusing this one.
        return ((ProgressLaunchCoroutine) create((E_2) coroutineScope, (xa.d_2) continuation)).invokeSuspend(D_2.a);
    }
}
