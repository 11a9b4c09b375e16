/*
 * Stores one Integer under a preference key inside a DataStore edit. Each invoke call works on a
 * new instance from create, which copies value and key and records the MutablePreferences in
 * scope. invokeSuspend rethrows a failed resume result, writes the value and finishes with Unit in
 * one step.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

public final class SetIntegerEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public final Integer value;

    public final Preferences.Key callback;

    public SetIntegerEffect(Integer i, Preferences.Key preferenceKey, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = i;
        this.callback = preferenceKey;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy gets its own continuation, while this instance's fields stay untouched, so one
        // instance can be invoked repeatedly.
        SetIntegerEffect e = new SetIntegerEffect(this.value, this.callback, continuation);
        e.scope = obj;
        return e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetIntegerEffect) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        MutablePreferences prefs = (MutablePreferences) scope;

        Preferences.Key key = this.callback;
        Integer value = this.value;

        // Throws NullPointerException when scope was never set, as it is only assigned in create.
        prefs.getClass();
        prefs.set(key, value);

        return Unit.INSTANCE;
    }
}
