package api.model

import kz.torvelin.fitjournal.R

/**
 * Length units; id is the value stored for the user.
 */
enum class LengthUnit(val id: String) {
    CENTIMETERS("cm"),
    INCHES("in");

    /** The unit's short name, as shown after a value. */
    val titleShortResId: Int
        get() = when (this) {
            CENTIMETERS -> R.string.centimeters_short
            INCHES -> R.string.inches_short
        }
}
