package language

/** The language exercise and category names are shown in; the catalog holds English, Russian and Ukrainian names. */
enum class Language {
    ENGLISH,
    RUSSIAN,
    UKRAINIAN,
}
