/*
 * Implements one flow collector whose behaviour is fixed by a state code set by one of three
 * public constructors. State 0 syncs a list of workout records and emits that day's records, state
 * 1 logs an event and then logs in or signs up, and any other state deletes an exercise and emits
 * true. Fields are stored untyped and cast back in emit, so target, source, value and argument
 * mean different things per state. State 1 emits nothing downstream because its target is the
 * AuthController, not a collector.
 */
package app.sync

import auth.AuthController
import com.sun.jna.Y_2
import credentials.Credentials
import app.db.model.DBExerciseObject as ExerciseEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kz.torvelin.fitjournal.feature.auth.domain.event.Login
import kz.torvelin.fitjournal.feature.auth.domain.event.SignUp
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import auth.SignInProvider as AuthMethod
import workout.WorkoutRecord
import exercise.ExerciseRepository

/**
 * target is the downstream collector or the AuthController. argument carries the date, the user's
 * name or the exercise uuid, depending on state.
 */
class WorkoutSyncCollector private constructor(
    private val target: Any,
    private val source: Any,
    private val userId: String,
    private val value: Any?,
    private val argument: String,
    private val state: Int
) : FlowCollector<Any?> {

    constructor(
        collector: FlowCollector<Any?>,
        syncContext: SyncContext,
        userId: String,
        date: String,
        record: WorkoutRecord
    ) : this(collector, syncContext, userId, record, date, 0)

    /**
     * The email goes into the userId slot and the name into argument, so login and signUp below
     * receive them from those fields.
     */
    constructor(
        authController: AuthController,
        authMethod: AuthMethod,
        email: String,
        credentialsRef: Ref.ObjectRef<Credentials?>,
        name: String
    ) : this(authController, authMethod, email, credentialsRef, name, 1)

    constructor(
        collector: FlowCollector<Any?>,
        exerciseRepository: ExerciseRepository,
        exercise: ExerciseEntity,
        userId: String,
        exerciseUuid: String
    ) : this(collector, exerciseRepository, userId, exercise, exerciseUuid, 2)

    /**
     * Handles each collected value according to [state].
     */
    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<B4WorkoutRecordObject>
                val syncContext = source as SyncContext
                // The whole batch is synced and saved before the reload. argument selects the
                // diary day to query, and the filter matches against the stored record's date.
                val synchronizedRecords = syncContext.syncScheduler.syncRecords(list)
                syncContext.localDataSource.saveRecords(userId, synchronizedRecords)
                val filteredRecords =
                    syncContext.localDataSource.getDiaryRecords(userId, argument).filter {
                        Y_2.N("yyyy-MM-dd", it.date) == Y_2.N(
                            "yyyy-MM-dd",
                            (this.value as WorkoutRecord).date
                        )
                    }

                @Suppress("UNCHECKED_CAST")
                val collector = target as FlowCollector<Any?>
                collector.emit(filteredRecords)
            }
            1 -> {
                // true selects login and false selects sign-up. credentialsRef.element must be set
                // before emit runs, otherwise the !! below throws NullPointerException.
                val boolValue = value as Boolean
                @Suppress("UNCHECKED_CAST")
                val credentialsRef = this.value as Ref.ObjectRef<Credentials?>
                val authMethod = source as AuthMethod
                val authController = target as AuthController
                if (boolValue) {
                    authController.eventTracker.logEvent(Login(authMethod.title))
                    // The event is logged before the login call, so it is recorded even if login
                    // then throws.
                    authController.login(userId, credentialsRef.element!!)
                } else {
                    authController.eventTracker.logEvent(SignUp(authMethod.title))
                    authController.signUp(userId, argument, credentialsRef.element!!)
                }
            }
            else -> {
                val exerciseRepository = source as ExerciseRepository
                // The row is deleted by the entity's uuid, while the listener lists below are
                // cleaned using argument, the separately passed exerciseUuid.
                val uuid = (this.value as ExerciseEntity).uuid
                // Deletes the exercise row and notifies queries observing the exercises table
                val queries = exerciseRepository.dataSource.dao
                // The parameter count of 1 matches the single placeholder, which is bound at index
                // 0.
                queries.sqlDriver.execute(519601407, "DELETE FROM exercises\nWHERE uuid = ?", 1) {
                    bindString(0, uuid)
                }
                // Notifying the exercises key makes queries observing that table re-run and pick
                // up the deletion.
                queries.notifyQueries({ emit -> emit("exercises") }, 519601407)
                // Drops the exercise uuid from the list stored by every sync context
                exerciseRepository.listeners.forEach { context ->
                    val mutableList = context.localDataSource.getRecords(userId).toMutableList()
                    // Every matching entry is removed, duplicates included. If the uuid is absent,
                    // the list is still written back unchanged.
                    mutableList.removeAll { it.equals(argument) }
                    context.localDataSource.putRecords(userId, mutableList)
                }

                @Suppress("UNCHECKED_CAST")
                val collector = target as FlowCollector<Any?>
                // true is emitted only after the delete and every listener update have finished
                // without throwing.
                collector.emit(true)
            }
        }
    }
}
