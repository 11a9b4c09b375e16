// Stand-in for Jetpack Compose runtime under invented names (compose.*): composer.
package compose

interface Composer : androidx.compose.runtime.Composer

object ComposerUtils { @JvmStatic fun updateChangedFlags(flags: Int): Int = flags }
