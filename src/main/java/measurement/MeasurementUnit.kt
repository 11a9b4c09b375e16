package measurement

/** What a measurement type's value is measured in; the shown unit text follows the user's settings. */
enum class MeasurementUnit {
    WEIGHT,
    PERCENTAGE,
    PHOTO,
    SIZE,
}
