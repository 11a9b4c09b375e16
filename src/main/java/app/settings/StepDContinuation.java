/*
 * Continuation tied to SettingsStore.readLong: on resume it stores the result, sets label's sign
 * bit (0 becomes -2147483648), and calls readLong again with null and this continuation.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepDContinuation extends ContinuationImpl {

    public Preferences.Key callback;
    public Object result;
    public int label;

    public final SettingsStore owner;

    public StepDContinuation(SettingsStore owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.readLong(null, this);
    }
}
