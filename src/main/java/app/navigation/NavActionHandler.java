package app.navigation;

import kotlin.jvm.functions.Function2;

import a0.d_2;
import a0.m_2;

import app.common.ButtonComposable;
import app.compose.util.AppHelpersKt;

import kotlin.Unit;

import x2.C_2;

/**
 * Two-argument composable callback that draws one of three graph contents for the same navigator,
 * chosen by kind. Kind 0 draws CalculatorGraphContent and kind 1 NoteGraphContent. Any other kind
 * draws ButtonComposable.GraphContent, and each receives flags from d_2.X(1).
 */
public final class NavActionHandler implements Function2 {
    public final int kind;

    public final C_2 navigator;

    /**
     * The middle int is ignored; only the third argument sets the kind.
     */
    public NavActionHandler(C_2 navigator, int i, int i2) {
        this.kind = i2;

        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        int kind = this.kind;
        switch (kind) {
            case 0:
                int flags = d_2.X(1);

                C_2 navigator = this.navigator;
                AppHelpersKt.CalculatorGraphContent(navigator, composer, flags);
                break;
            case 1:
                int flags1 = d_2.X(1);

                AppHelpersKt.NoteGraphContent(this.navigator, composer, flags1);
                break;
            default:
                int flags2 = d_2.X(1);
                ButtonComposable.GraphContent(this.navigator, composer, flags2);
                break;
        }
        return unit;
    }
}
