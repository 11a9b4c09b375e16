// Stand-in for Jetpack Compose UI resources under obfuscated names (Q4.*): stringResource and pluralStringResource.
package Q4

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.plural
import androidx.compose.ui.res.string

/** R stringResource(id), Q stringResource(id, args), M pluralStringResource(id, count, args). */
object c_2 {
    @JvmStatic fun R(composer: Composer, id: Int): String = string(composer, id)
    @JvmStatic fun Q(id: Int, args: Array<out Any?>, composer: Composer): String = string(composer, id, *args)
    @JvmStatic fun M(id: Int, count: Int, args: Array<out Any?>, composer: Composer): String = plural(composer, id, count, *args)
}

object ResourceUtils {
    @JvmStatic fun getString(composer: Composer, id: Int): String = string(composer, id)
}
