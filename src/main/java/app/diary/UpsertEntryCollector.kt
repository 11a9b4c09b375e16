/*
 * Saves a non-personal diary record under the object id the caller supplies, then emits it.
 * Because objectId is set before saving, the save is sent as an update of that record. Failures
 * are recorded and rethrown.
 */
package app.diary

import kotlinx.coroutines.flow.FlowCollector

import com.parse.coroutines.suspendSave

import kz.torvelin.fitjournal.feature.diary.data.entity.B4DiaryObject

internal suspend fun GenericDelegate.upsertEntryCollector(
    userId: String,
    recommendationId: String,
    text: String?,
    aroundId: String,
    collector: FlowCollector<B4DiaryObject>
) {
    val diary = B4DiaryObject().also {
        it.userId = userId
        // recommendationId is stored in name, and text is stored in comments.
        it.name = recommendationId
        it.comments = text
        it.objectId = aroundId
        it.isPersonal = false
    }

    try {
        diary.suspendSave()

        collector.emit(diary)
    } catch (ex: Exception) {
        delegate.recordException(ex)
        throw ex
    }
}
