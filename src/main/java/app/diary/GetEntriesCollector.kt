/*
 * Queries diary records whose userId field equals the given id, suspends until the server answers,
 * and emits the result. Failures are recorded through the delegate and rethrown.
 */
package app.diary

import kotlinx.coroutines.flow.FlowCollector

import com.parse.ParseQuery
import com.parse.coroutines.suspendFind

import kz.torvelin.fitjournal.feature.diary.data.entity.B4DiaryObject

internal suspend fun GenericDelegate.getEntriesCollector(
    userId: String, collector: FlowCollector<List<B4DiaryObject>>
) {
    with(ParseQuery.getQuery(B4DiaryObject::class.java)) {
        whereEqualTo("userId", userId)
        try {
            // When no record matches, an empty list is emitted.
            suspendFind().also {
                collector.emit(it)
            }
        } catch (ex: Exception) {
            delegate.recordException(ex)
            throw ex
        }
    }
}
