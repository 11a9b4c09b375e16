/*
 * Holds the suspended state of a PaywallCollector.isSubscriptionDisabled call: the value it
 * resumes with, its state label, a saved collector and the owning collector.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RestartContinuation extends ContinuationImpl {
    public PaywallCollector L$0;
    public Object result;
    public int label;
    public final PaywallCollector this$0;

    public RestartContinuation(PaywallCollector paywallCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = paywallCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets isSubscriptionDisabled, re-entered with this object,
        // recognise it as its own resumed continuation rather than a new caller's.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isSubscriptionDisabled(null, this);
    }
}
