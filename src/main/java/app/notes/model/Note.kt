/*
 * Note record; id and userId may be null, while text and both timestamps are required.
 */
package app.notes.model

import java.time.LocalDateTime

data class Note(
    val id: String?,
    val userId: String?,
    val text: String,
    val isPinned: Boolean,
    val createdDate: LocalDateTime,
    val updatedDate: LocalDateTime,
)
