package app.diary2

import diary.Diary
import kotlin.coroutines.Continuation

/**
 * The compiled suspend lambda (arity 3 with its continuation) that combine calls with the user's
 * diaries and the selected diary; kind 1 pairs them, as DiaryViewModel's refresh does inline.
 */
class DiaryFilter(arity: Int, completion: Continuation<Any?>?, val kind: Int) :
    suspend (List<Diary>, Diary) -> Pair<List<Diary>, Diary> {
    override suspend fun invoke(diaries: List<Diary>, selected: Diary) = diaries to selected
}
