/*
 * Callback for a weight field. It stores the typed text, parses it, converts kilograms to pounds
 * when converterType is 0 and pounds to kilograms otherwise, and shows three decimals.
 */
package app.ui.focus

import androidx.compose.runtime.MutableState
import app.units.UnitConverter
import app.units.model.WeightUnit
import java.util.Locale

class UnitConversionListener(
    private val unitConverter: UnitConverter,
    private val input: MutableState<String>,
    private val output: MutableState<String>,
    private val converterType: Int
) : (String) -> Unit {

    override operator fun invoke(str: String) {
        // A comma becomes a dot, so "2,5" parses as 2.5.
        input.value = str.replace(",", ".")
        try {
            val double = input.value.toDouble()
            val from = if (converterType == 0) WeightUnit.KG else WeightUnit.LBS
            val to = if (converterType == 0) WeightUnit.LBS else WeightUnit.KG

            val converted = unitConverter.convert(from, to, double)

            // Formatting uses the default locale, so the separator shown may be a comma.
            output.value = String.format(Locale.getDefault(), "%.3f", converted)
        } catch (exception: Exception) {
            // Any failure, such as empty or non-numeric input, clears the output.
            output.value = ""
        }
    }

}
