package app.units.model

/** The weight units UnitConverter converts between. */
enum class WeightUnit {
    KG,
    LBS,
}
