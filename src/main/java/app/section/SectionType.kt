package app.section

enum class SectionType { ANALYTICS, OTHER }
