package topbar

/** The top app bar's colour: the theme's background or its primary colour. */
enum class TopBarColor { DEFAULT_COLOR, PRIMARY_COLOR }
