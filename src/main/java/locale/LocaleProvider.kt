package locale

import android.content.Context

/** The device locale: its language and its country. */
class LocaleProvider(context: Context) {
    val languageSource = LanguageSource(context)
    val countrySource = CountrySource(context)
}

class LanguageSource(private val context: Context) {
    /** A language the app has no texts in reads as English. */
    fun currentLanguage(): Language = when (context.resources.configuration.locales[0].language) {
        "uk" -> Language.UKRAINIAN
        "ru" -> Language.RUSSIAN
        else -> Language.ENGLISH
    }
}

class CountrySource(private val context: Context) {
    /** The two-letter country code of the device locale, for example "US". */
    fun countryCode(): String = context.resources.configuration.locales[0].country
}
