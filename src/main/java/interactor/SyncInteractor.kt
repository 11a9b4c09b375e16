/*
 * Converts Parse workout records into the app's models. Each record's exercises become
 * WorkoutExercise values, and each exercise's sets become WorkoutSet values. The nested exercise
 * objects become Exercise values, with their categories converted along the way. Names are picked
 * by the default locale's language, the result type and difficulty ids are turned into enums with
 * fallbacks, and date strings are parsed with the yyyy-MM-dd pattern. The class holds no state, so
 * its calls can be made in any order.
 */
package interactor

import category.Category
import category.CategoryType
import exercises.Exercise
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutSetObject
import workout.DifficultyType
import workout.ExerciseType
import workout.WorkoutExercise
import workout.WorkoutRecord
import workout.WorkoutSet

/**
 * Maps the Parse workout objects (fetched with their exercises, sets and categories included) to
 * the app's workout models.
 */
class SyncInteractor {
    /**
     * Keeps the input order, producing one WorkoutRecord per Parse record.
     */
    fun syncRecords(records: List<B4WorkoutRecordObject>): List<WorkoutRecord> = records.map { syncRecord(it) }

    /**
     * The Parse objectId becomes the record's id, and the Parse createdAt and updatedAt become the
     * created and updated dates.
     */
    fun syncRecord(record: B4WorkoutRecordObject) = WorkoutRecord(
        id = record.objectId,
        userId = record.userId,
        diaryId = record.diaryId,
        position = record.position,
        date = parseDate(record.date),
        exercises = record.exercises.map { toWorkoutExercise(it) },
        createdDate = record.createdAt,
        updatedDate = record.updatedAt,
    )

    /**
     * The exercise's sets keep their Parse order.
     */
    fun toWorkoutExercise(exercise: B4WorkoutExerciseObject) = WorkoutExercise(
        id = exercise.objectId,
        userId = exercise.userId,
        diaryId = exercise.diaryId,
        date = parseDate(exercise.date),
        exercise = toExercise(exercise.exercise),
        sets = exercise.sets.map { toWorkoutSet(it) },
        comment = exercise.comment,
    )

    /**
     * Numeric weights and distances, current and previous, are converted to Double, and nulls stay
     * null.
     */
    fun toWorkoutSet(set: B4WorkoutSetObject) = WorkoutSet(
        id = set.objectId,
        userId = set.userId,
        diaryId = set.diaryId,
        date = parseDate(set.date),
        weight = set.weight?.toDouble(),
        reps = set.reps,
        distance = set.distance?.toDouble(),
        duration = set.duration,
        type = exerciseType(set.resultType),
        difficultyType = difficulty(set.difficultyType),
        previousWeight = set.previousWeight?.toDouble(),
        previousDistance = set.previousDistance?.toDouble(),
        previousDifficultyType = difficulty(set.previousDifficultyType),
    )

    /** Names follow the device language: Russian, Ukrainian (else Russian), otherwise English. */
    fun toExercise(exercise: B4ExerciseObject) = Exercise(
        id = exercise.internalId ?: exercise.objectId,
        objectId = exercise.objectId,
        name = when (Locale.getDefault().language) {
            "ru" -> exercise.nameRu
            "uk" -> exercise.nameUk ?: exercise.nameRu
            else -> exercise.nameEn
        },
        details = exercise.details,
        category = toCategory(exercise.primaryCategory),
        secondaryCategories = exercise.secondaryCategories.map { toCategory(it) },
        image1 = exercise.image1,
        image2 = exercise.image2,
        type = exerciseType(exercise.resultType),
        isCustom = exercise.userId != "global",
    )

    /**
     * Unlike toExercise, a Ukrainian locale has no Russian fallback here, so a missing nameUk
     * gives a null name.
     */
    private fun toCategory(category: B4CategoryObject) = Category(
        uuid = category.internalId,
        objectId = category.objectId,
        name = when (Locale.getDefault().language) {
            "ru" -> category.nameRu
            "uk" -> category.nameUk
            else -> category.nameEn
        },
        type = CategoryType.fromIndex(category.index),
        details = category.details,
    )

    /** 2 is distance and duration; 1 and every other value weight and reps. */
    private fun exerciseType(id: Int) = if (id == ExerciseType.DISTANCE_DURATION.id) ExerciseType.DISTANCE_DURATION else ExerciseType.WEIGHT_REPS

    /**
     * Any id that matches no entry's id falls back to NONE.
     */
    private fun difficulty(id: Int?) = DifficultyType.entries.firstOrNull { it.id == id } ?: DifficultyType.NONE

    /**
     * A new formatter is created on each call in the default locale and time zone, so the result
     * is midnight local time. Text that doesn't start with a date in this pattern makes parse
     * throw ParseException.
     */
    fun parseDate(text: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text)!!
}
