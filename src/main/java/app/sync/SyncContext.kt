package app.sync

/** The workout records repository, as the collectors name it. */
typealias SyncContext = DiaryRepository
