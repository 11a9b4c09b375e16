package importdata

/** What the exercise catalog does with its selection: add to a day, or replace a record's exercise. */
enum class ImportAction { IMPORT, REPLACE }
