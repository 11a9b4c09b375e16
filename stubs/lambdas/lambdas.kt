// Stand-in for Jetpack Compose runtime under invented names (lambdas.*): composable lambdas and their factory.
package lambdas

import androidx.compose.runtime.Composer

interface ComposableLambda

/** The composable lambda as constructed from Java; the same class the factories return. */
open class ComposableLambdaImpl(block: Any?, key: Int, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambdaImpl(block, key, tracked)

object ComposableLambdas {
    @JvmStatic fun remember(key: Int, composer: Composer, block: Any?): i0.b_2 = i0.c_2.c(key, composer, block)
}
