/*
 * Coroutine body that takes a CoroutineScope and starts two child coroutines in it for a
 * RemoteConfigViewModel: one runs collectEvents and the other runs waitForSync. create stores the
 * scope in L$0, and invoke builds a fresh instance through create and runs it at once.
 * invokeSuspend then reads the scope back, launches both children and returns Unit without waiting
 * for either.
 */
package app.remoteconfig;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope handed to create; invokeSuspend casts it back to CoroutineScope, so it must be set
     * before the body runs.
     */
    public Object L$0;
    public final RemoteConfigViewModel this$0;

    public StartupCoroutine(RemoteConfigViewModel remoteConfigViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteConfigViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartupCoroutine startupCoroutine = new StartupCoroutine(this.this$0, continuation);
        startupCoroutine.L$0 = obj;
        return startupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartupCoroutine startupCoroutine = (StartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any child is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Neither launch adds context elements and both use the default start, so the children
        // inherit the scope's context and neither waits for the other.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> CollectEventsCoroutineKt.collectEvents(this.this$0, (Continuation) continuation));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> WaitForSyncCoroutineKt.waitForSync(this.this$0, (Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
