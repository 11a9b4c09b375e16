/*
 * Clears the Long preference named "timer_last_end" as a suspend lambda over a MutablePreferences.
 * invoke casts its arguments, has create produce a copy bound to the preferences through scope,
 * and runs the copy's invokeSuspend, which removes that entry and returns Unit.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import androidx.datastore.preferences.core.PreferencesKeys;

public final class ShowTimerLastEnd extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    /**
     * Whatever arity is given here, copies from create use 2.
     */
    public ShowTimerLastEnd(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ShowTimerLastEnd e = new ShowTimerLastEnd(2, continuation);
        e.scope = obj;
        return e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowTimerLastEnd) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        MutablePreferences prefs = (MutablePreferences) scope;

        // The entry is deleted, not set to a value.
        prefs.remove(PreferencesKeys.longKey("timer_last_end"));

        return Unit.INSTANCE;
    }
}
