package exercise

import app.sync.DiaryRepository

/**
 * The exercise catalog's repository; the workout records repositories register with it.
 */
class ExerciseRepository {
    val listeners = mutableListOf<DiaryRepository>()
}
