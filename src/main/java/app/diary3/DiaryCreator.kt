package app.diary3

import api.model.UpdateRequest
import app.user.UserManager2
import app.user.sync.CrashReporter
import flows.FlowOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import notes.sync.CombinedFlow
import remote.DiaryRemote

class DiaryCreator(private val userRepository: CrashReporter, val diaryRemote: DiaryRemote, private val userManager: UserManager2) {

    suspend fun createDiary(name: String): Flow<Result<DiaryResponse>> {

        // Names shorter than two characters yield a one-item flow with a NetworkError result, and
        // no remote call is made.
        if (name.isEmpty() || name.length < 2) {
            return flow { emit(Result.NetworkError()) }
        }

        // Throws if no stored profile or selected diary exists.
        val currentUser = userManager.loadUserWithDiary()

        val updateRequest = UpdateRequest(currentUser.id, currentUser.firebaseUserId, name, currentUser.email, currentUser.measurementSystem.id, currentUser.lengthMeasurementSystem.id)
        // flowOn moves only the user update onto Dispatchers.IO, not diaryFlow.
        val updateResult = userRepository.updateUser(updateRequest).flowOn(Dispatchers.IO)
        val userFlow = updateResult

        val diaryFlow = diaryRemote.createDiary(name)

        return CombinedFlow(userFlow, diaryFlow, FlowOptions.printErrors).map { Result.Success(it) }
    }
}
