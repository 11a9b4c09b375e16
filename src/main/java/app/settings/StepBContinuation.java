package app.settings;

import f2.e_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for readInt. Resuming re-enters readInt with this object, which carries its state.
 */
public final class StepBContinuation extends ContinuationImpl {

    public e_2 callback;
    public Object result;
    public int label;

    public final SettingsStore owner;

    public StepBContinuation(SettingsStore owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label to mark a resume.
        label |= Integer.MIN_VALUE;
        return owner.readInt(null, this);
    }
}
