/*
 * Converts one database row, passed as twelve separate column values, into a DBExerciseObject.
 * Because it implements that twelve-argument function type, it can be handed wherever such a row
 * mapper is expected. The primary category and each secondary category are looked up by uuid
 * through a CategoryRepository built on the repository's dao.
 */
package exercises

import app.db.model.DBExerciseObject

/**
 * Builds an exercise from its row, with its primary and secondary categories read by uuid; the
 * secondary uuids are stored joined by ";".
 */
internal class ExerciseRowConverter(private val repository: ExerciseRepository, val kind: Int) :
    (String, String, String, String, String?, String?, String?, String?, Long, String, String?, Boolean) -> DBExerciseObject {
    override fun invoke(
        uuid: String,
        remoteId: String,
        nameEn: String,
        nameRu: String,
        nameUk: String?,
        details: String?,
        image1: String?,
        image2: String?,
        resultType: Long,
        primaryCategoryUuid: String,
        secondaryCategoryUuids: String?,
        global: Boolean,
    ): DBExerciseObject {
        // A new CategoryRepository is built for every converted row, on the same dao.
        val categories = CategoryRepository(repository.dao)
        // resultType is narrowed from Long to Int. A null secondary list stays null, "" gives an
        // empty list, and "u1;u2" gives two lookups, findCategory("u1") and findCategory("u2").
        return DBExerciseObject(
            uuid = uuid,
            remoteId = remoteId,
            nameEn = nameEn,
            nameRu = nameRu,
            nameUk = nameUk,
            image1 = image1,
            image2 = image2,
            details = details,
            resultType = resultType.toInt(),
            primaryCategory = categories.findCategory(primaryCategoryUuid),
            secondaryCategories = secondaryCategoryUuids?.let { joined ->
                if (joined.isEmpty()) emptyList() else joined.split(";").map(categories::findCategory)
            },
            isGlobal = global,
        )
    }
}
