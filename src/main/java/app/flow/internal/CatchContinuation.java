package app.flow.internal;

import Ga.p_2;
import cc.h_2;
import ta.D_2;
import xa.d_2;
import app.coroutine.a_2;
import za.i_2;

/**
 * Three-argument error handler taking a collector, a throwable and a continuation. Every index
 * records the throwable through owner.crashlytics.
 */
public final class CatchContinuation extends i_2 implements p_2 {

   public Throwable error;
   public final int index;
   public final DiaryRepository owner;

   public CatchContinuation(DiaryRepository owner, d_2 continuation, int index) {
      super(3, continuation);
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object collectorArg, Object errorArg, Object continuationArg) {
      int index = this.index;
      h_2 collector = (h_2) collectorArg;
      Throwable error = (Throwable) errorArg;
      d_2 continuation = (d_2) continuationArg;
      // Each call builds a new handler instead of reusing this one, so the error field belongs to
      // a single invocation. Indices above 4 are passed on as 5.
      switch (index) {
         case 0: {
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 0);
            handler.error = error;
            D_2 unit = D_2.a;
            // The handler runs right away and its return value is ignored. The caller always gets
            // D_2.a, so the error is not rethrown here.
            handler.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 1);
            handler.error = error;
            D_2 unit = D_2.a;
            handler.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 2);
            handler.error = error;
            D_2 unit = D_2.a;
            handler.invokeSuspend(unit);
            return unit;
         }
         case 3: {
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 3);
            handler.error = error;
            D_2 unit = D_2.a;
            handler.invokeSuspend(unit);
            return unit;
         }
         case 4: {
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 4);
            handler.error = error;
            D_2 unit = D_2.a;
            handler.invokeSuspend(unit);
            return unit;
         }
         default: {
            CatchContinuation handler = new CatchContinuation(this.owner, continuation, 5);
            handler.error = error;
            D_2 unit = D_2.a;
            handler.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      D_2 unit = D_2.a;
      DiaryRepository owner = this.owner;
      // All branches behave the same way. The index only tells handler instances apart and does
      // not change what is done with the error.
      switch (index){
         case 0: {
            a_2 suspended = a_2.COROUTINE_SUSPENDED;
            android.support.v4.media.session.a_2.L(result);
            Throwable error = this.error;
            // Recording the error is the only action, so nothing past this handler receives the
            // throwable.
            owner.crashlytics.record(error);
            return unit;
         }
         case 1: {
            a_2 suspended = a_2.COROUTINE_SUSPENDED;
            android.support.v4.media.session.a_2.L(result);
            Throwable error = this.error;
            owner.crashlytics.record(error);
            return unit;
         }
         case 2: {
            a_2 suspended = a_2.COROUTINE_SUSPENDED;
            android.support.v4.media.session.a_2.L(result);
            Throwable error = this.error;
            owner.crashlytics.record(error);
            return unit;
         }
         case 3: {
            a_2 suspended = a_2.COROUTINE_SUSPENDED;
            android.support.v4.media.session.a_2.L(result);
            Throwable error = this.error;
            owner.crashlytics.record(error);
            return unit;
         }
         case 4: {
            a_2 suspended = a_2.COROUTINE_SUSPENDED;
            android.support.v4.media.session.a_2.L(result);
            Throwable error = this.error;
            owner.crashlytics.record(error);
            return unit;
         }
         default: {
            a_2 suspended = a_2.COROUTINE_SUSPENDED;
            android.support.v4.media.session.a_2.L(result);
            Throwable error = this.error;
            owner.crashlytics.record(error);
            return unit;
         }
      }

   }
}
