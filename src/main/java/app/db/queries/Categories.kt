/*
 * One category row: three name fields, a Long type and optional details.
 */
package app.db.queries

data class Categories (
  val uuid: String,
  val remoteId: String,
  val nameEn: String,
  val nameRu: String,
  val nameUk: String,
  val type: Long,
  val details: String?,
)
