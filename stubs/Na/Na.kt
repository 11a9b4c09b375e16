// Stand-in for Jetpack Compose UI resources under an obfuscated name (Na.J_2.I painterResource).
package Na

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painter

object J_2 { @JvmStatic fun I(composer: Composer, id: Int) = painter(composer, id) }
