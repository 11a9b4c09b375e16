package exercises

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
            GetBodyMeasurementByIdQuery(
                dao,
                uuid,
                FunctionWrapper(RowMapperFactory(1), 21),
                1,
            ).executeAsOne() as Categories
        )
    }
}
