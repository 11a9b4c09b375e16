/*
 * Writes one Boolean into a DataStore MutablePreferences under a key fixed at construction, as a
 * two-argument suspend lambda. invoke casts its arguments, has create build a fresh copy carrying
 * the same value and key with scope set to the preferences, then runs that copy's invokeSuspend,
 * which stores the pair and returns Unit without suspending.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

public final class SetBooleanEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public final Boolean value;

    public final Preferences.Key callback;

    /**
     * Arity 2 matches the (preferences, continuation) pair that invoke receives.
     */
    public SetBooleanEffect(Boolean bool, Preferences.Key preferenceKey, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = bool;
        this.callback = preferenceKey;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetBooleanEffect e = new SetBooleanEffect(this.value, this.callback, continuation);
        e.scope = obj;
        return e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument that is not a MutablePreferences fails with ClassCastException here,
        // before anything is written.
        return ((SetBooleanEffect) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        MutablePreferences prefs = (MutablePreferences) scope;

        Preferences.Key key = this.callback;
        Boolean value = this.value;

        // getClass() serves as a null check, so a null scope throws NullPointerException before
        // set runs.
        prefs.getClass();
        prefs.set(key, value);

        return Unit.INSTANCE;
    }
}
