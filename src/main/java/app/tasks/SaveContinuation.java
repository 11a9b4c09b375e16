/*
 * Continuation for SyncNode.replaceMeasurementsFor: resuming stores the result, marks label with
 * its sign bit and calls replaceMeasurementsFor with this$0, two null arguments and itself,
 * returning what it returns.
 */
package app.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import app.migration.SyncNode;

public final class SaveContinuation extends ContinuationImpl {
    public SyncNode L$0;
    public Function2 L$1;
    public Object result;
    public int label;
    public final SyncNode this$0;

    public SaveContinuation(SyncNode syncNode, Continuation continuation2) {
        super(continuation2);
        this.this$0 = syncNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 0 becomes Integer.MIN_VALUE, which is -2147483648.
        this.label |= Integer.MIN_VALUE;
        return SyncNode.replaceMeasurementsFor(this.this$0, null, null, this);
    }
}
