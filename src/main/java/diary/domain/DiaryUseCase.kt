/*
 * Each call reads the current user id from the user manager and passes it, with the arguments, to
 * the diary repository, casting the returned flow to Flow<Diary?> without a runtime check of its
 * element type.
 */
package diary.domain

import app.flow.internal.DiaryRepository
import app.user.UserManager2
import diary.Diary
import kotlinx.coroutines.flow.Flow

/** The signed-in user's diaries on the diary repository. */
@Suppress("UNCHECKED_CAST")
class DiaryUseCase(private val repository: DiaryRepository, private val userManager: UserManager2) {
    suspend fun getDiary(diaryId: String): Flow<Diary?> = repository.getDiary(userManager.getUserId(), diaryId) as Flow<Diary?>

    /**
     * Creation goes through the repository's syncDiary.
     */
    suspend fun createDiary(name: String, comment: String?, isPersonal: Boolean): Flow<Diary?> =
        repository.syncDiary(userManager.getUserId(), name, comment, isPersonal) as Flow<Diary?>

    suspend fun updateDiary(diaryId: String, name: String, comment: String?): Flow<Diary?> =
        repository.updateDiary(userManager.getUserId(), diaryId, name, comment) as Flow<Diary?>
}
