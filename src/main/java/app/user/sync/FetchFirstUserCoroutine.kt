/*
 * Fetches the first Parse user record whose firebaseUserId matches and emits it converted by map()
 * as a User.
 */
package app.user.sync

import api.model.User
import com.parse.ParseQuery
import com.parse.coroutines.suspendGet
import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.common.user.data.entity.B4UserObject

suspend fun FlowCollector<User>.FetchFirstUserCoroutine(
    handler: CrashReporter,
    firebaseUserId: String
) {
    val objectQuery = ParseQuery.getQuery(B4UserObject::class.java)

    objectQuery.whereEqualTo("firebaseUserId", firebaseUserId)

    try {
        val user = objectQuery.getFirstInBackground()
            .suspendGet()

        emit(user.map())
    } catch (e: Exception) {
        // Recording then rethrowing passes the original exception on to the flow's collector, and
        // no User is emitted.
        handler.crashlyticsManager.recordException(e)
        throw e
    }
}
