/*
 * Keyed item of entries whose key joins every record's id with its exercise count.
 */
package app.entries

import app.items.KeyedItem
import home.notes.EntryFull

data class EntriesItem(val entries: List<EntryFull>) : KeyedItem {
    override val key: String = EntriesItem::class.java.simpleName + entries.flatMap { it.records }.joinToString(";") { it.id + it.exercises.size }
}
