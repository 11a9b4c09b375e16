/*
 * Keeps each user's diary list in an LRU cache keyed by user id. saveEntry reads through
 * getEntries, edits a copy of the list, and writes the whole list back.
 */
package app.diary

import android.util.LruCache

import diary.Diary

class DiaryCache {
    /**
     * Must be assigned before any method runs, or the first access throws.
     */
    lateinit var cache: LruCache<String, List<Diary>>

    fun getEntries(userId: String): List<Diary> {
        val list = cache.get(userId)
        // A missing key returns null, and both null and an empty list come back as an empty list.
        if (list.isNullOrEmpty()) {
            return emptyList()
        }

        return list
    }

    // Replaces the cached entry with the same id, or appends it when none matches.
    fun saveEntry(userId: String, diary: Diary) {
        val entries = getEntries(userId).toMutableList()
        var i = -1

        for ((index, item) in entries.withIndex()) {
            if (item.diaryId == diary.diaryId) {
                i = index
                break
            }
        }

        if (i != -1) {
            entries[i] = diary
        } else {
            entries.add(diary)
        }

        cache.put(userId, entries)
    }
}
