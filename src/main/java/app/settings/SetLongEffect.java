/*
 * Puts one Long into a MutablePreferences under a given key, packaged as a suspend lambda taking
 * the preferences and a continuation. invoke copies the instance through create, binding the
 * preferences to scope, and the copy's invokeSuspend performs a single set and returns Unit.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

public final class SetLongEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public final Long value;

    public final Preferences.Key callback;

    /**
     * Value and key are final, so every copy made by create writes the same pair.
     */
    public SetLongEffect(Long l, Preferences.Key preferenceKey, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = l;
        this.callback = preferenceKey;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetLongEffect e = new SetLongEffect(this.value, this.callback, continuation);
        e.scope = obj;
        return e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLongEffect) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resume is thrown here instead of proceeding to the write.
        kotlin.ResultKt.throwOnFailure(result);

        MutablePreferences prefs = (MutablePreferences) scope;

        Preferences.Key key = this.callback;
        Long value = this.value;

        prefs.getClass();
        prefs.set(key, value);

        return Unit.INSTANCE;
    }
}
