package app.measurement2;

import kotlin.jvm.functions.Function0;

import a0.R0_2;
import a0.Y_2;

import a1.z_2;

import kotlin.Unit;

import Xb.m_2;

/**
 * Kind 0 saves a FilledState and any other kind an EmptyState. A mismatched screenState fails the
 * cast, and that failure is caught and printed.
 */
public final class SaveMeasurementAction implements Function0 {
    public final int kind;
    public final MeasurementViewModel callback;
    public final MeasurementScreenState screenState;
    public final Y_2 valueState;
    public final Y_2 noteState;

    public SaveMeasurementAction(MeasurementViewModel callback, MeasurementScreenState screenState, Y_2 valueState, Y_2 noteState, int i) {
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
        R0_2 value = this.valueState;
        R0_2 note = this.noteState;
        switch (kind) {
            case 0:
                try {
                    // Input like "12,5" or "abc" throws NumberFormatException, so no event is sent
                    // and only the stack trace is printed.
                    double parseDouble = Double.parseDouble(((z_2) value.getValue()).a.a);
                    String trimmedNote = m_2.k1(((z_2) note.getValue()).a.a).toString();
                    // A note of length 0 after k1 is sent as null, not as an empty string.
                    if (trimmedNote.length() == 0) {
                        trimmedNote = null;
                    }
                    viewModel.onEvent(new UpdateMeasurement(((FilledState) screenState).id, parseDouble, trimmedNote));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                try {
                    // The same parse-and-send steps as kind 0, but the id is read from an
                    // EmptyState.
                    double parseDouble2 = Double.parseDouble(((z_2) value.getValue()).a.a);
                    String trimmedNote2 = m_2.k1(((z_2) note.getValue()).a.a).toString();
                    if (trimmedNote2.length() == 0) {
                        trimmedNote2 = null;
                    }
                    viewModel.onEvent(new UpdateMeasurement(((EmptyState) screenState).id, parseDouble2, trimmedNote2));
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
        }
        return unit;
    }
}
