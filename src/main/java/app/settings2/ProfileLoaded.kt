/*
 * Profile state holding the user, the selected diary and the diary count.
 */
package app.settings2

import api.model.User
import diary.Diary

data class ProfileLoaded(
    val user: User,
    val selectedDiary: Diary,
    val diaryCount: Int
) : ProfileState
