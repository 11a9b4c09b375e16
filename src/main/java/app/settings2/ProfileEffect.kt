package app.settings2

/** The profile screen's dialog: shown with ShowEditProfileDialog, hidden with HideEditProfileDialog or null. */
sealed interface ProfileEffect

object HideEditProfileDialog : ProfileEffect

typealias SettingsUiState = ProfileEffect
