/*
 * Click handler for a two-choice unit selector: it stores the clicked label in valueState and sets
 * unitState to the matching unit, a UnitSystem in mode 0 and a LengthUnit in any other mode.
 */
package app.profile

import androidx.compose.runtime.MutableState
import api.model.LengthUnit
import api.model.UnitSystem

class UnitInputListener(
    private val choices: List<String>,
    private val valueState: MutableState<String>,
    private val unitState: MutableState<*>,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(clicked: String) {
        when (mode) {
            0 -> {
                // Only the first choice selects the first unit and any other label selects the
                // second; an empty choices list makes first() throw NoSuchElementException.
                @Suppress("UNCHECKED_CAST")
                (unitState as MutableState<UnitSystem>).value =
                    if (clicked == choices.first()) UnitSystem.KG_KM else UnitSystem.LB_MI
                valueState.value = clicked
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (unitState as MutableState<LengthUnit>).value =
                    if (clicked == choices.first()) LengthUnit.CENTIMETERS else LengthUnit.INCHES
                valueState.value = clicked
            }
        }
    }
}
