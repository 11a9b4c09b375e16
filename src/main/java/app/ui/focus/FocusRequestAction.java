/*
 * Zero-argument action that casts its stored i_2 to b_2 and calls a(8, false, true) on it,
 * returning Unit.
 */
package app.ui.focus;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.focus.b_2;

import r0.i_2;

import kotlin.Unit;

public final class FocusRequestAction implements Function0<Unit> {

    /**
     * Both case 0 and default make the same call, so every kind value leads to the same effect.
     */
    public final int kind;

    public final i_2 focusOwner;

    public FocusRequestAction(i_2 focusOwner, int kind) {
        this.kind = kind;
        this.focusOwner = focusOwner;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                b_2 target = (b_2) focusOwner;
                target.a(8, false, true);

                return Unit.INSTANCE;
            default:
                b_2 owner = (b_2) focusOwner;
                owner.a(8, false, true);

                return Unit.INSTANCE;
        }
    }
}
