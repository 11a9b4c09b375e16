package app.settings2

/** The profile screen's state: Idle until the profile is loaded (ProfileLoaded). */
sealed interface SettingsState {
    object Idle : SettingsState
}

typealias ProfileState = SettingsState
