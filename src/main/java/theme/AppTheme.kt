/*
 * Picks Material 3's default dark or light colour scheme from darkTheme and composes the given
 * content inside MaterialTheme.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/** The app's Material theme around a screen's content. */
object AppTheme {
    @JvmStatic
    fun apply(darkTheme: Boolean, content: i0.b_2, composer: a0.m_2, changed: Int) {
        // Both schemes are the library defaults; no custom colours are passed.
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
            content.invoke(composer, 0)
        }
    }
}
