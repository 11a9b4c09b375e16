/*
 * Lists the tracked body measurements and maps each one to a camelCase identifier, a string
 * resource for its title and its unit.
 */
package measurement

import kz.torvelin.fitjournal.R

enum class BodyMeasurementType {
    WEIGHT,
    FAT_PERCENTAGE,
    PHOTO,
    NECK,
    CHEST,
    SHOULDERS,
    RIGHT_HAND,
    LEFT_HAND,
    WAIST,
    RIGHT_THIGH,
    LEFT_THIGH,
    RIGHT_CALF,
    LEFT_CALF
    ;


    /**
     * Lowercases the name, then uppercases each letter that follows an underscore and drops the
     * underscore, so RIGHT_THIGH becomes rightThigh.
     */
    val identifier: String
        get() = name.lowercase().replace(Regex("_[a-zA-Z]")) { it.value[1].uppercase() }

    fun getTitleResId(): Int = when (this) {
        WEIGHT -> R.string.weight
        FAT_PERCENTAGE -> R.string.fat_percentage
        PHOTO -> R.string.photo
        NECK -> R.string.neck
        CHEST -> R.string.chest
        SHOULDERS -> R.string.shoulders
        RIGHT_HAND -> R.string.right_hand
        LEFT_HAND -> R.string.left_hand
        WAIST -> R.string.waist
        RIGHT_THIGH -> R.string.right_thigh
        LEFT_THIGH -> R.string.left_thigh
        RIGHT_CALF -> R.string.right_calf
        LEFT_CALF -> R.string.left_calf
    }

    /**
     * Only weight, fat percentage and photo have units of their own; every other entry falls
     * through to SIZE.
     */
    fun getUnit(): MeasurementUnit = when (this) {
        WEIGHT -> MeasurementUnit.WEIGHT
        FAT_PERCENTAGE -> MeasurementUnit.PERCENTAGE
        PHOTO -> MeasurementUnit.PHOTO
        else -> MeasurementUnit.SIZE
    }
}
