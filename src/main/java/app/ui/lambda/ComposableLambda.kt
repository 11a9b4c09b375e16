/*
 * Composable body whose variant picks behaviour: 0 and 1 render the W1_2 argument through r_2.k
 * with NoteKind.DEFAULT, while 2 renders nothing. PLACEHOLDER, PREVIEW and CONTENT are shared
 * instances of these variants.
 */
package app.ui.lambda

import S.W1_2
import a0.m_2
import a0.q_2
import app.pinnote.NoteKind
import swipe.r_2

class ComposableLambda(@JvmField val variant: Int) : (Any, m_2, Int) -> Unit {
    override fun invoke(p1: Any, composer: m_2, changed: Int) {
        when (variant) {
            0, 1 -> {
                val data = p1 as W1_2
                var dirty = changed
                // When the caller did not say whether data changed, the composer is asked, giving
                // 4 for changed or 2 for same.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if ((composer as q_2).f(data)) 4 else 2
                }
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((dirty and 0x13) == 18 && (composer as q_2).y()) {
                    composer.L()
                } else {
                    // Only the argument's change bits (mask 0xe) are forwarded, plus 0x30 for the
                    // next parameter.
                    r_2.k(data, NoteKind.DEFAULT, null, composer, (dirty and 0xe) or 0x30, 4)
                }
            }
            else -> {
                // Variant 2 only performs the skip check and emits nothing.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as q_2
                    if (composerImpl.y()) {
                        composerImpl.L()
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val PLACEHOLDER: ComposableLambda = ComposableLambda(0)

        @JvmField
        val PREVIEW: ComposableLambda = ComposableLambda(1)

        @JvmField
        val CONTENT: ComposableLambda = ComposableLambda(2)
    }
}
