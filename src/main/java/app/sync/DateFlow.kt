package app.sync

import app.flow.internal.DiaryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a diary delete: once the source reports the delete, the diary leaves the user's cached
 * list, then the result is passed on.
 */
class DateFlow(
    private val source: Flow<Boolean>,
    private val repository: DiaryRepository,
    private val userId: String,
    private val diaryId: String,
    private val index: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { deleted ->
            if (deleted) {
                val cache = repository.localDataSource
                cache.cache.put(userId, cache.getEntries(userId).filterNot { it.diaryId == diaryId })
            }
            collector.emit(deleted)
        }
    }
}
