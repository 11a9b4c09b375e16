/*
 * Wraps one deferred composable call as a two-argument function of a composer and an int, the
 * arity passed to super(2). Both constructors fill the same four argument slots, the target and
 * the flags. invoke then routes by kind: to target.invoke with the four arguments, or to A_2.a or
 * A_2.b with the target passed along. In each branch the stored flags are combined with 1 and run
 * through d_2.X before forwarding.
 */
package app.compose.internal

import a0.d_2
import a0.m_2
import app.common.A_2
import combinators.p_2
import x.c_2
import y.A0_2
import y.F0_2
import java.io.Serializable
import kotlin.jvm.internal.Lambda

internal class ComposableInvoker : Lambda<Unit>, (m_2, Int) -> Unit {
    /**
     * Set to 0 by the first constructor. With the second constructor, 1 selects A_2.a and any
     * value other than 0 or 1 selects A_2.b.
     */
    val kind: Int
    val first: Any?
    val target: ComposableLambdaImpl
    val flags: Int
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        target: ComposableLambdaImpl,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        flags: Int,
    ) : super(2) {
        this.kind = 0
        this.target = target
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flags = flags
    }

    constructor(
        first: Any?,
        second: p_2,
        third: F0_2,
        fourth: Serializable,
        target: ComposableLambdaImpl,
        flags: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.target = target
        this.flags = flags
    }

    override fun invoke(composer: m_2, changed: Int) {
        when (kind) {
            0 -> {
                target.invoke(first, second, third, fourth, composer, d_2.X(flags) or 1)
            }

            1 -> {
                A_2.a(
                    first,
                    second as m0.m_2,
                    third as F0_2,
                    fourth as String,
                    target,
                    composer,
                    d_2.X(flags or 1)
                )
            }

            else -> {
                // Arguments are cast only here, so a stored value of the wrong type throws
                // ClassCastException when invoke runs, not at construction.
                A_2.b(
                    first as A0_2,
                    second as p_2,
                    third as F0_2,
                    fourth as c_2,
                    target,
                    composer,
                    d_2.X(flags or 1)
                )
            }
        }
    }

}
