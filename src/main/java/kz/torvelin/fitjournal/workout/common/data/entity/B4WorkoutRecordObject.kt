/*
 * Maps the Parse class WorkoutRecord, which groups a list of workout exercise objects for one
 * user, diary and date string, with an integer position and an optional Date kept beside the text
 * date.
 */
package kz.torvelin.fitjournal.workout.common.data.entity

import com.parse.ParseClassName
import com.parse.ParseObject
import delegate.ParseFieldDelegate
import java.util.Date
import kz.torvelin.fitjournal.common.utils.Keep

@ParseClassName("WorkoutRecord")
@Keep
class B4WorkoutRecordObject : ParseObject() {

    var userId by ParseFieldDelegate<String>()

    var diaryId by ParseFieldDelegate<String>()

    var position by ParseFieldDelegate<Int>()

    var date by ParseFieldDelegate<String>()

    var exercises by ParseFieldDelegate<List<B4WorkoutExerciseObject>>()

    var recordDate by ParseFieldDelegate<Date?>()
}
