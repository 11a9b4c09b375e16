package settings.options

import kz.torvelin.fitjournal.R

/** The rows of the settings page, in the order they are listed. */
enum class SettingsOption(val titleResId: Int) {
    LANGUAGE(R.string.settings_language),
    MEASUREMENT_SYSTEM(R.string.settings_measurement_system),
    SHARE(R.string.settings_share),
    RATE_APP(R.string.settings_rate_app),
    REPORT_PROBLEM(R.string.settings_report_problem),
    DELETE_ACCOUNT(R.string.settings_delete_account),
    ABOUT_APP(R.string.settings_about_app),
}
