// Stand-in for Jetpack Compose runtime under invented names (composable.*): composable lambdas and their factory.
package composable

import androidx.compose.runtime.Composer

interface ComposableLambda

object ComposableLambdas {
    @JvmStatic fun rememberComposableLambda(key: Int, composer: Composer, block: Any?): i0.b_2 = i0.c_2.c(key, composer, block)
    @JvmStatic fun composableLambdaInstance(key: Int, composer: Composer, block: Any?): i0.b_2 = i0.c_2.c(key, composer, block)
}
