package settings

import java.util.Locale
import language.Language

/** The app's display settings: the language follows the device's. */
class SettingsProvider {
    fun getLanguage(): Language = when (Locale.getDefault().language) {
        "ru" -> Language.RUSSIAN
        "uk" -> Language.UKRAINIAN
        else -> Language.ENGLISH
    }
}
