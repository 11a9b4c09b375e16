package category

/**
 * The muscle group of a category; a category's stored index picks it.
 */
enum class CategoryType {
    CHEST,
    OTHER;

    companion object {
        fun fromIndex(index: Int): CategoryType = entries.getOrElse(index) { OTHER }
    }
}
