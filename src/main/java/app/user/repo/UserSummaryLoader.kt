/*
 * Builds the exercise summary flow: repository.observeRecords() is wrapped in IdFilterFlow with
 * the exercise id and 2, and returned as Flow<*>, so callers must cast its items.
 */
package app.user.repo

import app.user.UserManager2
import exercise.ExerciseRepository
import flows.IdFilterFlow
import kotlinx.coroutines.flow.Flow

class UserSummaryLoader(
    private val repository: ExerciseRepository,
    private val userManager: UserManager2
) {

    suspend fun fetchUserSummary(exerciseId: String): Flow<*> {
        userManager.getUserId()
        userManager.getDiaryId()
        // The repository's records are narrowed down to the given exercise.
        return IdFilterFlow(repository.observeRecords(), exerciseId, 2)
    }
}
