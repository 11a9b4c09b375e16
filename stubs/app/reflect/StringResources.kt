// Stand-in for Jetpack Compose UI resources under an invented name (app.reflect.StringResources).
package app.reflect

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painter
import androidx.compose.ui.res.plural
import androidx.compose.ui.res.string

/**
 * Passes each resource lookup, composer first, to the string, painter and plural helpers of
 * androidx.compose.ui.res.
 */
object StringResources {
    @JvmStatic fun stringResource(composer: Composer, id: Int): String = string(composer, id)
    @JvmStatic fun painterResource(composer: Composer, id: Int) = painter(composer, id)
    @JvmStatic fun pluralStringResource(id: Int, count: Int, args: Array<out Any?>, composer: Composer): String =
        plural(composer, id, count, *args)
}
