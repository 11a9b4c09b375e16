package app.units

import app.units.model.WeightUnit

/**
 * A utility class providing methods for converting between units of measurement, specifically
 * between kilograms (kg) and pounds (lbs).
 *
 * This object supports conversions where the unit being converted from (`typeFrom`) and the unit
 * being converted to (`typeTo`) must both be either [WeightUnit.KG] or [WeightUnit.LBS]. If either
 * input unit is not one of these supported types, an [IllegalArgumentException] is thrown.
 *
 * The core conversion logic uses a precise factor (approximately 1 lb = 0.453592 kg) for the
 * conversion.
 *
 * If the input unit (`typeFrom`) and output unit (`typeTo`) are the same, the function returns the
 * input `weight` without conversion.
 */
object UnitConverter {
    /**
     * Pounds per kilogram: 10 kg * 2.20462 = 22.0462 lbs, and 22.0462 lbs / 2.20462 = 10 kg.
     */
    private const val LBS_TO_KG_FACTOR = 2.20462

    fun convert(typeFrom: WeightUnit, typeTo: WeightUnit, weight: Double): Double {
        // Both units are checked before the equality shortcut, so an unsupported unit throws even
        // when converted to itself.
        if (typeFrom !in listOf(WeightUnit.KG, WeightUnit.LBS))
            throw IllegalArgumentException("Unsupported typeFrom: $typeFrom")
        if (typeTo !in listOf(WeightUnit.KG, WeightUnit.LBS))
            throw IllegalArgumentException("Unsupported typeTo: $typeTo")
        if (typeFrom == typeTo) return weight

        // -0.0 == 0.0 holds, so a negative zero comes back as positive zero.
        if (weight == 0.0) return 0.0

        return when (typeFrom) {
            WeightUnit.LBS -> if (typeTo == WeightUnit.KG) weight / LBS_TO_KG_FACTOR else weight
            WeightUnit.KG -> if (typeTo == WeightUnit.LBS) weight * LBS_TO_KG_FACTOR else weight
        }
    }
}
