/*
 * Composable content that draws one text label. The text is read through Q4.c_2.R from a resource
 * id, styled with TextStyles.label, and coloured by Q5.a_2.i0 from the composer.
 */
package app.measurement2;

import kotlin.jvm.functions.Function2;

import S.I2_2;

import U0.M_2;

import a0.m_2;
import a0.q_2;

import app.theme.ColorTokens;
import app.theme.TextStyles;

import kotlin.Unit;

public final class SnackbarContent implements Function2 {
    public static final SnackbarContent INSTANCE = new SnackbarContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        m_2 composer = (m_2) obj;
        // When the low two bits of the second argument equal 2 and composer.y() is true, drawing
        // is skipped and L() is called instead; in every other case the text is emitted, e.g.
        // flags 0 always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !((q_2) composer).y()) {
            String msrActionDelete = Q4.c_2.R(composer, 2131951681);
            M_2 style = TextStyles.label;
            int token = ColorTokens.defaultToken;
            I2_2.b(msrActionDelete, null, Q5.a_2.i0(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        } else {
            ((q_2) composer).L();
        }
        return unit;
    }
}
