// Stand-in for Jetpack Compose foundation: Image, clickable, background and the other drawing modifiers.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.node
import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierImpl
import androidx.compose.ui.asMod
import androidx.compose.ui.chain
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

fun image(composer: Composer, painter: Any?, description: String?, modifier: Any?) =
    node(composer, "Image", modifier) { text = description }

@Composable
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, alignment: Any? = null, contentScale: Any? = null) {
    image(currentComposer, painter, contentDescription, modifier)
}

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Any? = null, onClick: () -> Unit): Modifier =
    if (enabled) chain(ClickElement(onClick)) else this

fun Modifier.clickable(interactionSource: Any?, indication: Any?, enabled: Boolean = true, onClickLabel: String? = null,
    role: Any? = null, onClick: () -> Unit): Modifier = if (enabled) chain(ClickElement(onClick)) else this

/**
 * Nothing is drawn and the color and shape are ignored; Compose's background and border paint
 * behind or around the content.
 */
fun Modifier.background(color: Color, shape: Shape? = null): Modifier = this
fun Modifier.border(width: Any?, color: Color, shape: Shape? = null): Modifier = this

/**
 * Always false here; Compose reads the system's dark-theme setting.
 */
@Composable
fun isSystemInDarkTheme(): Boolean = false
