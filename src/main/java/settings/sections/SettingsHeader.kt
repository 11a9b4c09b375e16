package settings.sections

/** The title above a group of settings rows. */
data class SettingsHeader(val section: SettingsSection)
