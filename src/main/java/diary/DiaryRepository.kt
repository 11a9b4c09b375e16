package diary

import app.user.UserManager2
import app.workout2.WorkoutRepository
import java.util.Date
import kotlinx.coroutines.flow.Flow
import storage.DateStore
import workout.Workout
import workout.WorkoutRecord

/** The signed-in user's workout days as the import reads and writes them. */
class DiaryRepository(private val days: DateStore, private val workouts: WorkoutRepository, private val userManager: UserManager2) {

    /** The workout of the day. */
    suspend fun fetchDiaryId(date: Date): Flow<Workout> = days.loadWorkouts(date)

    /** Copies of the records, in their order, with their exercises and sets, after the last record of the date. */
    suspend fun uploadDiary(date: Date, records: List<WorkoutRecord>): Flow<Boolean> =
        workouts.saveDiary(userManager.getUserId(), userManager.getDiaryId(), date, records.sortedBy { it.position })
}
