// Stand-in for Jetpack Compose Material 3 under invented names in app.ui (TextComposable.Text, ButtonKt.Icon).
package app.ui

import androidx.compose.material3.icon
import androidx.compose.material3.text
import androidx.compose.runtime.Composer

object TextComposable {
    /**
     * Only text and modifier are passed on; Material 3's Text also applies the styling.
     */
    @JvmStatic fun Text(text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int) { text(composer, text, modifier) }
}

object ButtonKt {
    @JvmStatic fun Icon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        icon(composer, contentDescription, modifier)
    }
}
