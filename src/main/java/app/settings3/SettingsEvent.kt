package app.settings3

/** One-off events of the settings page for its screen. */
sealed class SettingsEvent {
    object AskNotificationPermission : SettingsEvent()

    object OpenNotificationSettings : SettingsEvent()

    object NavigateToDeleteAccount : SettingsEvent()

    object NavigateToFeedback : SettingsEvent()
}
