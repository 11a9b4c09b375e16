/*
 * Emits its fixed index once into whatever collector it is given.
 */
package app.session

import kotlinx.coroutines.flow.FlowCollector

class IndexEmitter(private val index: Int) {
    suspend fun emitTo(collector: FlowCollector<Int>) {
        collector.emit(index)
    }
}
