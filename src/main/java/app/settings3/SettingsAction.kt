package app.settings3

/** What the settings page asks of its view model. */
sealed interface SettingsAction

object MenuClicked : SettingsAction

object LoadPages : SettingsAction

object DismissDialog : SettingsAction

object RequestNotificationPermission : SettingsAction

object MeasurementsClicked : SettingsAction

object ToggleDetails : SettingsAction

object DeleteAccountClicked : SettingsAction

object AboutClicked : SettingsAction
