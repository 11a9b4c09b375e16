/*
 * Loads one Parse user record by its objectId and emits it converted by map() as a User.
 */
package app.user.sync

import api.model.User
import com.parse.ParseQuery
import com.parse.coroutines.suspendGet
import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.common.user.data.entity.B4UserObject

suspend fun FlowCollector<User>.FetchUserByIdCoroutine(
    handler: CrashReporter,
    objectId: String
) {
    val objectQuery = ParseQuery.getQuery(B4UserObject::class.java)

    try {
        // Unlike the firebaseUserId lookups, no where-clause is set, so the id alone picks the
        // record.
        val user = objectQuery.getInBackground(objectId)
            .suspendGet()

        emit(user.map())
    } catch (e: Exception) {
        handler.crashlyticsManager.recordException(e)
        throw e
    }
}
