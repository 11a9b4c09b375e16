package app.language

import app.sync.DiaryRepository
import app.user.UserManager2
import app.workout.list.WorkoutCalendarEntry
import app.workout.list.WorkoutListItem
import com.sun.jna.Y_2
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import workout.Workout
import workout.WorkoutRecord

/** The signed-in user's workout history in the selected diary: its days, and the days of a month that have a workout. */
class LanguageProvider(private val repository: DiaryRepository, private val userManager: UserManager2) {

    /** The latest workouts, newest day first; [force] fetches them again. */
    suspend fun getWorkouts(force: Boolean): Flow<List<WorkoutListItem>> =
        repository.getEntries(userManager.getUserId(), userManager.getDiaryId(), PAGE_SIZE, force).map { (records, _) ->
            records.workoutDays().map { WorkoutListItem(it) }.sortedByDescending { it.workout.date }
        }

    /** The days of the month (1 to 12) that have a workout. */
    suspend fun getCalendarEntries(year: Int, month: Int): Flow<List<WorkoutCalendarEntry>> {
        val calendar = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        val from = Y_2.N("yyyy-MM-dd", calendar.time)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val to = Y_2.N("yyyy-MM-dd", calendar.time)
        return repository.getEntriesBetween(userManager.getUserId(), userManager.getDiaryId(), from, to).map { records ->
            records.distinctBy { Y_2.N("yyyy-MM-dd", it.date) }.map { WorkoutCalendarEntry(it.date) }.sortedBy { it.date }
        }
    }

    private companion object {
        /** Records the history asks for at once. */
        const val PAGE_SIZE = 100
    }
}

/** The records as workouts, one a day, each with its records in position order (the history, Home's recent entries). */
fun List<WorkoutRecord>.workoutDays(): List<Workout> =
    groupBy { Y_2.N("yyyy-MM-dd", it.date) }.values.map { day -> Workout(day.first().date, day.sortedBy { it.position }) }
