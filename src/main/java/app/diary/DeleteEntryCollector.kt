/*
 * Deletes one diary record on the server by id, emits true when the delete finishes, and records
 * and then rethrows any failure.
 */
package app.diary

import kotlinx.coroutines.flow.FlowCollector

import com.parse.ParseObject
import com.parse.coroutines.suspendRun

import kz.torvelin.fitjournal.feature.diary.data.entity.B4DiaryObject

internal suspend fun GenericDelegate.deleteEntryCollector(
    id: String, collector: FlowCollector<Boolean>
) {
    // Builds a reference that holds only the id, which is enough to delete the record without
    // fetching it first.
    val diary = ParseObject.createWithoutData(B4DiaryObject::class.java, id)
    try {
        diary.deleteInBackground().suspendRun()

        collector.emit(true)
    } catch (ex: Exception) {
        delegate.recordException(ex)
        throw ex
    }
}
