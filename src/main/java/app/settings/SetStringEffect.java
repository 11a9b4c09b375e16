/*
 * Sets or clears one String entry in a DataStore MutablePreferences as a two-argument suspend
 * lambda. invoke casts the preferences and continuation, has create produce a copy that holds the
 * same string and key with scope pointing at the preferences, and runs it; invokeSuspend edits the
 * entry in one step and returns Unit.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

public final class SetStringEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public final String value;

    public final Preferences.Key callback;

    /**
     * str may be null; invokeSuspend handles that case separately from a non-null string.
     */
    public SetStringEffect(String str, Preferences.Key preferenceKey, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = str;
        this.callback = preferenceKey;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetStringEffect e = new SetStringEffect(this.value, this.callback, continuation);
        e.scope = obj;
        return e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStringEffect) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result carries a failure, so no edit happens in that case.
        kotlin.ResultKt.throwOnFailure(result);

        MutablePreferences prefs = (MutablePreferences) scope;

        Preferences.Key key = this.callback;
        String value = this.value;

        // A null value removes the entry.
        if (value == null) {
            prefs.remove(key);
        } else {
            // Only the non-null branch needs this null check on prefs before set.
            prefs.getClass();
            prefs.set(key, value);
        }

        return Unit.INSTANCE;
    }
}
