/*
 * Event that makes the view model open the diary's details route.
 */
package app.diary2

import diary.Diary

data class OpenDiary(val diary: Diary) : ColorStyle
