/*
 * An immutable category row with ids, three name variants, a type code and optional details.
 */
package app.db.model

data class DBCategoryObject(
    val uuid: String,
    val remoteId: String,
    val nameEn: String,
    val nameRu: String,
    val nameUk: String,
    val type: Int,
    val details: String?,
)
