package exercises

import mappers.toCategory
import app.db.model.DBCategoryObject
import app.db.queries.BodyMeasurementDao
import app.db.queries.Category2
import app.db.queries.GetBodyMeasurementByIdQuery
import app.db.queries.RowMapperFactory
import workout2.FunctionWrapper

class CategoryRepository(public val dao: BodyMeasurementDao) {

    /**
     * Fetches the category by uuid and maps it. The cast assumes the query yields a Category2.
     */
    fun findCategory(uuid: String): DBCategoryObject {
        return toCategory(
            GetBodyMeasurementByIdQuery(
                dao,
                uuid,
                FunctionWrapper(RowMapperFactory(1), 21),
            ).c() as Category2
        )
    }
}
