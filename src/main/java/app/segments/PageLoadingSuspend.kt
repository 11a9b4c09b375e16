/*
 * Handles one press on a row of equal-width segments. The press event is obtained through p1_2.c
 * and mapped to a segment with SegmentHitTest.indexAt, and that index is stored as pagerState's
 * pressed index. A press on the selected segment is passed to a drag driven by
 * SegmentDragCallback. Any other press waits for a release inside that segment's bounds and, if
 * the release is non-null, passes the index to the function held in onSelectState. Every path that
 * finishes resets the pressed index to -1.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.segments

import B.p1_2
import F0.J_2
import F0.M_2
import app.gestures.SegmentDragCallback

internal class PageLoadingSuspend(
    val pagerState: SegmentSelectionState,
    val pageCount: Int,
    val pageSource: M_2,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.RestrictedSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var state: Int = 0
    var coroutineScope: Any? = null

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val loader = PageLoadingSuspend(pagerState, pageCount, pageSource, completion)
        loader.coroutineScope = value
        return loader
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as J_2, p2 as kotlin.coroutines.Continuation<*>) as PageLoadingSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // getOrThrow rethrows any failure the coroutine is resumed with, so no branch below sees a
        // failed result.
        var outcome: Any? = result.getOrThrow()
        val c: J_2
        when (state) {
            0 -> {
                c = coroutineScope as J_2
                state = 1
                outcome = p1_2.c(c, this, 3)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // Resuming in state 1 carries p1_2.c's result in outcome and falls through to the hit
            // test, just as state 0 does when the call doesn't suspend.
            1 -> {
                c = coroutineScope as J_2
            }
            2 -> {
                pagerState.pressedIndexState.value = -1
                return Unit
            }
            3 -> {
                return finishTap(outcome)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val down = outcome as F0.u_2
        val loadKey = SegmentHitTest.indexAt(pageSource, pagerState, down)
        pagerState.pressedIndexState.value = loadKey
        val loadPages = pagerState.pressedIndex == pagerState.selectedIndex
        // The bounds treat pageCount as each segment's width: a pressed index of 2 with pageCount
        // 100 gives left 200 and right 300, and the low 32 bits of c.f.M give the height.
        val minPage = pagerState.pressedIndex.toFloat()
        val width = pageCount.toFloat()
        val maxPage = (pagerState.pressedIndex + 1) * width
        val height = (c.f.M and 0xffffffffL).toInt().toFloat()
        val bounds = s0.d_2(minPage * width, 0.0f, maxPage, height)

        // a press on the already selected segment is handled as a drag
        if (loadPages) {
            // States 2 and 3 never read coroutineScope, so it is cleared before suspending.
            coroutineScope = null
            state = 2
            if (B.J_2.f(c, down.a, SegmentDragCallback(4, pagerState, pageSource), this) === suspended) {
                return suspended
            }
            pagerState.pressedIndexState.value = -1
            return Unit
        }

        // otherwise wait for the pointer to be released inside the pressed segment
        coroutineScope = null
        state = 3
        outcome = TapGestures.awaitReleaseInside(c, bounds, this)
        if (outcome === suspended) {
            return suspended
        }
        return finishTap(outcome)
    }

    private fun finishTap(release: Any?): Any {
        if ((release as F0.u_2?) != null) {
            val onLoad = pagerState.onSelectState.value as (Any?) -> Any?
            val pageIndex = pagerState.pressedIndex
            onLoad.invoke(pageIndex)
        }
        pagerState.pressedIndexState.value = -1
        return Unit
    }
}
