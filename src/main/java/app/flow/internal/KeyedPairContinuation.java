/*
 * Keeps the state of a suspended getDiary call on the owner repository; invokeSuspend records the
 * resume value, sets the resumption bit and calls getDiary again with this object, so the owner's
 * call can continue from its saved label.
 */
package app.flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedPairContinuation extends ContinuationImpl {
   public String key;
   public Object result;
   public int label;
   public final DiaryRepository owner;
   public DiaryRepository transformer;

   public KeyedPairContinuation(DiaryRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Marks the call as a resumption of the suspended call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.getDiary(null, null, this);
   }
}
