package settings.options

import api.model.User

/** One row of the settings page, with the user whose current choices it shows. */
data class SettingsOptionItem(val option: SettingsOption, val user: User)
