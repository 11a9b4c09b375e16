/*
 * Draws a labeled text input as a composable body: a padded row whose weighted column holds an
 * optional label above a text field. invoke is called with a composer and a change mask. The row
 * and the column are each emitted as layout nodes by hand, setting measure policy, composition
 * locals, key hash and modifier in that order before their children. The label's font size comes
 * from labelAlpha.value. A TextLayoutListener built from screenConfig is kept in the composer's
 * slot so that recompositions reuse it.
 */
package app.segments

import E.u0_2
import E.w0_2
import E.y0_2
import M.W_2
import M.X_2
import S.I2_2
import U0.M_2
import a0.R0_2
import a0.c0_2
import a0.i0_2
import t0.U

/**
 * Holds every input the body needs as read-only properties, which invoke reads each time it runs
 * with the composer as p1 and the change bits as p2.
 */
internal class LabeledFieldContent(
    val screenConfig: c0_2,
    val label: String?,
    val labelStyle: M_2,
    val focusRequester: r0.q_2,
    val modifier: m0.p_2,
    val textStyle: M_2,
    val maxLines: Int,
    val leadingIcon: a1.z_2,
    val onValueChange: (Any?) -> Any?,
    val enabled: Boolean,
    val shape: X_2,
    val colors: W_2,
    val keyboardActions: T7.j_2,
    val visualTransformation: D.j_2,
    val labelAlpha: R0_2,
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
            // returning 2 gives 16 and 12, while i() returning 1 gives 16 and 0.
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
            // The key hash is written only while O is set or when the value read by H() differs
            // from rowKeyHash, so an unchanged row skips the write.
            if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                de.h_2.y(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier: L0.h_2 = L0.j_2.d
            a0.d_2.T(setModifier, composer, rowContentModifier)
            val rowScope: y0_2 = y0_2.a
            // Each R(...) in this body is matched by a later q(false), and each V() by a later
            // q(true); the two q(true) calls near the end pair with the column's V() and then the
            // row's, so these pairs must stay balanced when children are added or removed.
            composerImpl.R(-899675206)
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

            composerImpl.R(-1460111877)
            val text = label
            // A null or empty label emits nothing, yet the surrounding R and q(false) pair still
            // runs, so the group structure is the same either way.
            if (text != null && text.length != 0) {
                // font size packed as an sp text unit
                val compilerintrinsics3 = Q5.a_2.p0(
                    (labelAlpha.value as Number).toFloat(),
                    4294967296L,
                )

                // The label style is labelStyle copied with only the font-size argument replaced,
                // and the number read from labelAlpha becomes that size.
                I2_2.b(
                    text,
                    null,
                    Q5.a_2.m0(composer),
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    M_2.a(labelStyle, 0L, compilerintrinsics3, null, null, 0L, 0L, null, null, 16777213),
                    composer,
                    0,
                    0,
                    65530,
                )
            }
            composerImpl.q(false)

            // Full width and the focus requester are applied first, and the caller's modifier is
            // chained after them with k.
            val fieldModifier = androidx.compose.ui.focus.a_2.a(
                androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f),
                focusRequester,
            ).k(modifier)
            val compilerintrinsics2 = Q5.a_2.s0(composer)
            val fieldStyle = M_2.a(textStyle, compilerintrinsics2, 0L, null, null, 0L, 0L, null, null, 16777214)
            // A maxLines of 1 makes the field single-line; any other value, including 0, is passed
            // on unchanged together with a false flag.
            val singleLine = maxLines == 1
            val cursorBrush = U(Q5.a_2.s0(composer))

            // text layout callback, created once and remembered
            composerImpl.R(-1460071877)
            var remembered: Any? = composerImpl.H()
            if (remembered === a0.l.a) {
                // This field passes 1 to TextLayoutListener, where SearchFieldContent passes 0.
                remembered = TextLayoutListener(screenConfig, 1)
                composerImpl.b0(remembered)
            }
            val onTextLayout = remembered as (Any?) -> Any?
            composerImpl.q(false)

            // Arguments are positional: leadingIcon goes first where SearchFieldContent passes its
            // value string, so reordering them here changes which parameter each value reaches.
            M.j_2.a(
                leadingIcon,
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
                384,
                33792,
            )
            composerImpl.q(true)

            // This empty group sits in the row after the column, in the position where
            // SearchFieldContent invokes its trailing content.
            composerImpl.R(-899625732)
            composerImpl.q(false)
            composerImpl.q(true)
        }
        return Unit
    }
}
