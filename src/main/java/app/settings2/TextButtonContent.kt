/*
 * Provides composable row content for text buttons: each instance keeps a variant number and, when
 * invoked with a RowScope, a composer and change flags, makes one call to I2_2.b. Variants differ
 * only in the number passed to c_2.R, whether ColorTokens.accent is passed, and whether
 * TextStyles.buttonEmphasized or TextStyles.button is used. The companion holds one shared
 * instance per variant, so callers reuse those rather than constructing new ones.
 */
package app.settings2

import Q4.c_2
import S.I2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import theme.ColorTokens
import theme.TextStyles

/**
 * variant picks the branch; 0 to 3 have their own, and any other value falls to the else branch
 * that thirdLabel uses.
 */
class TextButtonContent(private val variant: Int) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        it: Int
    ) {
        when (variant) {
            0 -> {
                // Only bits 0 and 4 of the flags count, so it = 16 masks to 16 and allows
                // skipToGroupEnd when composer.skipping is true, while it = 17 or it = 0 masks to
                // 17 or 0 and always draws the text.
                if (((it and 0x11) == 16) && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // The only variant using TextStyles.buttonEmphasized; every other argument
                    // matches variant 1.
                    I2_2.b(
                        c_2.R(composer, 2131952141),
                        null,
                        ColorTokens.accent,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyles.buttonEmphasized,
                        composer,
                        0,
                        0,
                        65530,
                    )
                }
            }

            1 -> {
                if (((it and 0x11) == 16) && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    I2_2.b(
                        c_2.R(composer, 2131952141),
                        null,
                        ColorTokens.accent,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyles.button,
                        composer,
                        0,
                        0,
                        65530,
                    )
                }
            }

            2 -> {
                if (((it and 0x11) == 16) && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes 0 in place of ColorTokens.accent and 65534 in place of 65530 as the
                    // last argument, like the else branch.
                    I2_2.b(
                        c_2.R(composer, 2131951738),
                        null,
                        0,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyles.button,
                        composer,
                        0,
                        0,
                        65534,
                    )
                }
            }

            3 -> {
                if (((it and 0x11) == 16) && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Same number for c_2.R as variant 2, but with ColorTokens.accent and 65530,
                    // matching variants 0 and 1.
                    I2_2.b(
                        c_2.R(composer, 2131951738),
                        null,
                        ColorTokens.accent,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyles.button,
                        composer,
                        0,
                        0,
                        65530,
                    )
                }
            }

            else -> {
                if (((it and 0x11) == 16) && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses its own number for c_2.R and passes no accent color.
                    I2_2.b(
                        c_2.R(composer, 2131951770),
                        null,
                        0,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyles.button,
                        composer,
                        0,
                        0,
                        65534,
                    )
                }
            }
        }
    }

    /**
     * Each field is created once with the companion, so every use of, say, secondLabel shares the
     * same instance and its fixed variant.
     */
    companion object {
        val firstLabelEmphasized: TextButtonContent =
            TextButtonContent(0)
        val firstLabelAccent: TextButtonContent = TextButtonContent(
            1
        )
        val secondLabel: TextButtonContent =
            TextButtonContent(2)
        val secondLabelAccent: TextButtonContent =
            TextButtonContent(3)
        val thirdLabel: TextButtonContent =
            TextButtonContent(4)
    }
}
