// Stand-in for Jetpack Compose runtime under obfuscated names (i0.*): composable lambda and rememberComposableLambda.
package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.StandInComposer

/** ComposableLambdaImpl; the factories make this class, so their lambdas pass as every composable-lambda name. */
open class b_2(block: Any?, key: Int, tracked: Boolean) : lambdas.ComposableLambdaImpl(block, key, tracked)

object c_2 {
    /** rememberComposableLambda: the remembered lambda takes the latest block on every pass. */
    @JvmStatic
    fun c(key: Int, composer: Composer, block: Any?): b_2 {
        val l = (composer as StandInComposer).cache(key) { b_2(block, key, true) }
        l.update(block)
        return l
    }
}
