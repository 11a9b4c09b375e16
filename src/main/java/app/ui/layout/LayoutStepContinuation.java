/*
 * Continuation that, when resumed, saves the result, sets the sign bit of label, and calls owner.l
 * with itself, handing control back to that method.
 */
package app.ui.layout;

import app.dispatch2.i_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutStepContinuation extends ContinuationImpl {

    public i_2 layout;
    public Object result;
    public int label;

    public final i_2 owner;

    public LayoutStepContinuation(i_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.l(this);
    }
}
