package app.workout2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects source through a RecordCollector of the given mode, which stores what arrives and
 * passes true on.
 */
class RecordSyncFlow(
    private val source: Flow<Any?>,
    private val repository: WorkoutRepository,
    private val userId: String,
    private val mode: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RecordCollector(collector, repository, userId, mode))
    }
}
