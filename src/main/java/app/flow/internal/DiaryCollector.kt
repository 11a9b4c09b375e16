/*
 * Collects raw B4DiaryObject values, converts each one with map(), and saves the results through
 * the repository's localDataSource for userId. Only then does it pass them downstream. The kind
 * flag chooses between a list and a single value.
 */
package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.feature.diary.data.entity.B4DiaryObject

class DiaryCollector(
    private val downstream: FlowCollector<Any?>,
    private val repository: DiaryRepository,
    private val userId: String,
    private val kind: Int, // 1 = list of entries, any other value = single entry
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            @Suppress("UNCHECKED_CAST")
            val entries = (value as List<B4DiaryObject>).map { it.map() }
            // Every entry is saved before the list is emitted, so downstream receives it only
            // after all save calls return.
            entries.forEach { repository.localDataSource.saveEntry(userId, it) }
            downstream.emit(entries)
        } else {
            // Any value that is not a B4DiaryObject makes this cast throw a ClassCastException.
            val entry = (value as B4DiaryObject).map()
            repository.localDataSource.saveEntry(userId, entry)
            downstream.emit(entry)
        }
    }
}
