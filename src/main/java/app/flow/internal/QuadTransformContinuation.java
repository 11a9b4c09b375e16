/*
 * Keeps the state of a suspended updateDiary call on the owner repository; on resumption it saves
 * the incoming value, sets the resumption bit and re-enters updateDiary with this object as its
 * continuation.
 */
package app.flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuadTransformContinuation extends ContinuationImpl {
   public String key;
   public Object result;
   public int label;
   public final DiaryRepository owner;
   public DiaryRepository transformer;

   public QuadTransformContinuation(DiaryRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Marks the call as a resumption of the suspended call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.updateDiary(null, null, null, null, this);
   }
}
