/*
 * Composable body that lays out two referenced children. The first is a box spread over the
 * parent, holding the item column and a title. The second is a content box, placed by min/max
 * offset rules, that shows the selected item through content. Blocks built during composition (the
 * spread and offset rules, the per-row click handlers and the final effect) are read back and
 * reused unless the inputs they were built from change. Swipe handling takes one of two paths
 * depending on enableDismiss, and the drag path shares gestureActive with DragGestureHandler and
 * ResetFlagContinuation.
 */
package app.settings.ui

import L0.z0_2

import S.W_2

import a0.Y_2
import a0.q_2

import kotlin.jvm.internal.Ref

internal class ItemListContent(
    val overlayVisible: Y_2,
    val contentInvalid: z0_2,
    val constraintScope: n1.i_2,
    val spreadConstraint: bc.i_2,
    val swipeState: Y_2,
    val bgColor: Y_2,
    val offsetX: Float,
    val minOffset: Float,
    val maxOffset: Float,
    val enableDismiss: Boolean,
    val title: String,
    val items: List<*>,
    val selectedIndex: Int,
    val onItemSelected: (Int) -> Unit,
    val coroutineScope: ec.c_2,
    val onDismiss: (Boolean) -> Unit,
    val doneEnabled: Boolean,
    val gestureActive: Ref.BooleanRef,
    val content: i0.b_2,
) : Function2<a0.m_2, Int, Unit> {
    override fun invoke(composer: a0.m_2, changed: Int) {
        // y() is consulted only when the low two bits of changed equal 2. For example, changed = 6
        // gives 6 and 3 = 2. If y() returns true, L() is called and the rest of the body is
        // skipped.
        if ((changed and 3) == 2) {
            val skipping = composer as q_2
            if (skipping.y()) {
                skipping.L()
                return
            }
        }
        overlayVisible.value = Unit
        // contentInvalid moves from Unknown to Content. Any other value is left unchanged.
        if (contentInvalid.a == n1.a_2.Unknown) {
            contentInvalid.a = n1.a_2.Content
        }
        constraintScope.e()
        val impl = composer as q_2
        impl.R(-174954503)
        val refs = constraintScope.d().b as n1.i_2
        // Two refs are taken in order: the first is used for the spread box and the second for the
        // content box.
        val doneRef = refs.c()
        val contentRef = refs.c()
        val modifier = m0.m_2.a
        val surfaceColor = (impl.k(S.Y_2.a) as W_2).d()
        val shape = t0.M_2.a
        val overlayColor = androidx.compose.foundation.a_2.b(modifier, surfaceColor, shape)
        impl.R(-282735358)
        var spreadBlock = impl.H()
        val empty = a0.l.a
        // SpreadConstraintBlock is a single shared object and no inputs are checked here, so once
        // a value is stored it is reused on every later pass.
        if (spreadBlock === empty) {
            spreadBlock = SpreadConstraintBlock
            impl.b0(spreadBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val spreadLambda = spreadBlock as (n1.c_2) -> Unit
        impl.q(false)
        val doneModifier = constraintScope.b(overlayColor, doneRef, spreadLambda)

        // Box holding the item column and the title, spread over the whole parent
        val alignment = m0.b_2.a
        // Each of the three boxes is emitted with the same steps. The policy, key hash and locals
        // are captured and the modifier is materialized. Then l(nodeFactory) runs when impl.O is
        // true and e0() runs otherwise, and the setters are applied. The key-hash setter runs only
        // when impl.O is true or the value read back differs from the captured hash.
        val overlayPolicy = E.q_2.e(alignment, false)
        val overlayKeyHash = impl.P
        val overlayLocals = impl.m()
        val overlayMaterialized = m0.a_2.d(impl, doneModifier)
        val nodeFactory = L0.j_2.b
        impl.V()
        if (impl.O) {
            impl.l(nodeFactory)
        } else {
            impl.e0()
        }
        val setMeasurePolicy = L0.j_2.g
        a0.d_2.T(setMeasurePolicy, impl, overlayPolicy)
        val setLocals = L0.j_2.f
        a0.d_2.T(setLocals, impl, overlayLocals)
        val setKeyHash = L0.j_2.j
        if (impl.O || impl.H() != overlayKeyHash) {
            de.h_2.y(overlayKeyHash, impl, overlayKeyHash, setKeyHash)
        }
        val setModifier = L0.j_2.d
        a0.d_2.T(setModifier, impl, overlayMaterialized)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val columnModifier = boxScope.a(modifier, m0.b_2.d)
        val columnPolicy = E.u_2.a(E.k_2.c, m0.b_2.D, impl, 0)
        val columnKeyHash = impl.P
        val columnLocals = impl.m()
        val columnMaterialized = m0.a_2.d(impl, columnModifier)
        impl.V()
        if (impl.O) {
            impl.l(nodeFactory)
        } else {
            impl.e0()
        }
        a0.d_2.T(setMeasurePolicy, impl, columnPolicy)
        a0.d_2.T(setLocals, impl, columnLocals)
        if (impl.O || impl.H() != columnKeyHash) {
            de.h_2.y(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        a0.d_2.T(setModifier, impl, columnMaterialized)
        impl.R(-601133362)
        // Each element must be an Re.e_2, or the cast throws. Only the element whose index equals
        // selectedIndex is drawn as selected.
        items.forEachIndexed { index, element ->
            val item = element as Re.e_2
            val selected = index == selectedIndex
            impl.R(875427090)
            // A row's ItemClickHandler is rebuilt when any of these five inputs changes or nothing
            // was stored yet, so each row keeps a handler bound to its own index.
            val handlerChanged = impl.f(onItemSelected) or impl.d(index) or impl.h(coroutineScope) or impl.f(onDismiss) or impl.g(enableDismiss)
            var onClick = impl.H()
            if (handlerChanged || onClick === empty) {
                val handler = ItemClickHandler(onItemSelected, index, coroutineScope, onDismiss, enableDismiss)
                impl.b0(handler)
                onClick = handler
            }
            val clickLambda = onClick as Function1<*, *>
            impl.q(false)
            k4.z_2.i(item, selected, index, clickLambda, impl, 0)
        }
        impl.q(false)
        impl.q(true)
        val titleModifier = androidx.compose.foundation.layout.a_2.o(boxScope.a(modifier, m0.b_2.x), 72f, 0f, 0f, 32f, 6)
        // title is passed as the only element of the argument array.
        val titleText = Q4.c_2.Q(2131952177, arrayOf<Any?>(title), impl)
        jd.c_2.e
        S.I2_2.b(titleText, titleModifier, Q5.a_2.i0(impl), Q5.a_2.g0(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131056)
        impl.q(true)

        // Content box placed by the offset constraints
        val contentBase = androidx.compose.foundation.a_2.b(X2.v_2.m(modifier, L.f_2.a(offsetX)), (impl.k(S.Y_2.a) as W_2).a(), shape)
        impl.R(-282684575)
        val min = minOffset
        val max = maxOffset
        // The offset block is rebuilt only when minOffset or maxOffset changes. For example, going
        // from (16, 8) to (16, 12) builds a new OffsetConstraintBlock.
        val offsetsChanged = impl.c(min) or impl.c(max)
        var offsetBlock = impl.H()
        if (offsetsChanged || offsetBlock === empty) {
            offsetBlock = OffsetConstraintBlock(min, max)
            impl.b0(offsetBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val offsetLambda = offsetBlock as (n1.c_2) -> Unit
        impl.q(false)
        val contentModifier = constraintScope.b(contentBase, contentRef, offsetLambda)
        // When enableDismiss is true, the content uses Be.o_2 with onDismiss. Otherwise a
        // GestureHandlerContinuation is attached with Unit and receives doneEnabled as its enable
        // flag, so DragGestureHandler requests dismissal only when doneEnabled is false.
        val swipeModifier =
            if (enableDismiss) m0.a_2.b(contentModifier, Be.o_2(onDismiss, enableDismiss))
            else F0.F_2.a(contentModifier, Unit, GestureHandlerContinuation(doneEnabled, gestureActive, onDismiss, coroutineScope))
        val contentPolicy = E.q_2.e(alignment, false)
        val contentKeyHash = impl.P
        val contentLocals = impl.m()
        val contentMaterialized = m0.a_2.d(impl, swipeModifier)
        impl.V()
        if (impl.O) {
            impl.l(nodeFactory)
        } else {
            impl.e0()
        }
        a0.d_2.T(setMeasurePolicy, impl, contentPolicy)
        a0.d_2.T(setLocals, impl, contentLocals)
        if (impl.O || impl.H() != contentKeyHash) {
            de.h_2.y(contentKeyHash, impl, contentKeyHash, setKeyHash)
        }
        a0.d_2.T(setModifier, impl, contentMaterialized)
        // selectedIndex must be a valid index into items; otherwise this read throws
        // IndexOutOfBoundsException before content is invoked.
        val element = items[selectedIndex]
        content.invoke(element, impl, 0)
        impl.R(-1868829486)
        // The extra box built with Ac.l(onDismiss, 9) is emitted only when enableDismiss is true.
        if (enableDismiss) {
            E.q_2.a(m0.a_2.b(androidx.compose.foundation.layout.c_2.c, Ac.l(onDismiss, 9)), impl, 0)
        }
        impl.q(false)
        impl.q(true)
        impl.q(false)

        // Side effect bound to the constraint scope and its layout states
        val effectChanged = impl.h(constraintScope) or impl.h(spreadConstraint)
        var layoutEffect = impl.H()
        if (effectChanged || layoutEffect === empty) {
            layoutEffect = M.C_2(constraintScope, swipeState, bgColor, spreadConstraint, 1)
            impl.b0(layoutEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val effectLambda = layoutEffect as () -> Unit
        a0.d_2.h(effectLambda, impl)
    }
}
