package app.scheduling

import diary.Diary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import preferences.PreferencesMapper

/** The selected diary, as stored on this device. */
class Scheduler(private val preferences: PreferencesMapper) {
    fun selectedDiary(): Flow<Diary> = flow { emit(preferences.readDiary() ?: error("User should have a selected diary")) }
}
