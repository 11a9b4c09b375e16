package app.dispatch2

import app.flow.internal.DiaryRepository
import app.account.Account
import app.feature.homeworkout.HomeWorkoutRateEntry
import app.feature.homeworkout.HomeWorkoutRateState
import app.user.UserManager2
import diary.Diary
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import workout.Workout

/** The signed-in user's diaries, from the diary repository (its cache, else the server). */
class MultiModeHandler(private val diaryRepository: DiaryRepository, private val userManager: UserManager2) {
    @Suppress("UNCHECKED_CAST")
    fun fetchData(): Flow<List<Diary>> = flow {
        emitAll(diaryRepository.getDiaries(userManager.getUserId()) as Flow<List<Diary>>)
    }

    /** The signed-in user's account, one list, for Home's header. */
    fun accounts(): Flow<List<Account>> = flow {
        val user = userManager.loadUserWithDiary()
        emit(listOf(Account(user.id, user.name)))
    }

    /**
     * Home's workout rate: the last [days] days up to today in weeks, oldest first, each with its
     * first and last day and the number of workouts in it. With no workout in them the chart is an
     * example (isFakeData).
     */
    fun buildAnalytics(workouts: List<Workout>, days: Int): HomeWorkoutRateState {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        val entries = (days / 7 - 1 downTo 0).map { week ->
            val end = today.minusDays(7L * week)
            val start = end.minusDays(6)
            val count = workouts.count { it.date.toInstant().atZone(zone).toLocalDate() in start..end }
            HomeWorkoutRateEntry(Date.from(start.atStartOfDay(zone).toInstant()), Date.from(end.atStartOfDay(zone).toInstant()), count)
        }
        return HomeWorkoutRateState(entries, entries.all { it.workoutCount == 0 })
    }
}
