/*
 * Suspend lambda that restores a loaded note page. It reads the view model's current state and,
 * only if that state is PageLoaded, replaces it with a new PageLoaded that keeps the same note id,
 * takes the current note's text and sets false as the last flag. Both kinds run the same steps.
 * invoke makes a fresh instance on each call, so one object can be reused as a three-argument
 * function.
 */
package app.feature.notes;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import app.notes.model.Note;

public final class ErrorHandlerCoroutine
extends SuspendLambda
implements Function3<Object, Object, Object, Object> {
    /**
     * Only 0 and nonzero values are told apart; invoke maps any nonzero kind to 1.
     */
    public final int kind;
    public final NoteViewModel viewModel;

    public ErrorHandlerCoroutine(NoteViewModel noteViewModel, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.viewModel = noteViewModel;
    }

    /**
     * The first two arguments are not read; only the continuation is passed on to the new
     * instance.
     */
    @Override
    public final Object invoke(Object collector, Object cause, Object continuationArg) {
        int selected = this.kind;
        Continuation continuation = (Continuation)continuationArg;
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
                // Rethrows if the coroutine resumed with a failure result.
                kotlin.ResultKt.throwOnFailure(result);
                Object value = ((MutableStateFlow)noteViewModel.getStateFlow()).getValue();
                PageLoaded pageLoaded = value instanceof PageLoaded ? (PageLoaded)value : null;
                // Any other state, such as InitialUiState, is left unchanged.
                if (pageLoaded == null) return unit;
                Note note = noteViewModel.currentNote;
                // With no current note the text stays null, so the page is rebuilt with a null
                // text.
                if (note != null) {
                    text = note.getText();
                }
                noteViewModel.setState(new PageLoaded(pageLoaded.getNoteId(), text, false));
                return unit;
            }
            case 0: 
        }
        kotlin.ResultKt.throwOnFailure(result);
        Object value = ((MutableStateFlow)noteViewModel.getStateFlow()).getValue();
        PageLoaded pageLoaded = value instanceof PageLoaded ? (PageLoaded)value : null;
        if (pageLoaded == null) return unit;
        Note note = noteViewModel.currentNote;
        if (note != null) {
            text = note.getText();
        }
        noteViewModel.setState(new PageLoaded(pageLoaded.getNoteId(), text, false));
        return unit;
    }
}
