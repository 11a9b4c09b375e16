package app.dispatch2

import app.subscription.status.SubscriptionStatusSync
import diary.domain.DiaryUseCase

/** A use case over one source of the app. */
class ClassSource(val source: Any?) {
    /** Syncs the subscription status and returns when the sync is done. */
    suspend fun waitForSync() {
        (source as SubscriptionStatusSync).syncStatus()
    }

    /** The diary with this id, from the diary source. */
    suspend fun observeDiary(diaryId: String) = (source as DiaryUseCase).getDiary(diaryId)
}
