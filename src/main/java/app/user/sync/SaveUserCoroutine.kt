/*
 * Builds a new Parse user record from a CreateRequest, saves it and emits the record converted by
 * map() as a User; save failures are recorded and rethrown.
 */
package app.user.sync

import api.model.CreateRequest
import api.model.User
import com.parse.coroutines.suspendSave
import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.common.user.data.entity.B4UserObject

suspend fun FlowCollector<User>.SaveUserCoroutine(
    handler: CrashReporter,
    userData: CreateRequest
) {
    val user = B4UserObject()
    user.firebaseUserId = userData.firebaseUserId
    user.name = userData.name
    user.email = userData.email
    user.selectedMeasurementSystem = userData.measurementSystem
    user.selectedLengthMeasurementSystem = userData.lengthMeasurementSystem

    try {
        user.suspendSave()
        // Emission happens only after the save completes, so a failed save emits nothing.
        emit(user.map())
    } catch (e: Exception) {
        handler.crashlyticsManager.recordException(e)
        throw e
    }


}
