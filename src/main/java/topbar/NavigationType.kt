package topbar

/** The top app bar's navigation icon: a menu, back or close arrow, or none. */
enum class NavigationType { MENU, BACK, CLOSE, EMPTY }
