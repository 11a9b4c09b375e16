// Stand-in for Jetpack Compose Material 3 under invented names (material.*): Text, Icon, IconButton, progress, color scheme, sheets.
package material

import androidx.compose.material3.button
import androidx.compose.material3.icon
import androidx.compose.material3.node
import androidx.compose.material3.text
import androidx.compose.runtime.Composer

/** The color scheme's colors as ARGB longs. */
interface ColorScheme {
    fun primary(): Long
    fun primaryColor(): Long
    fun secondaryColor(): Long
    fun outlineColor(): Long
    fun errorColor(): Long
    fun surfaceColor(): Long
    fun contentColor(): Long
    val contentColor: Long
}

object ColorSchemeKt { @JvmField val LocalColorScheme = androidx.compose.material3.LocalColorScheme }
object ThemeLocals { @JvmField val colorScheme = androidx.compose.material3.LocalColorScheme }
object LocalThemeColors { @JvmField val LocalColors = androidx.compose.material3.LocalColorScheme }
object ColorSchemes {
    @JvmField val LOCAL_COLOR_SCHEME = androidx.compose.material3.LocalColorScheme
    /**
     * color is ignored here and the scheme's contentColor is always returned, unlike Material 3,
     * which picks the on-color that pairs with the given scheme color.
     */
    @JvmStatic fun contentColorFor(color: Long, composer: Composer): Long =
        (composer.consume(androidx.compose.material3.LocalColorScheme)).contentColor
}

object TextKt {
    /**
     * Only text and modifier reach the node here; color, font, spacing, alignment, maxLines,
     * overflow and style are ignored, unlike Material 3's Text, which applies them.
     */
    @JvmStatic fun text(text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int) { text(composer, text, modifier) }
}

object TextComposable {
    @JvmStatic fun text(text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int) { text(composer, text, modifier) }
}

object Texts {
    @JvmStatic fun text(text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int) { text(composer, text, modifier) }
}

object IconKt {
    /**
     * painter and tint are ignored here, unlike Material 3's Icon, which draws the painter tinted.
     */
    @JvmStatic fun icon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        icon(composer, contentDescription, modifier)
    }
}

object Icons {
    @JvmStatic fun icon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        icon(composer, contentDescription, modifier)
    }
}

object ButtonKt {
    @JvmStatic fun Icon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        icon(composer, contentDescription, modifier)
    }
}

object IconButtonKt {
    /** IconButton(onClick, modifier, enabled, content); mask bit 4 means enabled takes its default (true). */
    @JvmStatic fun iconButton(onClick: Any?, modifier: Any?, enabled: Boolean, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        button(composer, "IconButton", onClick, modifier, (defaults and 4) != 0 || enabled, content)
    }
}

object ProgressIndicatorKt {
    @JvmStatic fun circularProgressIndicator(modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, defaults: Int) { node(composer, "Progress", modifier) { extra = "(loading)" } }
}

enum class SheetValue { Hidden, Expanded, HalfExpanded }

object SheetDefaults { @JvmField val animationSpec: Any? = androidx.compose.animation.core.spring<Float>() }
