package app.flow.internal;

import za.c_2;
import xa.d_2;

/**
 * Saved state of a suspended DiaryCollector.emit; invokeSuspend re-enters emit with this object to
 * continue.
 */
public final class TakeEmitContinuation extends c_2 {
   public Object result;
   public int label;
   public final DiaryCollector collector;

   public TakeEmitContinuation(DiaryCollector collector, d_2 continuation) {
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
