package app.scheduling

import app.user.UserManager2
import diary.Diary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The diary the user has selected, as stored in the preferences. */
class Scheduler(private val userManager: UserManager2) {
    fun selectedDiary(): Flow<Diary> = flow {
        emit(userManager.userStore.readDiary() ?: error("User should have a selected diary"))
    }
}
