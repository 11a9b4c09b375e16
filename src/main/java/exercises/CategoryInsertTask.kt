/*
 * Inserts one category row and returns it as read back, as the body that
 * CategoryRepository.addCategory passes to transactionWithResult. The seven constructor values
 * bind to the statement's seven placeholders, with type widened to Long.
 */
package exercises

import app.db.model.DBCategoryObject
import app.db.queries.CategoryInsert

internal class CategoryInsertTask(
    private val repository: CategoryRepository,
    private val uuid: String,
    private val remoteId: String,
    private val nameEn: String,
    private val nameRu: String,
    private val nameUk: String,
    private val type: Int,
    private val details: String?,
) : (Any?) -> DBCategoryObject {

    override fun invoke(transaction: Any?): DBCategoryObject {
        val dao = repository.dao
        dao.sqlDriver.execute(
            683721235,
            "INSERT INTO categories(uuid, remoteId, nameEn, nameRu, nameUk, type, details)\nVALUES (?, ?, ?, ?, ?, ?, ?)",
            7,
            CategoryInsert(
                uuid = uuid,
                remoteId = remoteId,
                nameEn = nameEn,
                nameRu = nameRu,
                nameUk = nameUk,
                type = type.toLong(),
                details = details,
            ),
        )
        // Tells queries on the categories table that the table changed, under the insert's
        // identifier, before the read-back through findCategory, which expects exactly one row for
        // the uuid.
        dao.notifyQueries({ emit -> emit("categories") }, 683721235)
        return repository.findCategory(uuid = uuid)
    }
}
