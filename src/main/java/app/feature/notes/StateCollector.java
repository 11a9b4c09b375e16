/*
 * Flow collector bound to a NoteViewModel whose emit either navigates up or loads an emitted note,
 * chosen by kind.
 */
package app.feature.notes;

import app.notes.model.Note;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class StateCollector
implements FlowCollector {
    public final int kind;
    public final NoteViewModel viewModel;

    public StateCollector(NoteViewModel noteViewModel, int kind) {
        this.kind = kind;
        this.viewModel = noteViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Kinds 0, 1 and 2 all navigate up and ignore the value (kind 1 falls out of the switch);
        // any other kind casts the value to Note.
        int selected = this.kind;
        switch (selected) {
            case 0: {
                this.viewModel.composeNavigator.navigateUp();
                return Unit.INSTANCE;
            }
            default: {
                Note note = (Note)value;
                NoteViewModel noteViewModel = this.viewModel;
                // currentNote is stored before the state is set, so later readers such as
                // ErrorHandlerCoroutine see the text of this same note.
                noteViewModel.currentNote = note;
                noteViewModel.setState(new PageLoaded(note.getId(), note.getText(), false));
                return Unit.INSTANCE;
            }
            case 2: {
                this.viewModel.composeNavigator.navigateUp();
                return Unit.INSTANCE;
            }
            case 1: 
        }
        this.viewModel.composeNavigator.navigateUp();
        return Unit.INSTANCE;
    }
}
