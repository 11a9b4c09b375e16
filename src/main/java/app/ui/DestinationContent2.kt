/*
 * Compose content lambda whose variant picks one of two jobs over four captured values. Variant 0
 * is a navigation destination: it checks its parameters, derives from the back stack whether
 * navigating back is possible, and hands that, the captured values and a navigation icon to
 * AppScaffold.show. Other variants draw one label chosen by index from the captured list, with a
 * SizeCallback over fourth as its layout callback.
 */
package app.ui

import S.I2_2
import U0.M_2
import a0.c0_2
import java.io.Serializable
import measure.SizeCallback
import menu.MenuManager
import navigation.NavigationManager
import scaffold.AppScaffold
import x2.z_2

class DestinationContent2(
    val first: Any?, val second: Any?, val third: Serializable?, val fourth: Any?, val variant: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(obj1: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        when (this.variant) {
            0 -> {
                val scope = obj1 as x.p_2
                val entry = obj2 as x2.l
                val composer = obj3 as a0.m_2
                UiHelpers.checkDestination(obj4 as Number, scope, "\$this\$composableDestination", entry, "it")
                val navigationManager = this.fourth as NavigationManager
                // The first element of the iterator is consumed, then the loop takes the first
                // remaining entry whose b is not a z_2.
                val backStack = ua.o_2.m1(navigationManager.navController.g).iterator()
                if (backStack.hasNext()) {
                    backStack.next()
                }
                val remaining = (Wb.m_2.Y(backStack) as Wb.a_2).iterator()
                var candidate: Any?
                do {
                    if (!remaining.hasNext()) {
                        candidate = null
                        break
                    }
                    candidate = remaining.next()
                } while ((candidate as x2.l).b is z_2)
                // true when an entry after the first one is a destination rather than a graph
                val canNavigateBack = (candidate as x2.l?) != null
                val navigationIcon = i0.c_2.c(394908692, composer, NavigationActionContent(navigationManager, 0))
                AppScaffold.show(first as MenuManager, second as V5.a_2, third as String, canNavigateBack, navigationIcon, composer, 24576)
                return Unit
            }
            else -> {
                val index = (obj2 as Number).toInt()
                val composer = obj3 as a0.m_2
                val changed = (obj4 as Number).toInt()
                // The 0x30 bits of changed are filled from d(index) only when both are clear. With
                // changed = 0 and d(index) true, the value is 32, and 32 and 0x91 is 0, so the
                // label is drawn; the L() path needs exactly 144 after masking, plus y() returning
                // true.
                if (((if ((changed and 0x30) == 0) changed or (if ((composer as a0.q_2).d(index)) 32 else 16) else changed)
                        and 0x91) == 144 && (composer as a0.q_2).y()) {
                    (composer as a0.q_2).L()
                } else {
                    val labels = this.third as ArrayList<*>
                    // The modulo wraps any index onto the list: with 3 labels, index 7 picks
                    // labels[1]. An empty list throws ArithmeticException.
                    val label = labels.get(index % labels.size) as String
                    val modifier = m0.m_2.a
                    val composerImpl = composer as a0.q_2
                    composerImpl.R(1589214511)
                    var callback = composerImpl.H()
                    // A new SizeCallback is created and passed to b0 only when H() returns a0.l.a;
                    // otherwise the value from H() is reused and must be a Function1.
                    if (callback === a0.l.a) {
                        callback = SizeCallback(this.fourth as c0_2, 4)
                        composerImpl.b0(callback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onLayout = callback as Function1<Any?, Unit>
                    composerImpl.q(false)
                    I2_2.b(label, androidx.compose.ui.layout.a_2.e(modifier, onLayout).k(first as m0.m_2), 0L, 0L, null, 0L, null, 0L, 2,
                        false, 1, 0, null, second as M_2, composerImpl, 0, 3120, 55292)
                }
                return Unit
            }
        }
    }
}
