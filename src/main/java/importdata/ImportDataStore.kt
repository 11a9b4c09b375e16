package importdata

import java.util.Date
import workout.WorkoutRecord

/**
 * The hand-off between the workout day and the screens that import into it: the day screen sets the
 * date, the record to replace and the action; the catalog, its search and the import read them under
 * their own names.
 */
class ImportDataStore {
    var date: Date? = null
    var workoutRecord: WorkoutRecord? = null
    var action: ImportAction? = null

    val startDate get() = date
    val importDate get() = date
    val workout get() = workoutRecord
    val replaceTarget get() = workoutRecord
    val importAction get() = action
    val mode get() = action
}
