// Stand-in for Jetpack Compose UI draw modifiers: clip, alpha, shadow, paint (nothing is drawn).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierImpl
import androidx.compose.ui.asMod

fun Modifier.clip(shape: Any?): Modifier = this
fun Modifier.alpha(alpha: Float): Modifier = this
fun Modifier.shadow(elevation: Any?, shape: Any? = null, clip: Boolean = false): Modifier = this

/** a_2: c clip, d paint. */
object a_2 {
    @JvmStatic fun c(modifier: Any?, shape: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun d(modifier: Any?, vararg args: Any?): ModifierImpl = modifier.asMod
}
