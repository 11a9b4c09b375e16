/*
 * Continuation state for a suspending call to DispatchingCollector.handleList. When resumed, it
 * stores the result, marks its state bits and calls handleList again with itself, so that call
 * continues where it suspended.
 */
package app.measurement2;

import java.util.List;

import api.model.UnitSystem;

import app.diary.measurements.DispatchingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingLoader extends ContinuationImpl {

    public final DispatchingCollector loader;
    public Object result;
    public int stateBits;
    public UnitSystem collector;
    public List items;
    public DispatchingCollector source;

    public SuspendingLoader(DispatchingCollector measurementsViewModel, Continuation continuation) {
        super(continuation);
        this.loader = measurementsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine state-machine convention that marks
        // this object as a resumed continuation rather than a fresh call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.loader.handleList(null, this);
    }
}
