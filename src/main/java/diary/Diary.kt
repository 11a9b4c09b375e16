/*
 * Holds one diary's id, name, optional comments and personal flag.
 */
package diary

data class Diary(
    val diaryId: String,
    val diaryName: String,
    val comments : String?,
    val isPersonal : Boolean
)
