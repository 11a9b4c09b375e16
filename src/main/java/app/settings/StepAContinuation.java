/*
 * Continuation tied to SettingsStore.readString: when resumed it stores the result, sets the sign
 * bit of label (1 becomes -2147483647), and re-enters readString with null as first argument and
 * itself.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepAContinuation extends ContinuationImpl {

    public Preferences.Key callback;
    public Object result;
    public int label;

    public final SettingsStore owner;

    public StepAContinuation(SettingsStore owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.readString(null, this);
    }
}
