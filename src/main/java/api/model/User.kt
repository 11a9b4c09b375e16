/*
 * Typed user record; diaryEntry starts null and, being a body property, is left out of data-class
 * equality.
 */
package api.model

import diary.Diary

data class User(
    val id: String,
    val firebaseUserId: String,
    val name: String,
    val email: String?,
    val measurementSystem: UnitSystem,
    val lengthMeasurementSystem: LengthUnit,
) {
    var diaryEntry: Diary? = null
}
