package app.dispatch2

import diary.Diary
import diary.domain.DiaryUseCase
import kotlinx.coroutines.flow.Flow

/** A use case over one source of the app. */
class MultiModeHandler(val source: Any?) {
    /** The signed-in user's diaries. */
    suspend fun fetchData(): Flow<List<Diary>> = (source as DiaryUseCase).getDiaries()
}
