// Stand-in for Jetpack Compose UI resources under an invented name (painters.PainterResources).
package painters

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painter

object PainterResources { @JvmStatic fun painterResource(composer: Composer, id: Int) = painter(composer, id) }
