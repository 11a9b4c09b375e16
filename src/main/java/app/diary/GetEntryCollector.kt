/*
 * Fetches one diary record by object id and emits it with a nullable type. Any exception is
 * recorded through the delegate and then rethrown, so the flow fails.
 */
package app.diary

import kotlinx.coroutines.flow.FlowCollector

import com.parse.ParseQuery
import com.parse.coroutines.getById

import kz.torvelin.fitjournal.feature.diary.data.entity.B4DiaryObject

internal suspend fun GenericDelegate.getEntryCollector(
    entryId: String, collector: FlowCollector<B4DiaryObject?>
) {
    val query = ParseQuery.getQuery(B4DiaryObject::class.java)
    try {
        query.getById(entryId).also {
            collector.emit(it)
        }
    } catch (ex: Exception) {
        delegate.recordException(ex)
        throw ex
    }
}
