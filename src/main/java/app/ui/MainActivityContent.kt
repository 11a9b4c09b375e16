/*
 * Builds MainActivity's Compose content in two levels: variant 1 wraps a variant 0 instance with
 * i0.c_2.c and passes it to AppTheme.apply, and variant 0 shows MainScreen with the activity's
 * navigation manager, menu manager and app version. Both variants call L() instead when the low
 * two bits of the flag equal 2 and y() returns true. The public composable enters at variant 1
 * with flag 0, and 0 and 3 is 0, so that path is not taken on entry.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import kz.torvelin.fitjournal.activity.MainActivity
import main.MainScreen
import theme.AppTheme

class MainActivityContent(val activity: MainActivity, val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(obj1: Any?, obj2: Any?): Any? {
        when (this.variant) {
            0 -> {
                val composer = obj1 as a0.m_2
                if (((obj2 as Number).toInt() and 0x3) == 0x2 && (composer as a0.q_2).y()) {
                    (composer as a0.q_2).L()
                } else {
                    val navigationManager = activity.navigationManager
                    val menuManager = activity.menuManager
                    val appVersion = activity.appVersion
                    MainScreen.show(navigationManager, menuManager, appVersion, composer, 0x8)
                }
                return Unit
            }
            else -> {
                val composer = obj1 as a0.m_2
                if (((obj2 as Number).toInt() and 0x3) == 0x2 && (composer as a0.q_2).y()) {
                    (composer as a0.q_2).L()
                } else {
                    val content = i0.c_2.c(-1381769783, composer, MainActivityContent(activity, 0))
                    AppTheme.apply(false, content, composer, 0x30) // 48 is  0011 0000
                }
                return Unit
            }
        }
    }
}

/** MainActivity's content: the main screen in the app theme. */
@Composable
fun MainActivityContent(activity: MainActivity) {
    MainActivityContent(activity, 1).invoke(currentComposer, 0)
}
