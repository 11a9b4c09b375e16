/*
 * Draws one label of a segmented control in Compose, colored with selectedColor when the choice
 * equals the current textState value and with unselectedColor otherwise.
 */
package app.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.segments.SegmentedControls

class UnitTextFieldContent(
    private val textState: MutableState<String>,
    private val selectedColor: Long,
    private val unselectedColor: Long,
    private val kind: Int
) : (String, Composer, Int) -> Unit {
    override fun invoke(choice: String, composer: Composer, flags: Int) {
        var changed = flags
        // Mark whether the label changed since the last composition
        if ((changed and 6) == 0) {
            // If the caller's flags carry none of these bits, the composer is asked directly;
            // flags 0 with an unchanged label gives changed 2.
            changed = changed or if (composer.changed(choice)) 4 else 2
        }
        if ((changed and 0x13) == 18 && composer.skipping) {
            // When the masked bits equal 18 and the composer is skipping, the group is skipped and
            // the label is not drawn again.
            composer.skipToGroupEnd()
        } else {
            SegmentedControls.SegmentLabel(
                null,
                choice,
                if (choice == textState.value) selectedColor else unselectedColor,
                null,
                composer,
                (changed shl 3) and 0x70,
                9
            )
        }
    }
}
