package compat

import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat

/** Lays the activity's window out edge to edge, behind the system bars. */
open class EdgeToEdgeApi29(private val activity: ComponentActivity) {
    open fun enable() {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
