/*
 * No-argument callback that forwards one fixed event to a NoteViewModel: kind 0 sends
 * DeleteClickEvent, any other kind sends BackClickEvent.
 */
package app.feature.notes;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ViewModelAction
implements Function0 {
    public final int kind;
    public final NoteViewModel viewModel;

    public ViewModelAction(NoteViewModel noteViewModel, int kind) {
        this.kind = kind;
        this.viewModel = noteViewModel;
    }

    @Override
    public final Object invoke() {
        int selected = this.kind;
        NoteViewModel noteViewModel = this.viewModel;
        switch (selected) {
            // The default branch covers every nonzero kind; kind 0 falls out of the switch to the
            // delete event below.
            default: {
                noteViewModel.onEvent(BackClickEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        noteViewModel.onEvent(DeleteClickEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
