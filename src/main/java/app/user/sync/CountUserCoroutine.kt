/*
 * Emits whether any Parse user record has the given firebaseUserId: a count of one or more emits
 * true, zero emits false, and failures are recorded through the handler and rethrown.
 */
package app.user.sync

import com.parse.ParseQuery
import com.parse.coroutines.suspendGet
import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.common.user.data.entity.B4UserObject

suspend fun FlowCollector<Boolean>.CountUserCoroutine(
    handler: CrashReporter,
    firebaseUserId: String
) {
    val objectQuery = ParseQuery.getQuery(B4UserObject::class.java)

    objectQuery.whereEqualTo("firebaseUserId", firebaseUserId)

    try {
        val count = objectQuery.countInBackground().suspendGet()

        emit(count > 0)
    } catch (e: Exception) {
        handler.crashlyticsManager.recordException(e)
        throw e
    }


}
