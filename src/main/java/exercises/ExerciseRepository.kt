/*
 * Looks up, lists, creates and updates exercise rows through the dao. Reads map rows through an
 * ExerciseMapper wrapped around an ExerciseRowConverter that holds this repository. ExerciseQuery
 * serves both the lookup by uuid and the list by category: findExercise passes 1 as its last
 * argument and findExercises passes 2. addExercise and updateExercise hand an insert or update
 * task to transactionWithResult. Each task writes the row, notifies queries on exercises and reads
 * the row back with findExercise.
 */
package exercises

import app.cash.sqldelight.Query
import storage.ImageStorage
import app.db.model.DBExerciseObject
import app.db.queries.BodyMeasurementDao
import app.db.queries.ExerciseMapper
import app.db.queries.ExerciseQuery

class ExerciseRepository(public val dao: BodyMeasurementDao, public val imageStorage: ImageStorage) {

    /**
     * Builds the same query as exercise(uuid) and runs executeAsOne, so it expects exactly one
     * matching row. findExerciseOrNull is the form that returns null when no row matches.
     */
    fun findExercise(uuid: String): DBExerciseObject {
        return ExerciseQuery(
            dao,
            uuid,
            ExerciseMapper(ExerciseRowConverter(this, 2), 0),
            1,
        ).executeAsOne() as DBExerciseObject
    }

    fun exercise(uuid: String): Query<DBExerciseObject> = ExerciseQuery(dao, uuid, ExerciseMapper(ExerciseRowConverter(this, 2), 0), 1)

    fun findExerciseOrNull(uuid: String): DBExerciseObject? = exercise(uuid).executeAsOneOrNull()

    /**
     * Takes a category uuid where the other lookups take an exercise uuid, and returns an
     * unexecuted Query, so callers choose whether to run it once or observe it.
     */
    fun findExercises(categoryUuid: String): Query<DBExerciseObject> =
        ExerciseQuery(dao, categoryUuid, ExerciseMapper(ExerciseRowConverter(this, 2), 0), 2)

    /** Every exercise, in the order they were stored. */
    fun findAllExercises(): Query<DBExerciseObject> = Query(1376492147, arrayOf("exercises"), dao.sqlDriver, "Exercises.sq", "getExercises",
        "SELECT exercises.uuid, exercises.remoteId, exercises.nameEn, exercises.nameRu, exercises.nameUk, exercises.details, exercises.image1, exercises.image2, exercises.resultType, exercises.primaryCategoryUuid, exercises.secondaryCategoryUuids, exercises.global\nFROM exercises",
        ExerciseMapper(ExerciseRowConverter(this, 2), 0))

    /**
     * Runs ExerciseUpdateTask in one transaction, which covers the update and its read-back by
     * uuid. categoryUuid becomes the primary category, and no details value is passed through.
     */
    fun updateExercise(
        uuid: String,
        remoteId: String,
        nameEn: String,
        nameRu: String,
        nameUk: String,
        categoryUuid: String,
        secondaryCategoryUuids: ArrayList<String>?,
        resultType: Int,
    ): DBExerciseObject = dao.transactionWithResult(
        bodyWithReturn = ExerciseUpdateTask(this, secondaryCategoryUuids, resultType, remoteId, nameEn, nameRu, nameUk, categoryUuid, uuid),
    )

    fun addExercise(
        uuid: String,
        remoteId: String,
        nameEn: String,
        nameRu: String,
        nameUk: String,
        details: String?,
        image1: String?,
        image2: String?,
        categoryUuid: String,
        secondaryCategoryUuids: ArrayList<String>?,
        resultType: Int,
        global: Boolean,
    ): DBExerciseObject {
        // The insert and its read-back both run inside ExerciseInsertTask, in one transaction.
        // Its result is cast back.
        return dao.transactionWithResult(
            bodyWithReturn = ExerciseInsertTask(
                repository = this,
                secondaryCategoryUuids = secondaryCategoryUuids,
                resultType = resultType,
                uuid = uuid,
                remoteId = remoteId,
                nameEn = nameEn,
                nameRu = nameRu,
                nameUk = nameUk,
                details = details,
                image1 = image1,
                image2 = image2,
                primaryCategoryUuid = categoryUuid,
                global = global,
            ),
        ) as DBExerciseObject
    }
}
