package app.feedback

import api.model.UpdateRequest
import api.model.User
import app.user.sync.CrashReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** Sends a changed profile to the server (Parse UserFJ); the flow emits it once saved. */
class FeedbackSubmitter(private val userRemote: CrashReporter) {
    fun submit(user: User): Flow<User> = userRemote.updateUser(
        UpdateRequest(user.id, user.firebaseUserId, user.name, user.email, user.measurementSystem.id, user.lengthMeasurementSystem.id)
    ).filterNotNull()
}
