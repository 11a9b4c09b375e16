/*
 * Compose content for the delete-set icon: invoke gets a painter from J_2.I for a fixed id, takes
 * a W_2 from k(Y_2.a), and hands the painter, the text "Delete set icon" and W_2.d() to I0.a.
 */
package app.workout4;

import Na.J_2;

import S.I0;
import S.W_2;
import S.Y_2;

import a0.S0_2;

public final class DeleteSetIconContent implements kotlin.jvm.functions.Function2 {

    public static final DeleteSetIconContent INSTANCE = new DeleteSetIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        a0.m_2 composer = (a0.m_2) composerArg;
        // With changed & 3 equal to 2 and y() true, only L() runs and nothing is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            a0.q_2 composerImpl = (a0.q_2) composer;
            if (composerImpl.y()) {
                composerImpl.L();
                return kotlin.Unit.INSTANCE;
            }
        }
        y0.b_2 painter = J_2.I(composer, 2131165420);
        S0_2 colorLocal = Y_2.a;
        W_2 colorScheme = (W_2) ((a0.q_2) composer).k(colorLocal);
        I0.a(painter, "Delete set icon", null, colorScheme.d(), composer, 48, 4);
        return kotlin.Unit.INSTANCE;
    }
}
