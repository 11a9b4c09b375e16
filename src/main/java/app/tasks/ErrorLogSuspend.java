package app.tasks;

import app.continuation.Continuation2;
import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.flow.FlowCollector;
import app.functions.Function2;
import app.functions.Function3;
import app.coroutine.CoroutineState;

/**
 * Flow error handler that passes failures to callback. kind picks one of six variants, and every
 * spawned copy shares callback.
 */
public final class ErrorLogSuspend extends SuspendLambda implements Function3 {
    public Throwable throwable;
    public final Function2 callback;
    public final int kind;

    public ErrorLogSuspend(Function2 function2, Continuation2 continuation2, int i) {
        super(3, continuation2);
        this.kind = i;
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance and runs it at once, returning Unit. The collector
        // argument is unused.
        switch (this.kind) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation2 continuation2 = (Continuation2) obj3;
                ErrorLogSuspend errorLogSuspend = new ErrorLogSuspend(this.callback, continuation2, 0);
                errorLogSuspend.throwable = th;
                Unit unit = Unit.INSTANCE;
                errorLogSuspend.invokeSuspend(unit);
                return unit;
            case 1:
                FlowCollector flowCollector2 = (FlowCollector) obj;
                Throwable th2 = (Throwable) obj2;
                Continuation2 continuation22 = (Continuation2) obj3;
                ErrorLogSuspend errorLogSuspend2 = new ErrorLogSuspend(this.callback, continuation22, 1);
                errorLogSuspend2.throwable = th2;
                Unit unit2 = Unit.INSTANCE;
                errorLogSuspend2.invokeSuspend(unit2);
                return unit2;
            case 2:
                FlowCollector flowCollector3 = (FlowCollector) obj;
                Throwable th3 = (Throwable) obj2;
                Continuation2 continuation23 = (Continuation2) obj3;
                ErrorLogSuspend errorLogSuspend3 = new ErrorLogSuspend(this.callback, continuation23, 2);
                errorLogSuspend3.throwable = th3;
                Unit unit3 = Unit.INSTANCE;
                errorLogSuspend3.invokeSuspend(unit3);
                return unit3;
            case 3:
                FlowCollector flowCollector4 = (FlowCollector) obj;
                Throwable th4 = (Throwable) obj2;
                Continuation2 continuation24 = (Continuation2) obj3;
                ErrorLogSuspend errorLogSuspend4 = new ErrorLogSuspend(this.callback, continuation24, 3);
                errorLogSuspend4.throwable = th4;
                Unit unit4 = Unit.INSTANCE;
                errorLogSuspend4.invokeSuspend(unit4);
                return unit4;
            case 4:
                FlowCollector flowCollector5 = (FlowCollector) obj;
                Throwable th5 = (Throwable) obj2;
                Continuation2 continuation25 = (Continuation2) obj3;
                ErrorLogSuspend errorLogSuspend5 = new ErrorLogSuspend(this.callback, continuation25, 4);
                errorLogSuspend5.throwable = th5;
                Unit unit5 = Unit.INSTANCE;
                errorLogSuspend5.invokeSuspend(unit5);
                return unit5;
            default:
                FlowCollector flowCollector6 = (FlowCollector) obj;
                Throwable th6 = (Throwable) obj2;
                Continuation2 continuation26 = (Continuation2) obj3;
                // Any kind not matched above becomes 5 in the copy. For example, kind 7 spawns
                // kind 5.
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
        // callback always gets Boolean.FALSE first and the throwable second, except in kind 3.
        Function2 function2 = this.callback;
        switch (this.kind) {
            case 0:
                CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.L(obj);
                Throwable th = this.throwable;
                // If the throwable is null, printStackTrace throws NullPointerException in every
                // kind.
                th.printStackTrace();
                function2.invoke(Boolean.FALSE, th);
                return unit;
            case 1:
                CoroutineState coroutineState2 = CoroutineState.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.L(obj);
                Throwable th2 = this.throwable;
                th2.printStackTrace();
                function2.invoke(Boolean.FALSE, th2);
                return unit;
            case 2:
                CoroutineState coroutineState3 = CoroutineState.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.L(obj);
                Throwable th3 = this.throwable;
                th3.printStackTrace();
                function2.invoke(Boolean.FALSE, th3);
                return unit;
            case 3:
                CoroutineState coroutineState4 = CoroutineState.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.L(obj);
                // Kind 3 prints the trace but passes null to callback instead of the throwable.
                this.throwable.printStackTrace();
                function2.invoke(Boolean.FALSE, null);
                return unit;
            case 4:
                CoroutineState coroutineState5 = CoroutineState.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.L(obj);
                Throwable th4 = this.throwable;
                th4.printStackTrace();
                function2.invoke(Boolean.FALSE, th4);
                return unit;
            default:
                CoroutineState coroutineState6 = CoroutineState.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.L(obj);
                Throwable th5 = this.throwable;
                th5.printStackTrace();
                function2.invoke(Boolean.FALSE, th5);
                return unit;
        }
    }
}
