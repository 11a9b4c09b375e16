// Stand-in for Jetpack Compose runtime under invented names (composable.*): composable lambdas and their factory.
package composable

import androidx.compose.runtime.Composer
import lambdas.ComposableLambdaImpl

interface ComposableLambda

object ComposableLambdas {
    @JvmStatic fun rememberComposableLambda(key: Int, composer: Composer, block: Any?): ComposableLambdaImpl = i0.c_2.c(key, composer, block)
    @JvmStatic fun composableLambdaInstance(key: Int, composer: Composer, block: Any?): ComposableLambdaImpl = i0.c_2.c(key, composer, block)
}
