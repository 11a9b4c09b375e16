/*
 * Holds diaries as one keyed item; its key joins each diary's id and name.
 */
package app.diary

import app.items.KeyedItem
import diary.Diary

data class DiariesItem(val diaries: List<Diary>, val settings: Any, val preferences: Any) : KeyedItem {
    override val key: String = DiariesItem::class.java.simpleName + diaries.joinToString(";") { it.diaryId + it.diaryName }
}
