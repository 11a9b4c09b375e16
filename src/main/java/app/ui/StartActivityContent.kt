package app.ui

import kz.torvelin.fitjournal.activity.StartActivity
import start.StartScreen
import theme.AppTheme

/**
 * Variant 1 wraps a new variant-0 instance in AppTheme, and variant 0 draws StartScreen.
 */
class StartActivityContent(val activity: StartActivity, val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(obj1: Any?, obj2: Any?): Any? {
        when (this.variant) {
            0 -> {
                val composer = obj1 as a0.m_2
                // When the low two bits of the changed value equal 2 and composer.y() is true,
                // only L() is called and nothing is drawn.
                if (((obj2 as Number).toInt() and 3) == 2 && (composer as a0.q_2).y()) {
                    (composer as a0.q_2).L()
                } else {
                    val navigationManager = activity.navigationManager
                    StartScreen.show(navigationManager, composer, 8)
                }
                return Unit
            }
            else -> {
                val composer = obj1 as a0.m_2
                if (((obj2 as Number).toInt() and 3) == 2 && (composer as a0.q_2).y()) {
                    (composer as a0.q_2).L()
                } else {
                    AppTheme.apply(false, i0.c_2.c(-1908932117, composer, StartActivityContent(activity, 0)), composer, 48)
                }
                return Unit
            }
        }
    }
}
