/*
 * Row content showing the workout_feedback string in the buttonLabel style, with its colour read
 * from the composer through Y_2.a. A single INSTANCE is shared.
 */
package app.ui.buttons

import Q4.c_2
import S.I2_2
import S.W_2
import S.Y_2
import a0.m_2
import a0.q_2
import androidx.compose.foundation.layout.RowScope
import kz.torvelin.fitjournal.R
import theme.AppTextStyles

class TextButtonContent : (RowScope, m_2, Int) -> Unit {
    override fun invoke(p1: RowScope, composer: m_2, changed: Int) {
        // Bits 0x11 equal to 16 mean no parameter changed, so when the composer allows it the
        // previous output is reused.
        if ((changed and 0x11) == 16 && (composer as q_2).y()) {
            composer.L()
        } else {
            val text = c_2.R(composer, R.string.workout_feedback)
            val style = AppTextStyles.buttonLabel
            I2_2.b(text, null, ((composer as q_2).k(Y_2.a) as W_2).d(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
        }
    }

    companion object {
        @JvmField
        val INSTANCE: TextButtonContent = TextButtonContent()
    }
}
