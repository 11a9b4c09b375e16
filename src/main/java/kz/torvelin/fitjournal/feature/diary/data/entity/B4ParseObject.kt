package kz.torvelin.fitjournal.feature.diary.data.entity

/**
 * A Parse entity that maps itself to its domain model.
 */
interface B4ParseObject<T> {
    fun map(): T
}
