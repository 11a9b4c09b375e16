/*
 * Error handler taking a flow collector, a throwable and a continuation, which hands the throwable
 * to the captured scope's ErrorReporter. invoke builds a fresh instance of the same kind, stores
 * the throwable in it and runs invokeSuspend at once, so the handling finishes inside the call and
 * Unit is returned. Kind 0 also prints the stack trace; the other kinds only report.
 */
package app.tasks;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.reporting.CollectorScope;
import app.reporting.ErrorReporter;

public final class ErrorHandlerSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the fresh instance just before invokeSuspend; it stays null on an instance
     * built only through the constructor.
     */
    public Throwable throwable;
    public final CollectorScope collectorScope;
    /**
     * Selects the branch: 0 and 1 have their own cases, and any other value behaves as 2, since
     * invoke copies such instances with kind 2.
     */
    public final int kind;

    public ErrorHandlerSuspend(CollectorScope collectorScope, Continuation continuation2, int i) {
        super(3, continuation2);
        this.kind = i;
        this.collectorScope = collectorScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation continuation2 = (Continuation) obj3;
                // A new instance per call leaves this instance's throwable field unchanged.
                ErrorHandlerSuspend errorHandlerSuspend = new ErrorHandlerSuspend(this.collectorScope, continuation2, 0);
                errorHandlerSuspend.throwable = th;
                Unit unit = Unit.INSTANCE;
                errorHandlerSuspend.invokeSuspend(unit);
                return unit;
            case 1:
                FlowCollector flowCollector2 = (FlowCollector) obj;
                Throwable th2 = (Throwable) obj2;
                Continuation continuation22 = (Continuation) obj3;
                ErrorHandlerSuspend errorHandlerSuspend2 = new ErrorHandlerSuspend(this.collectorScope, continuation22, 1);
                errorHandlerSuspend2.throwable = th2;
                Unit unit2 = Unit.INSTANCE;
                errorHandlerSuspend2.invokeSuspend(unit2);
                return unit2;
            default:
                FlowCollector flowCollector3 = (FlowCollector) obj;
                Throwable th3 = (Throwable) obj2;
                Continuation continuation23 = (Continuation) obj3;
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
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the argument is a failed kotlin.Result; invoke passes Unit, so on
                // that path this step does nothing.
                kotlin.ResultKt.throwOnFailure(obj);
                Throwable th = this.throwable;
                // Kind 0 prints the trace before reporting; collectorScope must be an
                // ErrorReporter or the cast throws ClassCastException.
                th.printStackTrace();
                ((ErrorReporter) this.collectorScope).reportError(th);
                return unit;
            case 1:
                CoroutineSingletons coroutineState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ((ErrorReporter) this.collectorScope).reportError(this.throwable);
                return unit;
            default:
                CoroutineSingletons coroutineState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ((ErrorReporter) this.collectorScope).reportError(this.throwable);
                return unit;
        }
    }
}
