/*
 * The user's raw, untrimmed name and comment, submitted for saving.
 */
package diary.details

data class SaveDiary(
    val diaryName: String,
    val diaryComment: String,
) : DiaryIntent
