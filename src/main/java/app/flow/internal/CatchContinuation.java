/*
 * Handles errors from a flow by recording them. invoke receives a collector, a Throwable and a
 * continuation, then creates a fresh handler carrying the same index and the error. It runs that
 * handler's invokeSuspend at once and returns Unit.INSTANCE. invokeSuspend first rethrows if the
 * resume result is a failure, then passes the stored error to recordException on the owner
 * repository's manager. Every index follows the same path in both methods, and the index is only
 * carried from one instance to the next.
 */
package app.flow.internal;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CatchContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {

   /**
    * Public and mutable: invoke writes it right after construction and invokeSuspend reads it, so
    * it must be set before invokeSuspend runs.
    */
   public Throwable error;
   /**
    * Fixed at construction. invoke copies 0 to 4 as they are and passes 5 for any other value, and
    * invokeSuspend handles 0 to 4 and every other value the same way.
    */
   public final int index;
   public final DiaryRepository owner;

   public CatchContinuation(DiaryRepository owner, Continuation continuation, int index) {
      // Arity 3 matches the three arguments of invoke: collector, error and continuation.
      super(3, continuation);
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object collectorArg, Object errorArg, Object continuationArg) {
      int index = this.index;
      FlowCollector collector = (FlowCollector) collectorArg;
      Throwable error = (Throwable) errorArg;
      Continuation continuation = (Continuation) continuationArg;
      switch (index) {
         case 0: {
            // Building a new instance for each error keeps this instance's error field untouched,
            // so two errors handled through the same lambda do not overwrite each other's stored
            // Throwable.
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 0);
            handler.error = error;
            Unit unit = Unit.INSTANCE;
            // The handler runs right away and its return value is ignored. The caller always gets
            // Unit.INSTANCE, so the error is not rethrown here.
            handler.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 1);
            handler.error = error;
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 2);
            handler.error = error;
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
         }
         case 3: {
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 3);
            handler.error = error;
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
         }
         case 4: {
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 4);
            handler.error = error;
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
         }
         default: {
            // Indexes outside 0 to 4 become 5 here; for example, index 9 yields a handler with
            // index 5, which still records the error the same way.
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 5);
            handler.error = error;
            Unit unit = Unit.INSTANCE;
            handler.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      DiaryRepository owner = this.owner;
      switch (index){
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume result is thrown here, before anything is recorded, so
            // recordException is skipped in that case.
            kotlin.ResultKt.throwOnFailure(result);
            Throwable error = this.error;
            owner.getCrashlyticsManager().recordException(error);
            return unit;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            Throwable error = this.error;
            owner.getCrashlyticsManager().recordException(error);
            return unit;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            Throwable error = this.error;
            owner.getCrashlyticsManager().recordException(error);
            return unit;
         }
         case 3: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            Throwable error = this.error;
            owner.getCrashlyticsManager().recordException(error);
            return unit;
         }
         case 4: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            Throwable error = this.error;
            owner.getCrashlyticsManager().recordException(error);
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            Throwable error = this.error;
            owner.getCrashlyticsManager().recordException(error);
            return unit;
         }
      }

   }
}
