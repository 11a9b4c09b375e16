/*
 * Coroutine continuation for NoteSyncFlow.filterAndPublish that holds the saved flow, the result
 * and the label, so a suspended call can resume where it stopped.
 */
package app.stats2;

import coroutines.ContinuationHandle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import notes.sync.NoteSyncFlow;

public final class GraphContinuation extends ContinuationImpl {
    public final NoteSyncFlow owner;

    public NoteSyncFlow savedFlow;
    public Object result;
    public int label;

    public GraphContinuation(final NoteSyncFlow target, final ContinuationHandle continuation) {
        super(continuation);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object sendToken) {
        this.result = sendToken;
        // Setting the sign bit of label signals, by the Kotlin coroutine convention, that this
        // call resumes an existing continuation rather than starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.filterAndPublish(null, this);
    }
}
