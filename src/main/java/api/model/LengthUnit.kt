package api.model

/**
 * Length units; id is the value stored for the user.
 */
enum class LengthUnit(val id: String) {
    CENTIMETERS("cm"),
    INCHES("in"),
}
