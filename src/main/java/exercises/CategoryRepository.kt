/*
 * Reads and creates category rows over the dao's SQL driver, mapping each Categories row to a
 * DBCategoryObject with toCategory. Single lookups go through selectByUuid, whose query is cast to
 * Query<Categories>. findCategories builds a query keyed on the categories table. addCategory runs
 * CategoryInsertTask in a transaction, and that task inserts the row and then reads it back
 * through findCategory.
 */
package exercises

import app.cash.sqldelight.Query
import category.CategoryType
import mappers.toCategory
import app.db.model.DBCategoryObject
import app.db.queries.BodyMeasurementDao
import app.db.queries.Categories
import app.db.queries.GetBodyMeasurementByIdQuery
import app.db.queries.RowMapperFactory
import app.wrappers.FunctionWrapper

class CategoryRepository(public val dao: BodyMeasurementDao) {

    /**
     * Fetches the category by uuid and maps it. The cast assumes the query yields a Categories row.
     */
    fun findCategory(uuid: String): DBCategoryObject {
        return toCategory(
            selectByUuid(uuid).executeAsOne()
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun selectByUuid(uuid: String): Query<Categories> =
        GetBodyMeasurementByIdQuery(dao, uuid, FunctionWrapper(RowMapperFactory(1), 21), 1) as Query<Categories>

    /** Every category, in the order they were stored. */
    fun findCategories(): Query<DBCategoryObject> = Query(-1212380611, arrayOf("categories"), dao.sqlDriver, "Category.sq", "getCategories",
        "SELECT categories.uuid, categories.remoteId, categories.nameEn, categories.nameRu, categories.nameUk, categories.type, categories.details\nFROM categories") {
        // Each row passes through the same row mapper that selectByUuid uses and is cast to
        // Categories before mapping.
        toCategory(FunctionWrapper(RowMapperFactory(1), 21)(it) as Categories)
    }

    fun addCategory(uuid: String, remoteId: String, nameEn: String, nameRu: String, nameUk: String, type: Int, details: String?) =
        dao.transactionWithResult(bodyWithReturn = CategoryInsertTask(this, uuid, remoteId, nameEn, nameRu, nameUk, type, details))

    fun toCategoryType(row: Categories) = CategoryType.fromIndex(row.type.toInt())
}
