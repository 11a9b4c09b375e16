package app.remoteconfig;

import async.CoroutineScope;
import async.CoroutineBuildersKt;

import base.Unit;

import continuations.SuspendLambda;

import coroutines.Continuation;

import functions.Function2;

import app.coroutine.CoroutineState;

/**
 * Starts two child coroutines in the given scope and returns without waiting for either.
 */
public final class StartupCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final RemoteConfigViewModel this$0;

    public StartupCoroutine(RemoteConfigViewModel remoteConfigViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteConfigViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartupCoroutine startupCoroutine = new StartupCoroutine(this.this$0, continuation);
        // The scope given to create is kept in L$0 and read back in invokeSuspend.
        startupCoroutine.L$0 = obj;
        return startupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartupCoroutine startupCoroutine = (StartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends and always ends in Unit, so Unit is returned directly.
        startupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.L(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Each launch starts its own child, and neither waits on the other here.
        CoroutineBuildersKt.launch(coroutineScope, null, null, new CollectEventsCoroutine(this.this$0, null), 3);
        CoroutineBuildersKt.launch(coroutineScope, null, null, new WaitForSyncCoroutine(this.this$0, null), 3);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
