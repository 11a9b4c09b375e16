/*
 * An immutable exercise row with name variants, up to two image strings, a result type code, one
 * primary category, optional secondary categories and a global flag.
 */
package app.db.model

data class DBExerciseObject(
    val uuid: String,
    val remoteId: String,
    val nameEn: String,
    val nameRu: String,
    val nameUk: String?,
    val image1: String?,
    val image2: String?,
    val details: String?,
    val resultType: Int,
    val primaryCategory: DBCategoryObject,
    val secondaryCategories: List<DBCategoryObject>?,
    val isGlobal: Boolean,
)
