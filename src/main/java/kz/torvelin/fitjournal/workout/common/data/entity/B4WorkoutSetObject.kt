/*
 * Maps the Parse class WorkoutSet: one set's weight, reps, distance and duration, integer codes
 * for result and difficulty type, and the previous weight, distance and difficulty. It can be
 * created empty or filled field by field from a WorkoutRequest.
 */
package kz.torvelin.fitjournal.workout.common.data.entity

import com.parse.ParseClassName
import com.parse.ParseObject
import delegate.ParseFieldDelegate
import kz.torvelin.fitjournal.common.utils.Keep
import workout.WorkoutRequest

@ParseClassName("WorkoutSet")
@Keep
class B4WorkoutSetObject : ParseObject {

    var userId by ParseFieldDelegate<String>()

    var diaryId by ParseFieldDelegate<String>()

    var date by ParseFieldDelegate<String>()

    var weight by ParseFieldDelegate<Number?>()

    var reps by ParseFieldDelegate<Int?>()

    var distance by ParseFieldDelegate<Number?>()

    var duration by ParseFieldDelegate<Int?>()

    var resultType by ParseFieldDelegate<Int>()

    var difficultyType by ParseFieldDelegate<Int>()

    var previousWeight by ParseFieldDelegate<Number?>()

    var previousDistance by ParseFieldDelegate<Number?>()

    var previousDifficultyType by ParseFieldDelegate<Int?>()

    /**
     * Parse creates registered subclasses through this no-argument constructor, so it must stay.
     */
    constructor() : super()

    constructor(request: WorkoutRequest) : this() {
        // A non-null note becomes the objectId, so saving targets that existing Parse object; with
        // a null note objectId stays unset and a new object is created.
        request.note?.let { note ->
            objectId = note
        }
        userId = request.userId
        diaryId = request.diaryId
        // The stored date is the request's text form, not a Date value.
        date = request.dateText
        weight = request.weight
        reps = request.reps
        distance = request.distance
        duration = request.duration
        resultType = request.resultType
        difficultyType = request.difficultyType
        previousWeight = request.previousWeight
        previousDistance = request.previousDistance
        previousDifficultyType = request.previousDifficultyType
    }
}
