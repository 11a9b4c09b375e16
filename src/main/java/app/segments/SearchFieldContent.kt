/*
 * Draws a single text input as a composable body: a padded row whose weighted column holds only
 * the text field, followed in the row by the optional trailingContent. The row and the column are
 * emitted by hand, each getting measure policy, composition locals, key hash and modifier before
 * its children. The field shows value and reports edits to onValueChange. It uses a
 * TextLayoutListener that is kept in the composer's slot across recompositions.
 */
package app.segments

import E.u0_2
import E.w0_2
import E.y0_2
import M.W_2
import M.X_2
import U0.M_2
import a0.R0_2
import a0.c0_2
import a0.i0_2
import t0.U

/**
 * Only the val parameters become properties, and invoke reads them on each run with the composer
 * as p1 and the change bits as p2.
 */
internal class SearchFieldContent(
    val screenConfig: c0_2,
    val trailingContent: i0.b_2?,
    textStyle2: M_2,
    val focusRequester: r0.q_2,
    val modifier: m0.p_2,
    val textStyle: M_2,
    val maxLines: Int,
    val value: String,
    val onValueChange: (Any?) -> Any?,
    val enabled: Boolean,
    val shape: X_2,
    val colors: W_2,
    val keyboardActions: T7.j_2,
    val visualTransformation: D.j_2,
    stateHolder: R0_2,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        val composer = p1 as a0.m_2
        // nothing changed: let the composer skip this group
        if (((p2 as Number).toInt() and 3) == 2 && (composer as a0.q_2).y()) {
            (composer as a0.q_2).L()
        } else {
            val emptyModifier = m0.m_2.a
            // The padding call gets 16 as its first amount and this value as its second, so i()
            // returning 1 gives 16 and 0, while any other result gives 16 and 12.
            val paddingValues = if (screenConfig.i() == 1) 0f else 12f
            val rowModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f), 3),
                16f,
                paddingValues,
            )
            val rowMeasurePolicy: w0_2 = u0_2.b(E.k_2.a, m0.b_2.B, composer, 48)
            val composerImpl = composer as a0.q_2
            val rowKeyHash = composerImpl.P
            val rowLocals: i0_2 = composerImpl.m()
            val rowContentModifier = m0.a_2.d(composer, rowModifier)
            val nodeFactory: L0.i_2 = L0.j_2.b
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.e0()
            }
            val setMeasurePolicy: L0.h_2 = L0.j_2.g
            a0.d_2.T(setMeasurePolicy, composer, rowMeasurePolicy)
            val setLocals: L0.h_2 = L0.j_2.f
            a0.d_2.T(setLocals, composer, rowLocals)
            val setKeyHash: L0.h_2 = L0.j_2.j
            // The key hash is written only while O is set or when H() differs from rowKeyHash.
            if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                de.h_2.y(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier: L0.h_2 = L0.j_2.d
            a0.d_2.T(setModifier, composer, rowContentModifier)
            val rowScope: y0_2 = y0_2.a
            // Each R(...) in this body is matched by a later q(false), and each V() by a later
            // q(true); the q(true) after the field pairs with the column's V() and the final one
            // with the row's, so these pairs must stay balanced.
            composerImpl.R(-899800774)
            composerImpl.q(false)

            // column taking the remaining row width
            val columnModifier = rowScope.a(emptyModifier, 1.0f)
            val columnMeasurePolicy: E.v_2 = E.u_2.a(E.k_2.c, m0.b_2.D, composer, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals: i0_2 = composerImpl.m()
            val columnContentModifier = m0.a_2.d(composer, columnModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.e0()
            }
            a0.d_2.T(setMeasurePolicy, composer, columnMeasurePolicy)
            a0.d_2.T(setLocals, composer, columnLocals)
            if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                de.h_2.y(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            a0.d_2.T(setModifier, composer, columnContentModifier)
            // This empty group stands where LabeledFieldContent draws its optional label, so the
            // column holds only the field.
            composerImpl.R(-1460237445)
            composerImpl.q(false)

            // Full width and the focus requester come first, and the caller's modifier is chained
            // after them with k.
            val fieldModifier = androidx.compose.ui.focus.a_2.a(
                androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f),
                focusRequester,
            ).k(modifier)
            val compilerintrinsics = Q5.a_2.s0(composer)
            val fieldStyle = M_2.a(textStyle, compilerintrinsics, 0L, null, null, 0L, 0L, null, null, 16777214)
            // Only a maxLines of exactly 1 yields a single-line field; other values, including 0,
            // are passed on as they are.
            val singleLine = maxLines == 1
            val cursorBrush = U(Q5.a_2.s0(composer))

            // text layout callback, created once and remembered
            composerImpl.R(-1460197445)
            var remembered: Any? = composerImpl.H()
            if (remembered === a0.l.a) {
                // The 0 here differs from the 1 that LabeledFieldContent passes.
                remembered = TextLayoutListener(screenConfig, 0)
                composerImpl.b0(remembered)
            }
            val onTextLayout = remembered as (Any?) -> Any?
            composerImpl.q(false)

            M.j_2.b(
                value,
                onValueChange,
                fieldModifier,
                enabled,
                fieldStyle,
                shape,
                colors,
                singleLine,
                maxLines,
                0,
                keyboardActions,
                onTextLayout,
                visualTransformation,
                cursorBrush,
                null,
                composer,
                0,
            )
            composerImpl.q(true)

            composerImpl.R(-899751300)
            // The trailing content is invoked after the column's q(true), so it lands in the row
            // beside the column rather than under the field; when it is null the group stays
            // empty.
            val trailing = trailingContent
            if (trailing != null) {
                trailing.invoke(composer, 0)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        }
        return Unit
    }
}
