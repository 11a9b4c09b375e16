/*
 * One note row, with no nullable fields and isPinned stored as a Boolean.
 */
package app.db.queries

data class Notes (
  val uuid: String,
  val userId: String,
  val text: String,
  val isPinned: Boolean,
  val createdDate: String,
  val updatedDate: String,
)
