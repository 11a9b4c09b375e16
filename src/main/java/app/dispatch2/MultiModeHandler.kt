package app.dispatch2

import app.flow.internal.DiaryRepository
import app.account.Account
import app.datastore.DataStoreManager
import app.feature.homeworkout.HomeWorkoutRateEntry
import app.feature.homeworkout.HomeWorkoutRateState
import app.settings.SettingsStore
import app.user.UserManager2
import diary.Diary
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import workout.Workout

/** The signed-in user's diaries, from the diary repository (its cache, else the server). */
class MultiModeHandler(
    private val diaryRepository: DiaryRepository,
    private val userManager: UserManager2,
    private val preferences: DataStoreManager
) {
    @Suppress("UNCHECKED_CAST")
    fun fetchData(): Flow<List<Diary>> = flow {
        emitAll(diaryRepository.getDiaries(userManager.getUserId()) as Flow<List<Diary>>)
    }

    /**
     * The signed-in user's account, one list, for Home's header; read again whenever the stored
     * preferences change, so a rename in the profile shows. Nothing is emitted while signed out.
     */
    fun accounts(): Flow<List<Account>> = with(preferences as SettingsStore) { context.settingsStore }.data
        .mapNotNull { userManager.userStore.readUserProfile() }
        .map { user -> listOf(Account(user.id, user.name)) }
        .distinctUntilChanged()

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
