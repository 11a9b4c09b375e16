/*
 * Supplies the body of CrashReporter.updateUser's flow: it copies an UpdateRequest into a
 * B4UserObject, saves it through the Parse suspendSave extension and emits the mapped User.
 */
package app.user.sync

import api.model.UpdateRequest
import api.model.User
import com.parse.coroutines.suspendSave
import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.common.user.data.entity.B4UserObject

suspend fun saveUser(
    collector: FlowCollector<User?>,
    reporter: CrashReporter,
    userData: UpdateRequest
) {
    val user = B4UserObject().apply {
        objectId = userData.id
        firebaseUserId = userData.firebaseUserId
        name = userData.name
        email = userData.email
        selectedMeasurementSystem = userData.measurementSystem
        selectedLengthMeasurementSystem = userData.lengthMeasurementSystem
    }
    // Failures while saving or emitting are reported before being rethrown.
    try {
        user.suspendSave()
        collector.emit(user.map())
    } catch (ex: Exception) {
        reporter.crashlyticsManager.recordException(ex)
        // Rethrowing lets the failure reach the flow's collector, and nothing is emitted when the
        // save fails.
        throw ex
    }
}
