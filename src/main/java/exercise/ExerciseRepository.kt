package exercise

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOne
import app.dispatch2.ExerciseSyncHelper
import app.sync.DiaryRepository
import app.sync.ExerciseSyncCollector
import app.sync.WorkoutSyncCollector
import app.user.UserManager2
import categories.CategoryMapper
import category.Category
import category.CategoryType
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendRun
import com.parse.coroutines.suspendSave
import exercises.Exercise
import item.CategoryItem
import item.ExerciseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import workout.ExerciseType
import java.util.UUID

/**
 * The exercise catalog's repository: the local exercises and categories, kept in step with Parse;
 * the workout records repositories register with it. The Parse calls are the ones of the pending
 * merged classes (ClientFacade.loadCategories; playservices a_2's findExercisesByUser,
 * saveExercise, saveExerciseWithSecondaryCategories and deleteExercise).
 */
class ExerciseRepository(
    val dataSource: exercises.ExerciseRepository,
    val categoryRepository: exercises.CategoryRepository,
    val categoryMapper: CategoryMapper,
    val converter: ExerciseSyncHelper,
    val userManager: UserManager2,
) {
    val listeners = mutableListOf<DiaryRepository>()

    /** One sync at a time, so a second one finds the rows the first added. */
    private val syncLock = Mutex()

    /**
     * Brings the server's categories and the global and the user's exercises into the local
     * tables; rows already there stay as they are. An exercise without an internalId gets one
     * (ExerciseSyncHelper.fromRemote).
     */
    suspend fun syncCatalog() = withContext(Dispatchers.IO) { syncLock.withLock {
        val stored = categoryRepository.findCategories().executeAsList().map { it.uuid }
        for (remote in ParseQuery.getQuery(B4CategoryObject::class.java).suspendFind()) {
            if (remote.internalId !in stored) {
                categoryRepository.addCategory(remote.internalId, remote.objectId, remote.nameEn, remote.nameRu, remote.nameUk, remote.index, remote.details)
            }
        }
        val query = ParseQuery.getQuery(B4ExerciseObject::class.java)
        query.whereContainedIn("userId", listOf(userManager.getUserId(), "global"))
        query.include("primaryCategory")
        query.include("secondaryCategories")
        query.setLimit(1000)
        for (remote in query.suspendFind()) {
            val exercise = converter.fromRemote(remote)
            if (dataSource.findExerciseOrNull(exercise.id) == null) {
                dataSource.addExercise(
                    exercise.id, remote.objectId, remote.nameEn, remote.nameRu, remote.nameUk ?: remote.nameRu, remote.details,
                    remote.image1, remote.image2, exercise.category.uuid, ArrayList(exercise.secondaryCategories.map { it.uuid }),
                    remote.resultType, !exercise.isCustom,
                )
            }
        }
    } }

    fun observeCategories(): Flow<List<Category>> =
        categoryRepository.findCategories().asFlow().mapToList(Dispatchers.IO).map { rows -> rows.map(categoryMapper::fromRow) }

    /** The exercises of the category, or all of them, by name. */
    fun exercises(categoryUuid: String?): Flow<List<Exercise>> =
        (if (categoryUuid == null) dataSource.findAllExercises() else dataSource.findExercises(categoryUuid))
            .asFlow().mapToList(Dispatchers.IO).map { rows -> converter.toExercises(rows).sortedBy { it.name } }

    /** The exercises whose name holds the query, whatever its case. */
    fun searchExercises(query: String): Flow<List<Exercise>> =
        exercises(null).map { list -> list.filter { it.name.orEmpty().contains(query, ignoreCase = true) } }

    /** The catalog's categories for the picker, after a sync, none of them shown or counted yet. */
    fun fetchCategories(): Flow<List<CategoryItem>> = flow {
        syncCatalog()
        emitAll(observeCategories().map { list -> list.map { CategoryItem(it, selected = false, count = 0) } })
    }

    fun fetchExercises(categoryUuid: String): Flow<List<ExerciseItem>> =
        exercises(categoryUuid).map { list -> list.map { ExerciseItem(it, selected = false) } }

    fun observeExercises(): Flow<List<ExerciseItem>> =
        exercises(null).map { list -> list.map { ExerciseItem(it, selected = false) } }

    fun observeExercise(uuid: String): Flow<Exercise> =
        dataSource.exercise(uuid).asFlow().mapToOne(Dispatchers.IO).map(converter::toExercise)

    /** Saves a custom exercise on Parse, then locally (ExerciseSyncCollector), and gives it back. */
    suspend fun createExercise(name: String, categoryType: CategoryType, resultType: ExerciseType, userId: String): Exercise = withContext(Dispatchers.IO) {
        val category = categoryRepository.findCategories().executeAsList().first { CategoryType.fromIndex(it.type) == categoryType }
        val uuid = UUID.randomUUID().toString()
        val remote = B4ExerciseObject()
        remote.internalId = uuid
        remote.userId = userId
        remote.nameEn = name
        remote.nameRu = name
        remote.nameUk = name
        remote.details = null
        remote.primaryCategory = ParseObject.createWithoutData(B4CategoryObject::class.java, category.remoteId)
        remote.secondaryCategories = emptyList()
        remote.resultType = resultType.id
        remote.suspendSave()
        var created: Exercise? = null
        ExerciseSyncCollector(FlowCollector { created = it as Exercise }, this@ExerciseRepository, uuid, name, category.uuid, resultType).emit(remote)
        created!!
    }

    /** Renames a custom exercise on Parse, then locally, and gives it back renamed. */
    fun renameExercise(exercise: Exercise, name: String): Flow<Exercise> = flow {
        val remote = ParseObject.createWithoutData(B4ExerciseObject::class.java, exercise.objectId)
        remote.userId = userManager.getUserId()
        remote.nameEn = name
        remote.nameRu = name
        remote.nameUk = name
        remote.details = null
        remote.primaryCategory = ParseObject.createWithoutData(B4CategoryObject::class.java, exercise.category.objectId)
        remote.secondaryCategories = exercise.secondaryCategories.map { ParseObject.createWithoutData(B4CategoryObject::class.java, it.objectId) }
        remote.resultType = exercise.type.id
        remote.suspendSave()
        val row = dataSource.updateExercise(
            exercise.id, exercise.objectId!!, name, name, name, exercise.category.uuid,
            ArrayList(exercise.secondaryCategories.map { it.uuid }), exercise.type.id,
        )
        emit(converter.toExercise(row))
    }.flowOn(Dispatchers.IO)

    /** Deletes a custom exercise on Parse, then locally (WorkoutSyncCollector mode 2 emits true). */
    fun deleteExercise(exercise: Exercise): Flow<Boolean> = flow {
        ParseObject.createWithoutData(B4ExerciseObject::class.java, exercise.objectId).deleteInBackground().suspendRun()
        WorkoutSyncCollector(FlowCollector { emit(it as Boolean) }, this@ExerciseRepository, dataSource.findExercise(exercise.id), userManager.getUserId(), exercise.id).emit(Unit)
    }.flowOn(Dispatchers.IO)
}
