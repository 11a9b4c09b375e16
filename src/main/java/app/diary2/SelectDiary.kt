/*
 * Event that makes the view model save the diary, then refresh.
 */
package app.diary2

import diary.Diary

data class SelectDiary(val diary: Diary) : ColorStyle
