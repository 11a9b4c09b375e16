// Stand-in for Jetpack Compose runtime under invented names (app.runtime.*): composer and state names.
package app.runtime

interface Composer : androidx.compose.runtime.Composer

interface ComposerImpl : Composer {
    fun skipping(): Boolean
    fun endReplaceGroup(isNode: Boolean)
}

interface ValueState : androidx.compose.runtime.MutableState<Any?>

object ComposerUtils { @JvmStatic fun updateChangedFlags(flags: Int): Int = flags }
