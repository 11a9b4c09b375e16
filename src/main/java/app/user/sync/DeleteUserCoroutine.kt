/*
 * Deletes the Parse user record with the given objectId, addressed as a data-less pointer, then
 * emits Unit; failures are recorded and rethrown, so nothing is emitted.
 */
package app.user.sync

import com.parse.ParseObject
import com.parse.coroutines.suspendRun
import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.common.user.data.entity.B4UserObject

suspend fun FlowCollector<Unit>.DeleteUserCoroutine(
    handler: CrashReporter,
    userId: String,
) {
    val objectQuery = ParseObject.createWithoutData(B4UserObject::class.java, userId)
    try {
        objectQuery.deleteInBackground().suspendRun()
        emit(Unit)
    } catch (e: Exception) {
        handler.crashlyticsManager.recordException(e)
        throw e
    }
}
