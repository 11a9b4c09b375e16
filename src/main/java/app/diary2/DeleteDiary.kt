/*
 * Event carrying a diary that the view model deletes, then refreshes.
 */
package app.diary2

import diary.Diary

data class DeleteDiary(val diary: Diary) : ColorStyle
