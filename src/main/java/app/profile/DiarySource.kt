package app.profile

import app.flow.internal.DiaryRepository
import app.user.UserManager2
import kotlinx.coroutines.flow.Flow

/** Deletes the signed-in user's diaries. */
class DiarySource(private val repository: DiaryRepository, private val userManager: UserManager2) {
    suspend fun deleteDiary(diaryId: String): Flow<Boolean> = repository.syncUser(userManager.getUserId(), diaryId)
}
