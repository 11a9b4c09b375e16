/*
 * Keeps the state of a suspended DiaryCollector.emit call; on resumption it stores the result and
 * calls emit again, passing itself.
 */
package app.flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChunkEmitContinuation extends ContinuationImpl {
   public Object result;
   /**
    * Holds the suspension step; after the OR below, a label of 1 becomes -2147483647, with the low
    * bits unchanged.
    */
   public int label;
   public final DiaryCollector collector;

   public ChunkEmitContinuation(DiaryCollector collector, Continuation continuation) {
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
