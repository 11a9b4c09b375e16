/*
 * Syncs a value against a diary, optionally syncing it for the user first.
 */
package app.flow

import diary.Diary

object ListBodyMeasurements {

    suspend fun saveDiaryEntry(viewModel: DiaryViewModel, diary: Diary, value: String, syncUserFirst: Boolean) {
        // When requested, the user sync is called before the diary sync.
        if (syncUserFirst) {
            viewModel.userSync.repository.syncUser(value)
        }
        viewModel.diarySync.repository.syncDiary(value, diary.diaryId)
    }

}
