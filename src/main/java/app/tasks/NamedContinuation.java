/*
 * Continuation for SyncNode.syncUserProfile: resuming saves the result, sets the sign bit of label
 * and re-enters syncUserProfile with this$0, three null arguments and itself.
 */
package app.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import app.migration.SyncNode;

public final class NamedContinuation extends ContinuationImpl {
    public SyncNode L$0;
    public Function2 L$1;
    public String L$2;
    public Object result;
    public int label;
    public final SyncNode this$0;

    public NamedContinuation(SyncNode syncNode, Continuation continuation2) {
        super(continuation2);
        this.this$0 = syncNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the lower bits, e.g. label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return SyncNode.syncUserProfile(this.this$0, null, null, null, this);
    }
}
