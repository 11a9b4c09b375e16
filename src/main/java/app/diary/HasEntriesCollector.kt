/*
 * Reports whether a user has any diary record. It runs the same userId query as
 * getEntriesCollector and emits only whether the result is non-empty.
 */
package app.diary

import kotlinx.coroutines.flow.FlowCollector

import com.parse.ParseQuery
import com.parse.coroutines.suspendFind

import kz.torvelin.fitjournal.feature.diary.data.entity.B4DiaryObject

internal suspend fun GenericDelegate.hasEntriesCollector(
    userId: String, collector: FlowCollector<Boolean>
) {
    with(ParseQuery.getQuery(B4DiaryObject::class.java)) {
        whereEqualTo("userId", userId)
        try {
            suspendFind().also {
                collector.emit(it.isNotEmpty())
            }
        } catch (ex: Exception) {
            // Rethrowing here means an error is never reported as false.
            delegate.recordException(ex)
            throw ex
        }
    }
}
