/*
 * Implements a single FlowCollector that switches on branch to do one of seven jobs for each
 * emitted value. Depending on the branch, it updates a local store or cache and forwards the
 * value, toggles a section, reports a month's date, restarts a transform for the latest value,
 * saves an exercise and emits its mapped model, or tallies state events into view flags. The four
 * untyped fields hold whatever the chosen branch needs and are cast inside emit, so constructor
 * arguments must match that branch's casts or emit throws ClassCastException. Instances share
 * state only through objects passed in, such as the job reference used by branch 4.
 */
package app.sync

import app.db.model.DBExerciseObject
import app.db.runTransaction
import app.diary.DiaryRepository
import exercises.ExerciseRepository
import exercises.ExerciseUpdateTask
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.launch
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import workout.WorkoutRecord

/**
 * Flow collector whose behaviour is selected by [branch]; the meaning of the other
 * fields depends on that branch.
 */
class CombinedFlowCollector(
    @JvmField val downstream: Any?,
    @JvmField val source: Any?,
    @JvmField val key: Any?,
    @JvmField val target: Any?,
    @JvmField val branch: Int
) : FlowCollector<Any?> {

    /**
     * Sets up branch 5 with nameEn as key and exercise as target, so the argument order differs
     * from the primary constructor.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        repository: ExerciseRepository,
        exercise: DBExerciseObject,
        nameEn: String
    ) : this(downstream, repository, nameEn, exercise, 5)

    /**
     * Sets up branch 4 with collector as downstream, jobRef as source, scope as key and
     * transformer as target. The same jobRef must serve every emit so that each call can find the
     * job started by the previous one.
     */
    constructor(
        jobRef: Ref.ObjectRef<Job?>,
        scope: CoroutineScope,
        transformer: ChannelFlowTransformLatest<*, *>,
        collector: FlowCollector<Any?>
    ) : this(collector, jobRef, scope, transformer, 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val success = value as Boolean
                val syncContext = source as SyncContext
                val userId = key as String
                val record = target as WorkoutRecord
                // The record is removed locally before the value is passed on, whether success is
                // true or false, so downstream collectors see the store already updated.
                syncContext.localDataSource.removeRecord(userId, record)
                (downstream as FlowCollector<Any?>).emit(success)
            }
            1 -> {
                val enabled = value as Boolean
                val notes = downstream as kz.torvelin.fitjournal.core.common.util.ProgressionState
                // The section is shown only when the value is true and notes reports active; any
                // other combination hides it.
                if (enabled && notes.isActive()) {
                    val controller = key as kz.torvelin.fitjournal.core.ui.selection.InputController
                    val current = controller.currentValue()
                    val mapping = controller.mapping
                    kz.torvelin.fitjournal.core.common.util.ProgressionSectionHelper.show(
                        source as kz.torvelin.fitjournal.core.ui.util.ContentHolder,
                        notes,
                        current,
                        target as kz.torvelin.fitjournal.core.ui.util.AnchorHolder,
                        mapping
                    )
                } else {
                    kz.torvelin.fitjournal.core.common.util.ProgressionSectionHelper.hide(notes)
                }
            }
            2 -> {
                (value as Number).toInt()
                val position = (downstream as kz.torvelin.fitjournal.core.ui.list.ListScrollState).position
                // The visible index counts months from the start of the year range
                val yearOffset: Int = position.index.current() / 12
                // For example, index 14 gives yearOffset 1 and month 3, so the date becomes the
                // first of March in the year after the holder's year.
                val newMonth: Int = position.index.current() % 12 + 1
                val newYear: Int = (target as kz.torvelin.fitjournal.core.common.range.MonthHolder).year + yearOffset
                val selector = key as kz.torvelin.fitjournal.core.ui.calendar.DateSource
                // The first day of that month goes through the selector, and the resulting
                // timestamp is handed to the callback stored in source.
                val epochDay = selector.dayFor(LocalDate.of(newYear, newMonth, 1)).timestamp
                (source as (Long) -> Unit).invoke(epochDay)
            }
            3 -> {
                val deleted = value as Boolean
                val repositoryCache = (source as DiaryRepository).cache
                val userId = key as String
                val diaryId = target as String
                val entries = repositoryCache.getEntries(userId).toMutableList()
                // Every cached entry for this user whose diaryId matches is dropped, and the
                // remaining list is stored back under the same user key; an id with no match
                // leaves the entries as they were.
                entries.removeAll { it.diaryId == diaryId }
                repositoryCache.cache[userId] = entries
                (downstream as FlowCollector<Any?>).emit(deleted)
            }
            4 -> {
                // Cancels the previous child job before starting the transform for the latest value
                val existingJob = (source as Ref.ObjectRef<Job?>).element
                existingJob?.let { job ->
                    job.cancel(CancellationException("Child of the scoped flow was cancelled"))
                    // Joining waits for the old transform to finish cancelling, so it has fully
                    // stopped before the next one is launched.
                    job.join()
                }
                val jobRef = source as Ref.ObjectRef<Job?>
                val collector = downstream as FlowCollector<Any?>
                val transformer = target as ChannelFlowTransformLatest<Any?, Any?>
                val localValue = value
                // UNDISPATCHED makes the child start running in the caller's thread at once, up to
                // its first suspension. The job is then stored so the next emit can cancel it.
                val childJob = (key as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    transformer.transform(collector, localValue)
                }
                jobRef.element = childJob
            }
            5 -> {
                val exerciseObject = value as B4ExerciseObject
                val repo = source as ExerciseRepository
                val dao = repo.dao
                val self = target as DBExerciseObject
                // The update runs inside one database transaction, and its result is cast to
                // DBExerciseObject.
                val entity = dao.database.runTransaction(
                    ExerciseUpdateTask(
                        dao,
                        self.secondaryCategories?.map { it.uuid },
                        self.resultType,
                        self.remoteId,
                        key as String,
                        key,
                        key,
                        self.primaryCategory.uuid,
                        self.uuid
                    )
                ) as DBExerciseObject
                // The stored entity is converted by the repository's mapper, and that model, not
                // the incoming value, is emitted.
                val model = repo.mapper.from(entity)
                (downstream as FlowCollector<Any?>).emit(model)
            }
            else -> {
                val event = value as kz.torvelin.fitjournal.core.ui.event.StateEvent
                val active = event is kz.torvelin.fitjournal.core.ui.event.StateEvent.Enter
                val tertiaryCounter = key as Ref.IntRef
                val secondaryCounter = source as Ref.IntRef
                val primaryCounter = downstream as Ref.IntRef
                // Enter raises the primary count, while Exit and Cancel both lower it; the
                // secondary and tertiary pairs adjust their own counts. Any other event changes no
                // count but still rechecks the flags.
                if (active) {
                    primaryCounter.element++
                } else if (event is kz.torvelin.fitjournal.core.ui.event.StateEvent.Exit) {
                    primaryCounter.element--
                } else if (event is kz.torvelin.fitjournal.core.ui.event.StateEvent.Cancel) {
                    primaryCounter.element--
                } else if (event is kz.torvelin.fitjournal.core.ui.event.StateEvent.SecondaryEnter) {
                    secondaryCounter.element++
                } else if (event is kz.torvelin.fitjournal.core.ui.event.StateEvent.SecondaryExit) {
                    secondaryCounter.element--
                } else if (event is kz.torvelin.fitjournal.core.ui.event.StateEvent.TertiaryEnter) {
                    tertiaryCounter.element++
                } else if (event is kz.torvelin.fitjournal.core.ui.event.StateEvent.TertiaryExit) {
                    tertiaryCounter.element--
                }
                var changed = false
                // A flag is on while its count is above zero, so after two Enter events and one
                // Exit the primary count is 1 and flagA stays true.
                val newPrimary = primaryCounter.element > 0
                val newSecondary = secondaryCounter.element > 0
                val newTertiary = tertiaryCounter.element > 0
                val observer = target as kz.torvelin.fitjournal.core.ui.indicator.ViewHolder
                if (observer.flagA != newPrimary) {
                    observer.flagA = newPrimary
                    changed = true
                }
                if (observer.flagB != newSecondary) {
                    observer.flagB = newSecondary
                    changed = true
                }
                if (observer.flagC != newTertiary) {
                    observer.flagC = newTertiary
                    changed = true
                }
                // MigrationHelper.apply runs only when at least one flag changed, so events that
                // leave all three flags as they were trigger no update.
                if (changed) {
                    kz.torvelin.fitjournal.core.migration.MigrationHelper.apply(observer)
                }
            }
        }
    }
}
