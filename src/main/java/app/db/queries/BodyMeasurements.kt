/*
 * Holds one body measurement row; remoteId and comment are the only nullable fields.
 */
package app.db.queries

data class BodyMeasurements (
  val uuid: String,
  val remoteId: String?,
  val userId: String,
  val diaryId: String,
  val type: String,
  val value: Double,
  val comment: String?,
  val measurementDate: String,
  val createdDate: String,
  val updatedDate: String,
)
