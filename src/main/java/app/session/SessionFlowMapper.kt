package app.session

import app.flow.TransformCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionFlowMapper(private val source: Flow<Any?>) {
    /**
     * Suspends until the source flow completes; each value passes through TransformCollector.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        source.collect(TransformCollector(collector, 1))
    }
}
