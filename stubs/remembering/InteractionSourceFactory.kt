// Stand-in for Jetpack Compose foundation under an invented name (remembering.*): remember { MutableInteractionSource() }.
package remembering

import androidx.compose.foundation.interaction.MutableInteractionSource

object InteractionSourceFactory {
    /** Makes a new interaction source and stores it in the composer's current slot. */
    @JvmStatic fun create(composer: androidx.compose.runtime.Composer): Any =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
