/*
 * Copies constructor arguments into read-only properties, turning the date into text through Y_2.N
 * and each type argument into its id, then defines equality, hashing and printing over those
 * twelve stored values. The mutable note stays outside all three.
 */
package workout

import com.sun.jna.Y_2
import java.util.Date

class WorkoutRequest(
    userId: String,
    diaryId: String,
    date: Date,
    weight: Double?,
    reps: Int?,
    distance: Double?,
    duration: Int?,
    difficultyType: DifficultyType,
    resultType: ExerciseType,
    previousWeight: Double?,
    previousDistance: Double?,
    previousDifficultyType: DifficultyType,
) {
    val userId = userId
    val diaryId = diaryId
    /**
     * Only this text is kept, not the Date, so equality and hashing compare the text.
     */
    val dateText = Y_2.N("yyyy-MM-dd", date)
    val weight = weight
    val reps = reps
    val distance = distance
    val duration = duration
    /**
     * Only the id is stored, not the DifficultyType itself; resultType and previousDifficultyType
     * are reduced the same way.
     */
    val difficultyType = difficultyType.id
    val resultType = resultType.id
    val previousWeight = previousWeight
    val previousDistance = previousDistance
    val previousDifficultyType = previousDifficultyType.id

    /**
     * Settable after construction and ignored by equals, hashCode and toString, so two requests
     * differing only in note are equal.
     */
    var note: String? = null

    /**
     * Folds the same twelve values as equals with the multiply-by-31 step, a null field adding 0;
     * Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + diaryId.hashCode()
        result = 31 * result + dateText.hashCode()
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (reps?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + difficultyType.hashCode()
        result = 31 * result + resultType.hashCode()
        result = 31 * result + (previousWeight?.hashCode() ?: 0)
        result = 31 * result + (previousDistance?.hashCode() ?: 0)
        result = 31 * result + previousDifficultyType.hashCode()
        return result
    }

    /**
     * Prints under the name Request and shows dateText as date.
     */
    override fun toString(): String {
        return "Request(userId=$userId, diaryId=$diaryId, date=$dateText, weight=$weight, reps=$reps, distance=$distance, duration=$duration, difficultyType=$difficultyType, resultType=$resultType, previousWeight=$previousWeight, previousDistance=$previousDistance, previousDifficultyType=$previousDifficultyType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkoutRequest) return false

        if (userId != other.userId) return false
        if (diaryId != other.diaryId) return false
        if (dateText != other.dateText) return false
        if (weight != other.weight) return false
        if (reps != other.reps) return false
        if (distance != other.distance) return false
        if (duration != other.duration) return false
        if (difficultyType != other.difficultyType) return false
        if (resultType != other.resultType) return false
        if (previousWeight != other.previousWeight) return false
        if (previousDistance != other.previousDistance) return false
        if (previousDifficultyType != other.previousDifficultyType) return false

        return true
    }
}
