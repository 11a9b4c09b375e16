/*
 * Keeps the state of a suspended CombinedFlowCollector.emit call; on resumption it saves the
 * result and calls emit again, passing itself as the continuation.
 */
package app.flow.internal;

import app.sync.CombinedFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupEmitContinuation extends ContinuationImpl {
   public Object result;
   /**
    * Holds the suspension step; after the OR below, a label of 1 becomes -2147483647, with the low
    * bits unchanged.
    */
   public int label;
   public final CombinedFlowCollector collector;

   public GroupEmitContinuation(CombinedFlowCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Marks the call as a resumption of the suspended emit.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
