package app.diary

import R.GenericDelegate

import kotlinx.coroutines.flow.FlowCollector

import com.parse.coroutines.suspendSave

import kz.torvelin.fitjournal.feature.diary.data.entity.B4DiaryObject

internal suspend fun GenericDelegate.upsertEntryCollector(
    userId: String,
    recommendationId: String,
    text: String,
    aroundId: String,
    collector: FlowCollector<B4DiaryObject>
) {
    val diary = B4DiaryObject().also {
        it.setUserId(userId)
        // Unlike saveEntryCollector, name holds recommendationId and comments hold text.
        it.setName(recommendationId)
        it.setComments(text)
        // With objectId set, saving updates that object instead of creating one.
        it.setObjectId(aroundId)
        it.setPersonal(false)
    }

    try {
        diary.suspendSave()

        collector.emit(diary)
    } catch (ex: Exception) {
        delegate.report(ex)
        throw ex
    }
}
