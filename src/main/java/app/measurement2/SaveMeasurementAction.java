/*
 * Turns the text of the value and note fields into one UpdateMeasurement event for the view model
 * when run. Kind 0 reads the selected date from the screen state as a FilledState, and any other
 * kind reads it as an EmptyState. Both branches parse the value as a double and trim the note.
 * Each branch then sends date, value and note together, or sends nothing if a step fails.
 */
package app.measurement2;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class SaveMeasurementAction implements Function0 {
    public final int kind;
    public final MeasurementViewModel callback;
    public final MeasurementScreenState screenState;
    public final MutableState valueState;
    public final MutableState noteState;

    public SaveMeasurementAction(MeasurementViewModel callback, MeasurementScreenState screenState, MutableState valueState, MutableState noteState, int i) {
        this.kind = i;

        this.callback = callback;
        this.screenState = screenState;
        this.valueState = valueState;
        this.noteState = noteState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        MeasurementViewModel viewModel = this.callback;
        MeasurementScreenState screenState = this.screenState;
        State value = this.valueState;
        State note = this.noteState;
        // The kind must match the screen state's runtime type, otherwise the cast throws
        // ClassCastException, which the catch below handles like any other failure.
        switch (kind) {
            case 0:
                try {
                    // Double.parseDouble tolerates surrounding whitespace, so " 72.5 " gives 72.5,
                    // but an empty field or "72,5" throws NumberFormatException and no event is
                    // sent.
                    double parseDouble = Double.parseDouble(((TextFieldValue) value.getValue()).getText());
                    String trimmedNote = StringsKt.trim((CharSequence) ((TextFieldValue) note.getValue()).getText()).toString();
                    // A note of length 0 after trimming is sent as null, not as an empty string.
                    if (trimmedNote.length() == 0) {
                        trimmedNote = null;
                    }
                    viewModel.onEvent(new UpdateMeasurement(((FilledState) screenState).getSelectedDate(), parseDouble, trimmedNote));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            // Same steps as kind 0, differing only in casting the screen state to EmptyState for
            // the date.
            default:
                try {
                    double parseDouble2 = Double.parseDouble(((TextFieldValue) value.getValue()).getText());
                    String trimmedNote2 = StringsKt.trim((CharSequence) ((TextFieldValue) note.getValue()).getText()).toString();
                    if (trimmedNote2.length() == 0) {
                        trimmedNote2 = null;
                    }
                    viewModel.onEvent(new UpdateMeasurement(((EmptyState) screenState).getSelectedDate(), parseDouble2, trimmedNote2));
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
        }
        return unit;
    }
}
