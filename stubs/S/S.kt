// Stand-in for Jetpack Compose Material 3 under obfuscated names (S.*): Text, the color scheme and its local.
package S

import androidx.compose.material3.text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Text. */
object I2_2 {
    @JvmStatic
    fun b(text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int) {
        text(composer, text, modifier)
    }

    @JvmStatic
    fun b(text: String, modifier: Any? = null, color: Long = 0L, style: Any? = null) {
        text(currentComposer, text, modifier)
    }
}

/** ColorScheme: a background, c onSurfaceVariant, d surface, f primary. */
interface W_2 {
    fun a(): Long
    fun c(): Long
    fun d(): Long
    fun f(): Long
}

/** a is LocalColorScheme. */
object Y_2 {
    @JvmField val a = androidx.compose.material3.LocalColorScheme
}

/** ScaffoldState: a is its snackbar host state. */
interface K1_2 {
    val a: androidx.compose.material.SnackbarHostState
}

/** Icon(painter, contentDescription, modifier, tint). */
object I0 {
    @JvmStatic fun a(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        androidx.compose.material3.icon(composer, contentDescription, modifier)
    }
}

/** IconButton(onClick, modifier, enabled, content); mask bit 4 means enabled takes its default (true). */
object G0_2 {
    @JvmStatic fun a(onClick: Any?, modifier: Any?, enabled: Boolean, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        androidx.compose.material3.button(composer, "IconButton", onClick, modifier, (defaults and 4) != 0 || enabled, content)
    }
}

/** CircularProgressIndicator. */
object w1_2 {
    @JvmStatic fun a(modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int,
        defaults: Int) { androidx.compose.material3.node(composer, "Progress", modifier) { extra = "(loading)" } }
}
