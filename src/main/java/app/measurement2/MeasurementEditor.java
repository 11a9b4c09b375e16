/*
 * Adapts a two-argument call from composer code into a single call to J3.e_2.j that forwards seven
 * captured values. The constructor stores a diary id, a date, two z_2 states and three callbacks.
 * invoke reads them back in that order and casts its first argument to the composer. It then
 * passes all of them on, with flags computed by d_2.X, and returns Unit.
 */
package app.measurement2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import a0.d_2;
import a0.m_2;

import a1.z_2;

import kotlinx.datetime.LocalDate;

import kotlin.Unit;

public final class MeasurementEditor implements Function2 {
    public final String diaryId;
    public final LocalDate date;
    public final z_2 valueState;
    public final z_2 noteState;
    public final Function0 onSave;
    public final Function1 onPick;
    public final Function1 onDismiss;

    /**
     * The trailing int parameter is accepted but not stored, so it has no effect on invoke.
     */
    public MeasurementEditor(String diaryId, LocalDate date, z_2 valueState, z_2 noteState, Function0 onSave, Function1 onPick, Function1 onDismiss, int i) {

        this.diaryId = diaryId;
        this.date = date;
        this.valueState = valueState;
        this.noteState = noteState;
        this.onSave = onSave;
        this.onPick = onPick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        // The flags come from d_2.X on a fixed constant and not from the incoming Integer, which
        // is cast only so that a non-Integer argument fails here.
        int flags = d_2.X(1769473);

        String diaryId = this.diaryId;
        LocalDate date = this.date;
        z_2 valueState = this.valueState;
        z_2 noteState = this.noteState;
        Function0 onSave = this.onSave;
        Function1 onPick = this.onPick;
        Function1 onDismiss = this.onDismiss;
        J3.e_2.j(diaryId, date, valueState, noteState, onSave, onPick, onDismiss, composer, flags);
        return unit;
    }
}
