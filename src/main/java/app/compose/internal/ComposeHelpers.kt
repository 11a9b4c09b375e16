/*
 * Holds helpers that keep composable lambdas in composer slots, along with a shared empty store, a
 * shared sentinel object, a bit-shift helper and a compatibility check.
 */
package app.compose.internal

import a0.l
import a0.m_2
import a0.n0_2
import a0.q_2

internal object ComposeHelpers {

    val EMPTY_STATE = EmptyCompositeStore(0, LongArray(0), arrayOfNulls(0))

    val sentinel = Any()

    /**
     * The shift depends only on the last decimal digit of writeC. For example, writeC = 12 gives 2
     * * 3 + 1 = 7, so digit 1 becomes 128.
     */
    fun shiftByDigit(digit: Int, writeC: Int): Int = digit shl (writeC % 10 * 3 + 1)

    fun rememberLambda(value: Int, composer: m_2, changedParameters: Function<*>): ComposableLambdaImpl {
        // the group key is the rotated lambda key, keyed by the shared sentinel object
        val groupKey = Integer.rotateLeft(value, 1)
        val composerImpl = composer as q_2
        composerImpl.P(groupKey, sentinel)
        val remembered = composerImpl.H()
        val lambda: ComposableLambdaImpl
        // When H returns l.a, a new lambda is built and stored with b0. Otherwise the stored
        // lambda is reused and given the new function.
        if (remembered === l.a) {
            lambda = ComposableLambdaImpl(changedParameters, value, true)
            composerImpl.b0(lambda)
        } else {
            lambda = remembered as ComposableLambdaImpl
            lambda.update(changedParameters)
        }
        composerImpl.q(false)
        return lambda
    }

    /**
     * Does the same slot lookup without the P and q(false) calls around it, and calls update even
     * on a freshly created lambda.
     */
    fun updateLambda(component2: Int, composer: m_2, operation: Function<*>): ComposableLambdaImpl {
        val composerImpl = composer as q_2
        var remembered = composerImpl.H()
        if (remembered === l.a) {
            remembered = ComposableLambdaImpl(operation, component2, true)
            composerImpl.b0(remembered)
        }
        val lambda = remembered as ComposableLambdaImpl
        lambda.update(operation)
        return lambda
    }

    /**
     * True for a null uiModel, or when b() is false, or when it equals anchor, or when its c
     * matches anchor's c.
     */
    fun isCompatible(uiModel: n0_2?, anchor: n0_2): Boolean {
        return uiModel == null || uiModel is n0_2 && (!uiModel.b() || uiModel == anchor || uiModel.c == anchor.c)
    }
}
