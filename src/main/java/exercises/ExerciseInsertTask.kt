/*
 * Inserts one exercise row and returns it as read back, as the body that
 * ExerciseRepository.addExercise runs inside transactionWithResult. The twelve values bind to the
 * statement's twelve placeholders in column order, with resultType widened to Long.
 */
package exercises

import app.db.model.DBExerciseObject
import app.db.queries.ExerciseInsert

internal class ExerciseInsertTask(
    private val repository: ExerciseRepository,
    private val secondaryCategoryUuids: ArrayList<String>?,
    private val resultType: Int,
    private val uuid: String,
    private val remoteId: String,
    private val nameEn: String,
    private val nameRu: String,
    private val nameUk: String,
    private val details: String?,
    private val image1: String?,
    private val image2: String?,
    private val primaryCategoryUuid: String,
    private val global: Boolean,
) : (Any?) -> DBExerciseObject {

    override fun invoke(transaction: Any?): DBExerciseObject {
        val dao = repository.dao
        // Secondary uuids are stored as one semicolon-joined string, so a list of "a" and "b"
        // becomes "a;b". A null list stays null.
        val joinedSecondaryUuids = secondaryCategoryUuids?.joinToString(separator = ";")
        dao.sqlDriver.execute(
            -799819952,
            "INSERT INTO exercises(uuid, remoteId, nameEn, nameRu, nameUk, details, image1, image2, resultType, primaryCategoryUuid, secondaryCategoryUuids, global)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            12,
            ExerciseInsert(
                uuid = uuid,
                remoteId = remoteId,
                nameEn = nameEn,
                nameRu = nameRu,
                nameUk = nameUk,
                details = details,
                image1 = image1,
                image2 = image2,
                resultType = resultType.toLong(),
                primaryCategoryUuid = primaryCategoryUuid,
                secondaryCategoryUuids = joinedSecondaryUuids,
                global = global,
            ),
        )
        // Tells queries on the exercises table that the table changed, under the insert's
        // identifier, before the row is fetched back by uuid.
        dao.notifyQueries({ emit -> emit("exercises") }, -799819952)
        return repository.findExercise(uuid = uuid)
    }
}
