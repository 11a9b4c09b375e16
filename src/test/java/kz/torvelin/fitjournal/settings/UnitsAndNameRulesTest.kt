/*
 * Checks kilogram and pound conversion in UnitConverter, both directly and through
 * UnitConversionListener, which writes the typed text into one state and the converted result into
 * another.
 */
package kz.torvelin.fitjournal.settings

import androidx.compose.runtime.mutableStateOf
import app.ui.focus.UnitConversionListener
import app.units.UnitConverter
import app.units.model.WeightUnit
import kz.torvelin.fitjournal.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class UnitsAndNameRulesTest {
    @Test
    fun weightsConvertBetweenKilogramsAndPounds() {
        // The factor is 2.20462 per kilogram, and the conversion round-trips to 10.0 within 1e-9.
        assertEquals(22.0462, UnitConverter.convert(WeightUnit.KG, WeightUnit.LBS, 10.0), 1e-9)
        assertEquals(10.0, UnitConverter.convert(WeightUnit.LBS, WeightUnit.KG, 22.0462), 1e-9)
        assertEquals(72.5, UnitConverter.convert(WeightUnit.KG, WeightUnit.KG, 72.5), 0.0)
        // Negative zero is expected to come out equal to 0.0 with zero tolerance.
        assertEquals(0.0, UnitConverter.convert(WeightUnit.KG, WeightUnit.LBS, -0.0), 0.0)

        // the converter field: a comma reads as a dot, kind 0 converts kg to lb, any other lb to kg; no number clears the result
        val input = mutableStateOf("")
        val output = mutableStateOf("")
        UnitConversionListener(UnitConverter, input, output, 0)("1,5")
        // The result is shown with three decimals: 1.5 × 2.20462 = 3.30693, shown as 3.307.
        assertEquals("1.5" to "3.307", input.value to output.value)
        UnitConversionListener(UnitConverter, input, output, 1)("22.0462")
        // 22.0462 lb back to kilograms gives 10, still shown with three decimals.
        assertEquals("10.000", output.value)
        UnitConversionListener(UnitConverter, input, output, 1)("1.2.3")
        assertEquals("", output.value)
    }
}
