// Stand-in for Jetpack Compose UI resources: strings and painters read from the app's resources.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

fun string(composer: Composer, id: Int, vararg args: Any?): String {
    val ctx = composer.consume(AndroidCompositionLocals_androidKt.b)
    return if (args.isEmpty()) ctx.getString(id) else ctx.getString(id, *args)
}

fun plural(composer: Composer, id: Int, count: Int, vararg args: Any?): String =
    composer.consume(AndroidCompositionLocals_androidKt.b).resources.getQuantityString(id, count, *args)

/** A painter for a drawable: it only names the resource. */
fun painter(composer: Composer, id: Int): Painter =
    Painter(runCatching { composer.consume(AndroidCompositionLocals_androidKt.b).resources.getResourceEntryName(id) }.getOrDefault("#$id"))

@Composable
fun stringResource(id: Int): String = string(currentComposer, id)
@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = string(currentComposer, id, *formatArgs)
@Composable
fun painterResource(id: Int): Painter = painter(currentComposer, id)
