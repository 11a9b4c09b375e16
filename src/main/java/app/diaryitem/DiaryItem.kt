package app.diaryitem

import diary.Diary

/** One row of the diary list: the diary, and whether it is the selected one. */
data class DiaryItem(val id: String, val diary: Diary, val isSelected: Boolean)
