/*
 * Keeps the state of a suspended syncUser call on the owner repository, with two string fields
 * alongside the result and label. When resumed, it stores the value, sets the resumption bit and
 * calls syncUser again, passing itself.
 */
package app.flow.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairTransformContinuation extends ContinuationImpl {
   public String first;
   public Object result;
   public String second;
   public int label;
   public final DiaryRepository owner;
   public DiaryRepository transformer;

   public PairTransformContinuation(DiaryRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Marks the call as a resumption of the suspended call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.syncUser(null, null, this);
   }
}
