/*
 * Request payload for creating a user; the name and both unit settings have defaults.
 */
package api.model

data class CreateRequest(
    val firebaseUserId: String,
    val name: String = "FJ User",
    val email: String?,
    val measurementSystem: String = UnitSystem.KG_KM.id,
    val lengthMeasurementSystem: String = LengthUnit.CENTIMETERS.id,
)
