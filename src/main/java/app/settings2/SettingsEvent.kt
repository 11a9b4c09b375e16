package app.settings2

/** What the profile screen asks of its view model. */
sealed interface SettingsEvent

object LoadUsersEvent : SettingsEvent

object NavigateBackEvent : SettingsEvent

object NavigateDiaryListEvent : SettingsEvent

object NavigateMeasurementListEvent : SettingsEvent

object EditProfileClickedEvent : SettingsEvent

object DismissDialogEvent : SettingsEvent

object CloseDialogEvent : SettingsEvent

object RefreshEvent : SettingsEvent
