package app.settings

/** The settings page, the Settings drawer entry's start. */
object SettingsDestination {
    val route get() = "settings"
}
