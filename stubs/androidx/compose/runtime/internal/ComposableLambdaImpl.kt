// Stand-in for Jetpack Compose runtime: ComposableLambdaImpl, the composable lambda behind all its names.
package androidx.compose.runtime.internal

import androidx.compose.runtime.StandInComposer

/** A composable lambda: invoking it with (args..., composer, changed) runs its block inside a group keyed by [key]. */
@Suppress("UNCHECKED_CAST")
open class ComposableLambdaImpl(block: Any?, val key: Int, val tracked: Boolean) : lambdas.ComposableLambda, composable.ComposableLambda,
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>, Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    var block: Any? = block
        private set

    fun update(block: Any?) { this.block = block }

    private fun run(c: Any?, f: () -> Any?): Any? {
        val comp = c as? StandInComposer ?: return f()
        comp.startGroup(key)
        try { return f() } finally { comp.endGroup() }
    }

    /** Invokes the block with [args] followed by the composer and a changed value of 0. */
    fun call(c: Any?, vararg args: Any?): Any? = when (args.size) {
        0 -> invoke(c, 0)
        1 -> invoke(args[0], c, 0)
        2 -> invoke(args[0], args[1], c, 0)
        3 -> invoke(args[0], args[1], args[2], c, 0)
        else -> invoke(args[0], args[1], args[2], args[3], c, 0)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = run(p1) { (block as Function2<Any?, Any?, Any?>)(p1, p2) }
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = run(p2) { (block as Function3<Any?, Any?, Any?, Any?>)(p1, p2, p3) }
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        run(p3) { (block as Function4<Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, p4) }
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
        run(p4) { (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, p4, p5) }
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? =
        run(p5) { (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, p4, p5, p6) }
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?): Any? =
        run(p6) { (block as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(p1, p2, p3, p4, p5, p6, p7) }
}
