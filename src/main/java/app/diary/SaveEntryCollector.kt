/*
 * Builds a new diary record from the given fields, saves it to the server, and emits the saved
 * object. Failures are recorded through the delegate and rethrown.
 */
package app.diary

import kotlinx.coroutines.flow.FlowCollector

import com.parse.coroutines.suspendSave

import kz.torvelin.fitjournal.feature.diary.data.entity.B4DiaryObject

internal suspend fun GenericDelegate.saveEntryCollector(
    userId: String,
    text: String,
    aroundId: String?,
    isPersonal: Boolean,
    collector: FlowCollector<B4DiaryObject>
) {
    val diary = B4DiaryObject().also {
        it.userId = userId
        // The text argument is stored in name, and aroundId is stored in comments.
        it.name = text
        it.comments = aroundId
        it.isPersonal = isPersonal
    }

    try {
        diary.suspendSave()

        collector.emit(diary)
    } catch (ex: Exception) {
        delegate.recordException(ex)
        throw ex
    }
}
