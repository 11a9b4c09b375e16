/*
 * Waits 300 ms, then colors the navigation bar of the activity that is not paused and blocks back
 * presses there, logging any failure.
 */
package app.trial

import android.graphics.Color
import kotlinx.coroutines.delay

public suspend fun navBarColorContinuation(isDark: Boolean) {
    delay(300)
    try {
        val activity = findCurrentActivity()
        activity?.let {
            it.window.navigationBarColor = if (isDark) Color.BLACK else Color.WHITE
            overrideBackPress(it)
        }
    } catch (e: Exception) {
        // The exception is printed and swallowed, so callers such as a LaunchedEffect never see
        // it.
        e.printStackTrace()
    }
}
