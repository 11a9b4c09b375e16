/*
 * Suspending pointer handler that starts from a first down of pointer type 3 or 4 and tracks only
 * that pointer's id. It waits until the pointer moves past the slop, lifts or runs out of time. If
 * it moved far enough and owner.G returns true, it consumes that move and every later pressed
 * event until release.
 */
package N

import B.p1_2
import F0.J_2
import F0.k_2
import F0.s_2
import F0.t_2
import F0.u_2

class a_2(private val owner: c_2) : suspend (J_2) -> Unit {
    override suspend fun invoke(scope: J_2) {
        val down: u_2 = p1_2.b(scope, true, k_2.Initial)
        // Ignore pointers of any other type
        if (!s_2.f(down.i, 3) && !s_2.f(down.i, 4)) {
            return
        }
        val downPosition = down.c
        // The size is packed into scope.f.M with width in the high 32 bits and height in the low
        // 32 bits, so M = (200 shl 32) or 100 gives 200 by 100.
        val inBounds = s0.c_2.e(downPosition) >= 0.0f &&
            s0.c_2.e(downPosition) < (scope.f.M shr 32).toInt() &&
            s0.c_2.f(downPosition) >= 0.0f &&
            s0.c_2.f(downPosition) < (scope.f.M and 0xffffffffL).toInt()
        // When owner.H is false and the down lies outside the bounds, events are read on the Main
        // pass instead of Initial.
        val pass = if (!owner.H && !inBounds) k_2.Main else k_2.Initial

        // Wait until the pointer moves past the slop within the timeout
        var change: u_2?
        while (true) {
            val event = scope.b(pass)
            change = event.a.firstOrNull { !it.b() && t_2.a(it.a, down.a) && it.d }
            // No pressed, unconsumed change for this id means the pointer lifted or was taken
            // elsewhere, so nothing is claimed.
            if (change == null) {
                break
            }
            // Elapsed time since the down reaching the threshold clears change, which ends the
            // handler unclaimed.
            if (change.b - down.b >= scope.g().b()) {
                change = null
                break
            }
            if (s0.c_2.d(s0.c_2.h(change.c, down.c)) > scope.g().c()) {
                break
            }
        }
        if (change == null || !owner.G.invoke()) {
            return
        }
        change.a()

        // Consume the rest of this pointer's events until it is released
        while (true) {
            val event = scope.b(k_2.Initial)
            val next = event.a.firstOrNull { !it.b() && t_2.a(it.a, down.a) && it.d } ?: return
            next.a()
        }
    }
}
