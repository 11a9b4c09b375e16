/*
 * Suspend lambda that requests focus on its stored FocusHandle once when it runs in a coroutine
 * scope.
 */
package app.feature.notes;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import focus.FocusHandle;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class NoteDetailsEffect
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final FocusHandle store;

    public NoteDetailsEffect(FocusHandle focusHandle, Continuation continuation) {
        super(2, continuation);
        this.store = focusHandle;
    }

    /**
     * Each launch gets a fresh instance that shares the same FocusHandle; the value argument is
     * not kept.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NoteDetailsEffect(this.store, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is only cast and passed to create; the new instance runs at once.
        return ((NoteDetailsEffect)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // requestFocus is called without suspending, so the lambda finishes in one step and
        // returns Unit.
        this.store.requestFocus();
        return Unit.INSTANCE;
    }
}
