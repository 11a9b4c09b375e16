/*
 * Re-emits each value of its source flow as an Int, casting it to Number first.
 */
package app.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionFlowMapper(private val source: Flow<Any?>) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // TransformCollector mode 1 (app/flow/TransformCollector.kt).
        source.collect { collector.emit((it as Number).toInt()) }
    }
}
