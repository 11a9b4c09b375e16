/*
 * Carries the new name that SettingsViewModel passes to createDiary.
 */
package app.settings2

data class UpdateUsername(val name: String) : SettingsEvent
