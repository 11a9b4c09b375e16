package locale

/** The languages the app has texts in. */
enum class Language {
    ENGLISH,
    RUSSIAN,
    UKRAINIAN,
}
