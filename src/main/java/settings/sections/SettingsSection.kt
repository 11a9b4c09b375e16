package settings.sections

import kz.torvelin.fitjournal.R

/** The two groups of the settings page. */
enum class SettingsSection(val titleResId: Int) {
    MAIN(R.string.settings_section_main),
    ADDITIONAL(R.string.settings_section_additional),
}
