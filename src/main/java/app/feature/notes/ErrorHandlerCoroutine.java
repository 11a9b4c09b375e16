package app.feature.notes;

import functions.Function3;

import flow.MutableStateFlow;

import continuations.Continuation2;

import lambdas.SuspendLambda;

import base.Unit;

import app.notes.model.Note;

public final class ErrorHandlerCoroutine
extends SuspendLambda
implements Function3 {
    public final int kind;
    public final NoteViewModel viewModel;

    public ErrorHandlerCoroutine(NoteViewModel noteViewModel, Continuation2 continuation, int kind) {
        this.kind = kind;
        this.viewModel = noteViewModel;
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuationArg) {
        int selected = this.kind;
        Continuation2 continuation = (Continuation2)continuationArg;
        NoteViewModel noteViewModel = this.viewModel;
        switch (selected) {
            default: {
                ErrorHandlerCoroutine coroutine = new ErrorHandlerCoroutine(noteViewModel, continuation, 1);
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 0: 
        }
        ErrorHandlerCoroutine coroutine = new ErrorHandlerCoroutine(noteViewModel, continuation, 0);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        NoteViewModel noteViewModel = this.viewModel;
        String text = null;
        switch (this.kind) {
            default: {
                android.support.v4.media.session.a_2.L(result);
                Object value = ((MutableStateFlow)noteViewModel.state.flow).getValue();
                PageLoaded pageLoaded = value instanceof PageLoaded ? (PageLoaded)value : null;
                if (pageLoaded == null) return unit;
                Note note = noteViewModel.currentNote;
                if (note != null) {
                    text = note.text;
                }
                noteViewModel.setState(new PageLoaded(pageLoaded.noteId, text, false));
                return unit;
            }
            case 0: 
        }
        android.support.v4.media.session.a_2.L(result);
        Object value = ((MutableStateFlow)noteViewModel.state.flow).getValue();
        PageLoaded pageLoaded = value instanceof PageLoaded ? (PageLoaded)value : null;
        if (pageLoaded == null) return unit;
        Note note = noteViewModel.currentNote;
        if (note != null) {
            text = note.text;
        }
        noteViewModel.setState(new PageLoaded(pageLoaded.noteId, text, false));
        return unit;
    }
}
