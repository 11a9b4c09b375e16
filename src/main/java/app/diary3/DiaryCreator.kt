package app.diary3

import api.model.UpdateRequest
import api.model.User
import app.user.UserManager2
import app.user.sync.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn

class DiaryCreator(private val userRepository: CrashReporter, private val userManager: UserManager2) {

    /** Renames the signed-in user on the server (UserFJ.name); the flow emits the updated user. */
    suspend fun createDiary(name: String): Flow<User?> {

        // Names shorter than two characters yield an empty flow, and no remote call is made.
        if (name.isEmpty() || name.length < 2) {
            return emptyFlow()
        }

        // Throws if no stored profile or selected diary exists.
        val currentUser = userManager.loadUserWithDiary()

        val updateRequest = UpdateRequest(currentUser.id, currentUser.firebaseUserId, name, currentUser.email, currentUser.measurementSystem.id, currentUser.lengthMeasurementSystem.id)
        // flowOn moves the user update onto Dispatchers.IO.
        val updateResult = userRepository.updateUser(updateRequest).flowOn(Dispatchers.IO)
        return updateResult
    }
}
