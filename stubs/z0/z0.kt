// Stand-in for Jetpack Compose UI graphics under obfuscated names (z0.*): ImageVector and rememberVectorPainter.
package z0

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** ImageVector. */
interface f_2

object b_2 {
    @JvmStatic fun c(imageVector: Any?, composer: Composer): Painter =
        Painter((imageVector as? androidx.compose.ui.graphics.vector.ImageVector)?.name ?: "vector")
}
