/*
 * Holds two behaviours chosen by `kind`, which share `density` and `positionState`. Kind 0 takes a
 * size, converts its center with `density` and stores the result in `positionState`. Any other
 * kind wraps a center provider into a MagnifierElement, whose size-change callback is a kind-0
 * instance built from the same fields.
 */
package R

import a0.Y_2
import android.os.Build
import androidx.compose.foundation.MagnifierElement
import z.b0_2
import z.o0_2

class MagnifierLambda(
    val density: h1.b_2,
    val positionState: Y_2,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> run {
            val size = (value as h1.g_2).a
            val dpCenter = h1.g_2.b(size)
            val centerPx = Q4.c_2.f(density.j0(dpCenter), density.j0(h1.g_2.a(size)))
            positionState.value = h1.j_2(centerPx)
            Unit
        }
        else -> run {
            @Suppress("UNCHECKED_CAST")
            val sourceCenter = value as () -> Any?
            val modifier: Any = m0.m_2.a
            val center = B.F_2(1, sourceCenter)
            val onSizeChanged = MagnifierLambda(density, positionState, 0)
            if (!b0_2.a()) {
                throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
            }
            // API level 28 uses `o0_2.b`; later levels use `o0_2.c`.
            val platformMagnifier = if (Build.VERSION.SDK_INT == 28) o0_2.b else o0_2.c
            if (b0_2.a()) MagnifierElement(center, onSizeChanged, platformMagnifier) else modifier
        }
    }
}
