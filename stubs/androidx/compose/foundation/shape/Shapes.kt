// Stand-in for Jetpack Compose foundation shapes (only named; nothing is drawn).
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class RoundedCornerShape(val radius: Any?) : Shape

fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size as Any?)
fun RoundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape(percent as Any?)
/**
 * Only topStart is kept; the other three corners are dropped.
 */
fun RoundedCornerShape(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp): RoundedCornerShape = RoundedCornerShape(topStart as Any?)

val CircleShape = RoundedCornerShape(50)
