/*
 * Runs a two-step coroutine that takes a scope value and passes a new PageLoadingSuspend, built
 * from the same pagerState, pageCount and pageSource, to that scope's K0. The coroutine finishes
 * once K0 returns or resumes it. The state field records the resume point: 0 starts the work, 1
 * only rethrows a failure carried by the resumed result, and any other value throws.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.segments

import F0.M_2

internal class PageFlowCollector(
    val pagerState: SegmentSelectionState,
    val pageCount: Int,
    val pageSource: M_2,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var state: Int = 0
    var pointerScope: Any? = null

    /**
     * Each invocation gets a fresh instance with the argument stored in pointerScope, so every
     * call has its own state counter.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val collector = PageFlowCollector(pagerState, pageCount, pageSource, completion)
        collector.pointerScope = value
        return collector
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as M_2, p2 as kotlin.coroutines.Continuation<*>) as PageFlowCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                result.throwOnFailure()
                val b = pointerScope as M_2
                val c = PageLoadingSuspend(pagerState, pageCount, pageSource, null)
                state = 1
                if (b.K0(c, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
