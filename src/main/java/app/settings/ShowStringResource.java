/*
 * Deletes the String preference whose key name is given at construction, as a suspend lambda over
 * a MutablePreferences. invoke makes a copy through create with scope set to the preferences, and
 * the copy's invokeSuspend builds the key from the stored name and removes that entry, returning
 * Unit.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

import androidx.datastore.preferences.core.PreferencesKeys;

public final class ShowStringResource extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    /**
     * Name of the entry, turned into a String key with PreferencesKeys.stringKey at each run.
     */
    public final String key;

    public ShowStringResource(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ShowStringResource e = new ShowStringResource(this.key, continuation);
        e.scope = obj;
        return e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowStringResource) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        MutablePreferences prefs = (MutablePreferences) scope;

        // The entry is removed rather than written; no value is stored for this key.
        prefs.remove(PreferencesKeys.stringKey(this.key));

        return Unit.INSTANCE;
    }
}
