/*
 * Fetches one diary's entries for a user through the repository's api and hands each emitted
 * result back to that repository to store.
 */
package app.flow

import diary.Diary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import request.RequestFlow

object DiaryEntryCollector {

    suspend fun collectDiaryEntry(viewModel: DiaryViewModel, diary: Diary, userId: String) {
        val repository = viewModel.diaryEntries.repository
        val api = repository.api
        val diaryId = diary.diaryId
        // flowOn moves only the upstream fetch onto IO, so storing in collect still runs in the
        // caller's coroutine context.
        RequestFlow { api.fetchDiaryEntries(userId, diaryId) }
            .flowOn(Dispatchers.IO)
            .collect { result -> repository.storeDiaryEntries(result) }
    }

}
