/*
 * Update payload for a user; unlike creation, every field is required.
 */
package api.model

data class UpdateRequest(
    val id: String,
    val firebaseUserId: String,
    val name: String,
    val email: String?,
    val measurementSystem: String,
    val lengthMeasurementSystem: String
)
