package dimens

/** The app's spacing dimension, in dp (the 8dp step the screens use between items). */
object Dimens {
    val spacing = 8f
}
