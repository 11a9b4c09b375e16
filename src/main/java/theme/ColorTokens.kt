package theme

/** The app's color tokens, as packed color values. */
object ColorTokens {
    const val accent: Long = 0xFF3F51B5L
}
