/*
 * Lists the muscle groups, each with a title string and a small drawable. fromIndex turns a stored
 * index into the entry at that position.
 */
package category

import kz.torvelin.fitjournal.R

/**
 * The muscle group of a category; a category's stored index picks it.
 */
enum class CategoryType(val titleResId: Int, val imageSmallResId: Int) {
    /**
     * Declaration order is the stored index: CHEST is 0 and OTHER is 5. Reordering or inserting
     * entries remaps categories that are already stored.
     */
    CHEST(R.string.category_chest, R.drawable.muscle_chest),
    BACK(R.string.category_back, R.drawable.muscle_back),
    LEGS(R.string.category_legs, R.drawable.muscle_legs),
    SHOULDERS(R.string.category_shoulders, R.drawable.muscle_shoulders),
    ARMS(R.string.category_arms, R.drawable.muscle_arms),
    OTHER(R.string.category_other, R.drawable.muscle_other);

    /**
     * The large image is the same drawable as the small one.
     */
    val imageLargeResId get() = imageSmallResId

    companion object {
        /**
         * An out-of-range index, negative ones included, falls back to OTHER. For example, 2 gives
         * LEGS and 7 gives OTHER.
         */
        fun fromIndex(index: Int): CategoryType = entries.getOrElse(index) { OTHER }
    }
}
