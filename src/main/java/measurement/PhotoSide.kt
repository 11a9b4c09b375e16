/*
 * Sides a progress photo can show, each with a camelCase identifier such as leftSide.
 */
package measurement

enum class PhotoSide {
    FRONT,
    BACK,
    LEFT_SIDE,
    RIGHT_SIDE,
    OTHER,
    ;

    val identifier: String
        get() = name.lowercase().replace(Regex("_[a-zA-Z]")) { it.value[1].uppercase() }

    companion object
}
