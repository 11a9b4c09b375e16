// Stand-in for Jetpack Compose runtime under obfuscated names (i0.*): composable lambda and rememberComposableLambda.
package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.StandInComposer
import lambdas.ComposableLambdaImpl

typealias b_2 = ComposableLambdaImpl

object c_2 {
    /** rememberComposableLambda: the remembered lambda takes the latest block on every pass. */
    @JvmStatic
    fun c(key: Int, composer: Composer, block: Any?): ComposableLambdaImpl {
        val l = (composer as StandInComposer).cache(key) { ComposableLambdaImpl(block, key, true) }
        l.update(block)
        return l
    }
}
