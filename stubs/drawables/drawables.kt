// Stand-in for Jetpack Compose UI resources under an invented name (drawables.Drawables).
package drawables

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painter

object Drawables { @JvmStatic fun painterResource(composer: Composer, id: Int) = painter(composer, id) }
