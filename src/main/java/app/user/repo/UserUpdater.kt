/*
 * Forwards record and field updates to ExerciseRepository, reading the user id from UserManager2
 * on every call rather than holding it.
 */
package app.user.repo

import app.user.UserManager2
import exercise.ExerciseRepository
import workout.ExerciseType

class UserUpdater(
    private val repository: ExerciseRepository,
    private val userManager: UserManager2
) {

    /**
     * recordType may be null and is passed on unchanged.
     */
    suspend fun updateUserRecord(type: String, value: String, recordType: ExerciseType?) {
        return repository.updateRecord(
            userManager.getUserId(),
            type,
            value,
            recordType
        )
    }

    suspend fun updateUserField(field: String, value: String) {
        return repository.updateField(
            userManager.getUserId(),
            field,
            value
        )
    }
}
