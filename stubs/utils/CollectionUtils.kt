// Stand-in for kotlin-reflect's collection helpers under an invented name (utils.*).
package utils

object CollectionUtils {
    /** The list without spare capacity: empty and single lists are replaced by their immutable forms. */
    fun <T> compact(list: ArrayList<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list.apply { trimToSize() }
    }
}
