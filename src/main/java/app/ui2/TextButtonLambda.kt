/*
 * Renders a string resource as button text inside a row. The shared PRIMARY (kind 0) and SECONDARY
 * instances pick the resource and whether the accent color is applied. Both branches skip drawing
 * only when the change bits allow it and the composer can skip.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import app.reflect.StringResources
import material.TextComposable
import runtime.Composer
import runtime.ComposerImpl
import theme.ColorTokens
import theme.AppTextStyles

/**
 * Holds no state besides kind, so one instance per kind suffices.
 */
class TextButtonLambda(@JvmField val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p0: RowScope, p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // dirty is 0 only when bit 0x10 is set and bit 0x01 is clear. For example, p2 =
                // 0x10 gives 0, p2 = 0x11 gives 0x01 and p2 = 0 gives 0x10. Any nonzero result
                // draws the text without asking canSkip.
                val dirty = (p2 and 0x11) xor 0x10

                if (dirty != 0 || !(p1 as ComposerImpl).canSkip()) {
                    // 2131951738 is a string resource id
                    TextComposable.text(
                        StringResources.stringResource(p1, 2131951738),
                        null,
                        ColorTokens.accent,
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
                        AppTextStyles.buttonLabel,
                        p1,
                        0,
                        0,
                        65530
                    )
                } else {
                    (p1 as ComposerImpl).skipToGroupEnd()
                }
            }

            else -> {
                // Same skip test as kind 0; this label passes 0L for color instead of the accent.
                val dirty = (p2 and 0x11) xor 0x10

                if (dirty != 0 || !(p1 as ComposerImpl).canSkip()) {
                    // 2131952153 is a string resource id
                    TextComposable.text(
                        StringResources.stringResource(p1, 2131952153),
                        null,
                        0L,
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
                        AppTextStyles.buttonLabel,
                        p1,
                        0,
                        0,
                        65534
                    )
                } else {
                    (p1 as ComposerImpl).skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Shared instances for the two kinds. Any kind other than 0 takes the SECONDARY branch.
     */
    companion object {
        @JvmField
        val PRIMARY = TextButtonLambda(0)

        @JvmField
        val SECONDARY = TextButtonLambda(1)
    }
}
