package app.tasks;

import app.continuation.Continuation2;
import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.flow.FlowCollector;
import app.functions.Function3;
import app.coroutine.CoroutineState;
import app.reporting.CollectorScope;
import app.reporting.ErrorReporter;

/**
 * Three-argument flow error handler. kind picks the variant, and collectorScope must be an
 * ErrorReporter when the body runs.
 */
public final class ErrorHandlerSuspend extends SuspendLambda implements Function3 {
    public Throwable throwable;
    public final CollectorScope collectorScope;
    public final int kind;

    public ErrorHandlerSuspend(CollectorScope collectorScope, Continuation2 continuation2, int i) {
        super(3, continuation2);
        this.kind = i;
        this.collectorScope = collectorScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance with the same kind and runs it at once, returning
        // Unit. The collector argument is unused.
        switch (this.kind) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation2 continuation2 = (Continuation2) obj3;
                ErrorHandlerSuspend errorHandlerSuspend = new ErrorHandlerSuspend(this.collectorScope, continuation2, 0);
                // The throwable is set before invokeSuspend. If it is null, kind 0 throws at
                // printStackTrace, while kinds 1 and 2 report null.
                errorHandlerSuspend.throwable = th;
                Unit unit = Unit.INSTANCE;
                errorHandlerSuspend.invokeSuspend(unit);
                return unit;
            case 1:
                FlowCollector flowCollector2 = (FlowCollector) obj;
                Throwable th2 = (Throwable) obj2;
                Continuation2 continuation22 = (Continuation2) obj3;
                ErrorHandlerSuspend errorHandlerSuspend2 = new ErrorHandlerSuspend(this.collectorScope, continuation22, 1);
                errorHandlerSuspend2.throwable = th2;
                Unit unit2 = Unit.INSTANCE;
                errorHandlerSuspend2.invokeSuspend(unit2);
                return unit2;
            default:
                FlowCollector flowCollector3 = (FlowCollector) obj;
                Throwable th3 = (Throwable) obj2;
                Continuation2 continuation23 = (Continuation2) obj3;
                ErrorHandlerSuspend errorHandlerSuspend3 = new ErrorHandlerSuspend(this.collectorScope, continuation23, 2);
                errorHandlerSuspend3.throwable = th3;
                Unit unit3 = Unit.INSTANCE;
                errorHandlerSuspend3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.L(obj);
                // Only kind 0 prints the stack trace. Kinds 1 and 2 only report.
                Throwable th = this.throwable;
                th.printStackTrace();
                ((ErrorReporter) this.collectorScope).reportError(th);
                return unit;
            case 1:
                CoroutineState coroutineState2 = CoroutineState.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.L(obj);
                ((ErrorReporter) this.collectorScope).reportError(this.throwable);
                return unit;
            default:
                CoroutineState coroutineState3 = CoroutineState.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.L(obj);
                ((ErrorReporter) this.collectorScope).reportError(this.throwable);
                return unit;
        }
    }
}
