/*
 * Runs as a suspend lambda on a CoroutineScope and starts three sibling coroutines in that scope.
 * SaveDiaryEntryCoroutine and CollectDiaryEntryCoroutine get the diary, the entry id and the
 * reload flag, and LoadDiaryCoroutine gets the diary alone. invoke builds a fresh instance through
 * create, which copies the captured values and stores the scope, then runs invokeSuspend once with
 * Unit.
 */
package app.flow;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import diary.Diary;
import kotlin.Unit;

public final class ProgressLaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public /* synthetic */ Object scope;
    public final /* synthetic */ String $diaryEntryId;
    public final /* synthetic */ boolean $okReloadList;
    public final /* synthetic */ Diary $diary;
    public final /* synthetic */ ProgressRepository this$0;

    public ProgressLaunchCoroutine(ProgressRepository progressRepository, Diary diary, String diaryEntryId, kotlin.coroutines.Continuation continuation, boolean okReloadList) {
        super(2, continuation);
        this.$okReloadList = okReloadList;
        this.this$0 = progressRepository;
        this.$diaryEntryId = diaryEntryId;
        this.$diary = diary;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ProgressLaunchCoroutine progressLaunchCoroutine = new ProgressLaunchCoroutine(this.this$0, this.$diary, this.$diaryEntryId, continuation, this.$okReloadList);
        progressLaunchCoroutine.scope = obj;
        return progressLaunchCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure. Otherwise the body never suspends, because
        // launch returns at once.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Each launch uses the default start and adds nothing to the scope context. The three jobs
        // are therefore scheduled at once, run concurrently with no order among them, and become
        // children of the scope's job.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveDiaryEntryCoroutine(this.this$0, this.$diary, this.$diaryEntryId, null, this.$okReloadList));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectDiaryEntryCoroutine(this.this$0, this.$diary, this.$diaryEntryId, null, this.$okReloadList));
        Object job = BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDiaryCoroutine(this.this$0, this.$diary, null));
        // Only the third Job is returned. The first two can be reached only through the scope.
        return job;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ProgressLaunchCoroutine) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
