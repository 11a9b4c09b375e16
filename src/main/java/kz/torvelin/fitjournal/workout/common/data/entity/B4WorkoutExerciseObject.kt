/*
 * Maps the Parse class WorkoutExercise: one exercise entry tied to a user, a diary and a date
 * string, holding the exercise itself, its list of set objects and an optional comment, each
 * stored through ParseFieldDelegate.
 */
package kz.torvelin.fitjournal.workout.common.data.entity

import com.parse.ParseClassName
import com.parse.ParseObject
import delegate.ParseFieldDelegate
import kz.torvelin.fitjournal.common.utils.Keep
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject

@ParseClassName("WorkoutExercise")
@Keep
class B4WorkoutExerciseObject : ParseObject() {

    var userId by ParseFieldDelegate<String>()

    var diaryId by ParseFieldDelegate<String>()

    var date by ParseFieldDelegate<String>()

    var exercise by ParseFieldDelegate<B4ExerciseObject>()

    var sets by ParseFieldDelegate<List<B4WorkoutSetObject>>()

    var comment by ParseFieldDelegate<String?>()
}
