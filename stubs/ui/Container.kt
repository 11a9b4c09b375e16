// Stand-in for a Compose container composable under an invented name (ui.ContainerKt): a Box around its content.
package ui

import androidx.compose.foundation.layout.box
import androidx.compose.runtime.Composer

object ContainerKt {
    @JvmStatic fun Container(modifier: Any?, elevation: Float, flag: Boolean, shape: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        box(composer, modifier, content)
    }
}
