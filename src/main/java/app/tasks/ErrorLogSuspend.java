/*
 * Error handler taking a flow collector, a throwable and a continuation, which prints the
 * throwable's stack trace and then calls the captured two-argument callback with Boolean.FALSE.
 * invoke builds a new instance of the same kind, sets its throwable and runs invokeSuspend
 * directly with Unit, so the work finishes inside the call and Unit is returned. Six kinds exist;
 * all behave alike except kind 3, which passes null instead of the throwable as the callback's
 * second argument.
 */
package app.tasks;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ErrorLogSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Written by invoke on the new instance before invokeSuspend reads it; a null value here makes
     * printStackTrace throw NullPointerException.
     */
    public Throwable throwable;
    /**
     * Called as callback(FALSE, throwable) by every kind, or callback(FALSE, null) by kind 3; its
     * return value is ignored.
     */
    public final Function2 callback;
    /**
     * Values 0 through 4 have their own cases; any other value is copied as 5 by invoke, e.g. kind
     * 9 yields an instance of kind 5 that takes the default branch.
     */
    public final int kind;

    public ErrorLogSuspend(Function2 function2, Continuation continuation2, int i) {
        super(3, continuation2);
        this.kind = i;
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation continuation2 = (Continuation) obj3;
                // Each call gets a fresh instance bound to the given continuation, leaving this
                // instance's throwable field as it was.
                ErrorLogSuspend errorLogSuspend = new ErrorLogSuspend(this.callback, continuation2, 0);
                errorLogSuspend.throwable = th;
                Unit unit = Unit.INSTANCE;
                // Calling invokeSuspend directly with Unit runs the handler to completion before
                // invoke returns.
                errorLogSuspend.invokeSuspend(unit);
                return unit;
            case 1:
                FlowCollector flowCollector2 = (FlowCollector) obj;
                Throwable th2 = (Throwable) obj2;
                Continuation continuation22 = (Continuation) obj3;
                ErrorLogSuspend errorLogSuspend2 = new ErrorLogSuspend(this.callback, continuation22, 1);
                errorLogSuspend2.throwable = th2;
                Unit unit2 = Unit.INSTANCE;
                errorLogSuspend2.invokeSuspend(unit2);
                return unit2;
            case 2:
                FlowCollector flowCollector3 = (FlowCollector) obj;
                Throwable th3 = (Throwable) obj2;
                Continuation continuation23 = (Continuation) obj3;
                ErrorLogSuspend errorLogSuspend3 = new ErrorLogSuspend(this.callback, continuation23, 2);
                errorLogSuspend3.throwable = th3;
                Unit unit3 = Unit.INSTANCE;
                errorLogSuspend3.invokeSuspend(unit3);
                return unit3;
            case 3:
                FlowCollector flowCollector4 = (FlowCollector) obj;
                Throwable th4 = (Throwable) obj2;
                Continuation continuation24 = (Continuation) obj3;
                ErrorLogSuspend errorLogSuspend4 = new ErrorLogSuspend(this.callback, continuation24, 3);
                errorLogSuspend4.throwable = th4;
                Unit unit4 = Unit.INSTANCE;
                errorLogSuspend4.invokeSuspend(unit4);
                return unit4;
            case 4:
                FlowCollector flowCollector5 = (FlowCollector) obj;
                Throwable th5 = (Throwable) obj2;
                Continuation continuation25 = (Continuation) obj3;
                ErrorLogSuspend errorLogSuspend5 = new ErrorLogSuspend(this.callback, continuation25, 4);
                errorLogSuspend5.throwable = th5;
                Unit unit5 = Unit.INSTANCE;
                errorLogSuspend5.invokeSuspend(unit5);
                return unit5;
            // Covers kind 5 and any unlisted value, always producing an instance of kind 5.
            default:
                FlowCollector flowCollector6 = (FlowCollector) obj;
                Throwable th6 = (Throwable) obj2;
                Continuation continuation26 = (Continuation) obj3;
                ErrorLogSuspend errorLogSuspend6 = new ErrorLogSuspend(this.callback, continuation26, 5);
                errorLogSuspend6.throwable = th6;
                Unit unit6 = Unit.INSTANCE;
                errorLogSuspend6.invokeSuspend(unit6);
                return unit6;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The callback is read once up front and shared by all branches.
        Function2 function2 = this.callback;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only when the argument is a failed kotlin.Result; from invoke it is
                // Unit, so execution continues.
                kotlin.ResultKt.throwOnFailure(obj);
                Throwable th = this.throwable;
                th.printStackTrace();
                // The first argument is always Boolean.FALSE; the second is the same throwable
                // whose trace was just printed.
                function2.invoke(Boolean.FALSE, th);
                return unit;
            case 1:
                CoroutineSingletons coroutineState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Throwable th2 = this.throwable;
                th2.printStackTrace();
                function2.invoke(Boolean.FALSE, th2);
                return unit;
            case 2:
                CoroutineSingletons coroutineState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Throwable th3 = this.throwable;
                th3.printStackTrace();
                function2.invoke(Boolean.FALSE, th3);
                return unit;
            case 3:
                CoroutineSingletons coroutineState4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Kind 3 still prints the trace but, unlike the other kinds, gives the callback
                // null rather than the throwable.
                this.throwable.printStackTrace();
                function2.invoke(Boolean.FALSE, null);
                return unit;
            case 4:
                CoroutineSingletons coroutineState5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Throwable th4 = this.throwable;
                th4.printStackTrace();
                function2.invoke(Boolean.FALSE, th4);
                return unit;
            // Reached by kind 5 or any value outside 0 to 4; behaves the same as kinds 0, 1, 2 and
            // 4.
            default:
                CoroutineSingletons coroutineState6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Throwable th5 = this.throwable;
                th5.printStackTrace();
                function2.invoke(Boolean.FALSE, th5);
                return unit;
        }
    }
}
