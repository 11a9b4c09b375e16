/*
 * Updates the exercise row with the given uuid and returns it as read back, as the body that
 * ExerciseRepository.updateExercise runs inside transactionWithResult. Nine values bind to the
 * statement's nine placeholders, and the last one is the uuid in the WHERE clause. image1, image2
 * and global are not in the SET list, so they keep their stored values.
 */
package exercises

import app.db.model.DBExerciseObject
import queries.ExerciseUpdate

internal class ExerciseUpdateTask(
    private val repository: ExerciseRepository,
    private val secondaryCategoryUuids: ArrayList<String>?,
    private val resultType: Int,
    private val remoteId: String,
    private val nameEn: String,
    private val nameRu: String,
    private val nameUk: String,
    private val primaryCategoryUuid: String,
    private val uuid: String,
) : (Any?) -> DBExerciseObject {

    override fun invoke(transaction: Any?): DBExerciseObject {
        val dao = repository.dao
        val joinedSecondaryUuids = secondaryCategoryUuids?.joinToString(separator = ";")
        dao.sqlDriver.execute(
            -852217315,
            "UPDATE exercises\nSET remoteId = ?, nameEn = ?, nameRu = ?, nameUk = ?, details = ?, resultType = ?, primaryCategoryUuid = ?, secondaryCategoryUuids = ?\nWHERE uuid = ?",
            9,
            ExerciseUpdate(
                remoteId = remoteId,
                nameEn = nameEn,
                nameRu = nameRu,
                nameUk = nameUk,
                resultType = resultType.toLong(),
                // The form edits no details, so an update leaves none.
                details = null,
                primaryCategoryUuid = primaryCategoryUuid,
                secondaryCategoryUuids = joinedSecondaryUuids,
                uuid = uuid,
            ),
        )
        dao.notifyQueries({ emit -> emit("exercises") }, -852217315)
        // If no row has this uuid, the update changes nothing, and executeAsOne inside
        // findExercise then finds no row to return.
        return repository.findExercise(uuid = uuid)
    }
}
