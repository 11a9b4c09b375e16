package app.feature.notes;

import functions.Function2;

import coroutines.CoroutineScope;

import focus.FocusHandle;

import continuations.Continuation2;

import lambdas.SuspendLambda;

import base.Unit;

public final class NoteDetailsEffect
extends SuspendLambda
implements Function2 {
    public final FocusHandle store;

    public NoteDetailsEffect(FocusHandle focusHandle, Continuation2 continuation) {
        this.store = focusHandle;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new NoteDetailsEffect(this.store, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NoteDetailsEffect)this.create((CoroutineScope)scope, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        android.support.v4.media.session.a_2.L(result);
        this.store.requestFocus();
        return Unit.INSTANCE;
    }
}
