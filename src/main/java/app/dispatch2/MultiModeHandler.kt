package app.dispatch2

import app.flow.internal.DiaryRepository
import app.account.Account
import app.user.UserManager2
import diary.Diary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** The signed-in user's diaries, from the diary repository (its cache, else the server). */
class MultiModeHandler(private val diaryRepository: DiaryRepository, private val userManager: UserManager2) {
    @Suppress("UNCHECKED_CAST")
    fun fetchData(): Flow<List<Diary>> = flow {
        emitAll(diaryRepository.getDiaries(userManager.getUserId()) as Flow<List<Diary>>)
    }

    /** The signed-in user's account, one list, for Home's header. */
    fun accounts(): Flow<List<Account>> = flow {
        val user = userManager.loadUserWithDiary()
        emit(listOf(Account(user.id, user.name)))
    }
}
