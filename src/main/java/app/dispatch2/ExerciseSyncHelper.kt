/*
 * Maps stored and remote exercise records into Exercise objects, and also serves several unrelated
 * roles: persisting a Bundle as JSON in SharedPreferences, running sync steps once under a mutex,
 * reading and writing SystemIdInfo rows, building a codepoint table from a flatbuffer, collecting
 * annotation argument values and combining per-component animations. All state lives in four
 * untyped fields (store, resolver, cache, factory), and each constructor fills them with different
 * objects. Every method casts those fields to the types it expects, so a method works only on an
 * instance built by the constructor that supplied those types; otherwise the casts throw. The
 * animation methods and readBundle also fill a null field lazily on first use and reuse it on
 * later calls.
 */
package app.dispatch2

import adapters.ValueAnimatorAdapter
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl
import animation.AnimationSet
import animation.MotionSource
import animation.ValueVector
import animation.VectorizedAnimation
import annotations.ElementBuilder
import binary.AnnotationCollector
import binary.AnnotationCollectorImpl
import binary.AnnotationSink
import app.core2.OnClassRequested
import categories.CategoryMapper
import checks.Checks
import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzadr
import com.google.android.gms.internal.measurement.zzpf
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.parse.ParseObject
import com.parse.coroutines.suspendRun
import constants.AnnotationValue
import app.constants.ArgumentVisitor
import app.constants.ElementValue
import app.constants.KClassValue
import app.constants.NormalClassValue
import app.constants.TypedArrayValue
import crash.CrashReporter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao
import androidx.work.impl.model.WorkGenerationalId as SystemIdKey
import datastore.SyncBlock
import datastore.SyncManager
import datastore.SyncResult
import descriptors.TypedDescriptor
import deserialization.ClassDescriptor
import deserialization.ClassFinder
import emoji.CodepointMetadataHolder
import emoji.CodepointTable
import app.db.model.DBExerciseObject
import category.Category
import exercises.Exercise
import workout.ExerciseType
import flatbuffers.ByteReader
import kotlinx.coroutines.CompletableDeferred
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import language.Language
import kotlinx.coroutines.sync.Mutex
import lookup.ParameterLookup
import app.db.queries.ExerciseMapper
import measurement.MeasurementFlags
import measurement.MeasurementPrefs
import measurement.MeasurementService
import metadata.AnnotationDescriptor
import names.ClassId
import names.MemberName
import names.NameLookup
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import protobuf.ClassData
import app.db.queries.ExerciseQuery
import exercises.ExerciseRepository
import exercises.ExerciseRowConverter
import resolvers.ClassResolver
import settings.SettingsProvider
import sources.DescriptorProvider
import sources.SourceElements
import steps.SyncStep
import types.KotlinType
import utils.CollectionUtils
import versions.BinaryVersion

import java.nio.ByteBuffer
import java.util.UUID
import java.util.Arrays

/**
 * The interfaces implemented here share the four fields below; which interface methods are usable
 * depends on how the instance was constructed.
 */
class ExerciseSyncHelper: ClassFinder, Continuation<Any?, Any?>, AnnotationSink,
    VectorizedAnimation {
    /**
     * Read as an AnimationSet, a list of collected annotation values, a Room database, a
     * SettingsProvider, a Mutex, a preferences key or tenant String, a NameLookup or a flatbuffer
     * reader, depending on the calling method.
     */
    @JvmField
    var store: Any? = null
    /**
     * Read as a ClassResolver, a dependency map, a SystemIdInfoDao, a CategoryMapper, a
     * CompletableDeferred, a default Bundle, a BinaryVersion or a char buffer; the animation path
     * fills it lazily with the reused value vector.
     */
    @JvmField
    var resolver: Any? = null
    /**
     * Read as a member name, a task list, a CrashReporter, the cached Bundle, a class-request
     * callback, a RecaptchaAction or a CodepointTable; the animation path fills it lazily with the
     * reused velocity vector.
     */
    @JvmField
    var cache: Any? = null
    /**
     * Read as a SyncManager, an ElementBuilder, an ExerciseRepository, MeasurementPrefs, a
     * class-data map, a follow-up Continuation or a Typeface; the animation path fills it lazily
     * with the reused end-velocity vector.
     */
    @JvmField
    var factory: Any? = null

    /**
     * Assigns the four arguments to store, resolver, cache and factory in that order, for callers
     * that already hold objects of the types the target methods cast to.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?) {
        this.store = o
        this.resolver = o1
        this.cache = o2
        this.factory = o3
    }

    /**
     * Sets up the exercise-mapping role used by toExercise, fromRemote and resolveInternalId:
     * settings give the language, the mapper resolves categories, the reporter logs recoveries and
     * the repository reads and writes local rows.
     */
    constructor(settingsProvider: SettingsProvider?, categoryMapper: CategoryMapper?, crashlyticsManager: CrashReporter, localDataSource: ExerciseRepository) {
        this.store = settingsProvider
        this.resolver = categoryMapper
        this.cache = crashlyticsManager
        this.factory = localDataSource
    }

    /**
     * Decodes the metadata list once, filling resolver with the characters of each item's
     * codepoint and cache with one table entry per item.
     */
    constructor(typeface: Typeface, metadataList: ByteReader) {
        this.factory = typeface
        // The reader stays in store because each CodepointMetadataHolder below is built from this
        // instance and an item index.
        this.store = metadataList
        this.cache = CodepointTable(1024)
        // Length of the item vector referenced by field slot 6
        val listOffset: Int = ((metadataList.offset(6)))
        // An offset of 0 means the field is absent, so the list is treated as empty and no items
        // are read.
        val listLength: Int = if (listOffset != 0) {
            val fieldPosition: Int = listOffset + metadataList.position
            // The field holds a relative offset to the vector, so the vector starts at that stored
            // int plus the field's own position; for example, a field at 40 holding 12 puts the
            // vector at 52, whose first int is the element count.
            val vectorPosition: Int = (metadataList.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
            (metadataList.buffer as ByteBuffer).getInt(vectorPosition)
        } else (0)
        // Each item gets two chars because Character.toChars writes one char for a codepoint in
        // the basic plane and two for a surrogate pair; 5 items give a 10-char buffer.
        this.resolver = CharArray((listLength * 2))
        // This repeats the same vector-length read as above, so itemCount always equals listLength
        // and the loop stays inside the buffer.
        val sizeOffset: Int = ((metadataList.offset(6)))
        val itemCount: Int = if (sizeOffset != 0) {
            val fieldPosition: Int = sizeOffset + metadataList.position
            val vectorPosition: Int = (metadataList.buffer as ByteBuffer).getInt(fieldPosition) + fieldPosition
            (metadataList.buffer as ByteBuffer).getInt(vectorPosition)
        } else (0)
        // With itemCount 0, the range 0..-1 is empty and the loop body never runs.
        for (index in 0..(itemCount - 1)) {
            val holder: CodepointMetadataHolder = CodepointMetadataHolder(this, index)
            val item = holder.metadataItem()
            val idOffset: Int = ((item.offset(4)))
            // A missing id field yields codepoint 0, which is still written into the buffer.
            val codepoint: Int = if (idOffset != 0) ((item.buffer as ByteBuffer).getInt(idOffset + item.position)) else (0)
            // Item i owns chars 2i and 2i+1; a codepoint in the basic plane fills only 2i and
            // leaves 2i+1 at its default value.
            val charIndex: Int = (index * 2)
            Character.toChars(codepoint, (this.resolver) as CharArray, charIndex)
            // Throws when an item has no codepoints, so end below is never negative.
            Checks.checkArgument("invalid metadata codepoint length", (holder.codepointsLength()) > 0)
            // end is the last codepoint index, for example 2 when the length is 3.
            val end: Int = ((holder.codepointsLength()) - 1)
            ((this.cache) as CodepointTable).put(holder, 0, end)
        }
    }

    /**
     * Sets up the role for readBundle and writeBundle: prefs supplies storage and flags, name is
     * the preferences key, and the empty Bundle in resolver is the fallback when nothing usable is
     * stored.
     */
    constructor(prefs: MeasurementPrefs, name: String?) {
        this.factory = prefs
        // checkNotEmpty throws for a null or empty key, so store always holds a usable key.
        Preconditions.checkNotEmpty(name)
        this.store = name
        this.resolver = Bundle()
    }

    /**
     * Only store is set; resolver, cache and factory stay null until the three vector methods
     * below create their reusable result vectors.
     */
    constructor(animations: AnimationSet) {
        this.store = animations
    }

    /**
     * Wraps the MotionSource in an adapter and passes it to the single-argument constructor above,
     * so the adapter serves as the AnimationSet.
     */
    constructor(source: MotionSource) : this(ValueAnimatorAdapter(source))

    /**
     * Builds a collector for a nested annotation argument: the resolver loads a visitor that fills
     * list with descriptors, and the collector keeps that list, the visitor and this instance as
     * its owner.
     */
    override fun visitAnnotation(classId: ClassId): AnnotationCollector {
        val list: ArrayList<AnnotationDescriptor> = ArrayList()
        val source = SourceElements.NO_SOURCE
        val visitor = (this.resolver as ClassResolver).loadAnnotation(classId, source, list)
        val collector: AnnotationCollectorImpl = AnnotationCollectorImpl()
        collector.visitor = visitor
        collector.owner = (this)
        collector.annotations = list
        collector.delegate = visitor
        return collector
    }

    /**
     * Appends the enum entry to the shared list in visit order; visitEnd later turns that list
     * into the argument value.
     */
    override fun visitEnum(classId: ClassId, memberName: MemberName) {
        val list: ArrayList<Any?> = this.store as java.util.ArrayList<Any?>
        list.add(ElementValue(classId, memberName))
    }

    /**
     * Converts a primitive or string constant through the resolver, using the member name in
     * cache, before appending it.
     */
    override fun visit(element: Any?) {
        val list: ArrayList<Any?> = this.store as java.util.ArrayList<Any?>
        list.add(ClassResolver.createConstant(this.resolver as ClassResolver, this.cache as MemberName?, element))
    }

    /**
     * The vector's duration is the longest duration of any component; for example, components of
     * 300 and 500 ms give 500 ms, and an empty vector gives 0.
     */
    override fun getDurationNanos(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): Long {
        var maxDuration: Long = 0
        for (index in 0..(initialValue.size() - 1)) {
            maxDuration = java.lang.Math.max(maxDuration, (this.store as AnimationSet).get(index).getDurationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)))
        }
        return maxDuration
    }

    /**
     * Depth-first topological insertion: every dependency is added to result before the node
     * itself, and visiting holds the nodes on the current path. For example, if A depends on B and
     * B depends on C, the result is C, B, A. A node with no entry in the map has no dependencies.
     */
    fun addInDependencyOrder(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Returns early for nodes that are already placed, so shared dependencies are added only
        // once.
        if ((result.contains(node))) {
            return
        }
        // Meeting a node that is still on the current path means the walk has looped back, so the
        // dependencies form a cycle.
        if ((visiting.contains(node))) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        for (dependency in ((this.resolver as SimpleArrayMap<Any?, Any?>).get(node) as kotlin.collections.ArrayList<Any?>?) ?: ArrayList()) {
            addInDependencyOrder(dependency, result, visiting)
        }
        // Taking the node off the path before adding it lets other branches reach it later without
        // a false cycle report.
        visiting.remove(node)
        result.add(node)
    }

    /**
     * With no pending init tasks in cache, data is read directly; otherwise a SyncBlock built from
     * this instance runs under the coordinator's lock. Either result is then pushed into the
     * manager's state cache.
     */
    suspend fun runSync() {
        val initTasks: List<*>? = this.cache as List<*>?
        val manager: SyncManager = this.factory as SyncManager
        val result: SyncResult
        if (((initTasks == null) || (initTasks.isEmpty()))) {
            result = manager.readData(false)
        } else {
            val coordinator = manager.coordinator()
            val block: SyncBlock = SyncBlock(manager, this, null)
            result = coordinator.lock(block) as SyncResult
        }
        (this.factory as SyncManager).stateCache.tryUpdate(result)
    }

    fun getSystemIdInfo(id: SystemIdKey): SystemIdInfo? {
        // Both the work spec id and the generation must match, so each generation of a work spec
        // has its own row.
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2)
        query.bindString(1, id.workSpecId)
        query.bindLong(2, id.generation.toLong())
        val database: RoomDatabase = this.store as WorkDatabase_Impl
        // Room throws here when the call is made inside a suspending transaction, because this
        // method blocks the calling thread.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = dbQuery(database, query, false, null)
        val info: SystemIdInfo?
        try {
            // getColumnIndexOrThrow throws if the table lacks a column, so a schema mismatch fails
            // before any row is read.
            val workSpecIdColumn: Int = (getColumnIndexOrThrow(cursor, "work_spec_id"))
            val generationColumn: Int = (getColumnIndexOrThrow(cursor, "generation"))
            val systemIdColumn: Int = (getColumnIndexOrThrow(cursor, "system_id"))
            // Only the first matching row is read; no row yields null.
            if (((cursor.moveToFirst()))) {
                val workSpecId: String = cursor.getString(workSpecIdColumn)
                val generation: Int = cursor.getInt(generationColumn)
                val systemId: Int = cursor.getInt(systemIdColumn)
                info = SystemIdInfo(workSpecId, generation, systemId)
            } else {
                info = null
            }
        }
        finally {
            cursor.close()
            query.release()
        }
        return info
    }

    /**
     * The result vector is created from initialValue on the first call and reused afterwards, so
     * each call overwrites the vector returned by the previous one, and the component count comes
     * from that first vector.
     */
    override fun getValueFromNanos(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        if (((this.resolver == null))) {
            this.resolver = initialValue.newInstance()
        }
        val valueVector: ValueVector = this.resolver as ValueVector
        val size: Int = ((valueVector.size()))
        for (index in 0..(size - 1)) {
            val target: ValueVector = this.resolver as ValueVector
            target.set(index, (this.store as AnimationSet).get(index).getValueFromNanos(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index)))
        }
        return this.resolver as ValueVector
    }

    /**
     * The insert runs in its own transaction; if the DAO throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back.
     */
    fun insertSystemIdInfo(info: SystemIdInfo) {
        val database: RoomDatabase = this.store as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (this.resolver as SystemIdInfoDao).insertSystemIdInfo(info)
            database.setTransactionSuccessful()
        }
        finally {
            database.endTransaction()
        }
    }

    fun toExercise(exercise: DBExerciseObject): Exercise {
        val language: Language = (this.store as SettingsProvider).getLanguage()
        val ordinal: Int = language.ordinal
        // Ordinal 2 uses the Ukrainian name with the Russian one as fallback, ordinal 1 uses the
        // Russian name, and every other ordinal uses the English name.
        val name: String? = when (ordinal) {
            2 -> exercise.nameUk ?: exercise.nameRu
            1 -> exercise.nameRu
            else -> exercise.nameEn
        }
        val mapper: CategoryMapper = this.resolver as CategoryMapper
        val categoryId: String? = exercise.primaryCategory.uuid
        val primaryCategory: Category = mapper.fromId(categoryId)
        // Null secondary categories become an empty list before the mapper sees them.
        val secondaryIds: List<String>? = exercise.secondaryCategories?.map { it.uuid }
        val categories: List<Category> = mapper.fromIds((secondaryIds) ?: (emptyList()))
        val resultType: Int = (exercise.resultType)
        // A result type of 2 gives DISTANCE_DURATION; 1 and any other value, such as 0 or 3, give
        // WEIGHT_REPS.
        val type: ExerciseType = if ((resultType != 1)) (if ((resultType != 2)) (ExerciseType.WEIGHT_REPS) else (ExerciseType.DISTANCE_DURATION)) else (ExerciseType.WEIGHT_REPS)
        // Any record that is not global is treated as a user-created exercise.
        val isCustom: Boolean = !exercise.isGlobal
        val image1: String? = exercise.image1
        val image2: String? = exercise.image2
        val id: String = exercise.uuid
        val objectId: String = exercise.remoteId
        val details: String? = exercise.details
        val ret: Exercise = Exercise(id, (objectId), name, details, primaryCategory, categories, image1, image2, type, (isCustom))
        return ret
    }

    /**
     * Produces one Exercise per record, in the input order, each mapped through toExercise.
     */
    fun toExercises(exercises: List<DBExerciseObject>): ArrayList<Exercise> {
        val list: ArrayList<Exercise> = ArrayList(exercises.size)
        val it: Iterator<Any?> = exercises.iterator()
        while ((it.hasNext())) {
            val item: Any? = it.next()
            val exercise: DBExerciseObject = (item) as DBExerciseObject
            list.add(this.toExercise(exercise))
        }
        return list
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        if (((this.cache == null))) {
            this.cache = initialVelocity.newInstance()
        }
        val velocityVector: ValueVector = this.cache as ValueVector
        val size: Int = ((velocityVector.size()))
        for (index in 0..(size - 1)) {
            val target: ValueVector = this.cache as ValueVector
            target.set(index, (this.store as AnimationSet).get(index).getVelocityFromNanos(playTimeNanos, initialValue.get(index), targetValue.get(index), initialVelocity.get(index)))
        }
        return this.cache as ValueVector
    }

    /**
     * Builds an Exercise from a server object. A missing internal id is filled by
     * resolveInternalId, which may write a local row and save the remote object before this
     * returns.
     */
    suspend fun fromRemote(remote: B4ExerciseObject): Exercise {
        val internalId: String
        val customFlag: Int
        val name: String?
        val language: Language = (this.store as SettingsProvider).getLanguage()
        val localizedName: String? = when ((language)) {
            Language.UKRAINIAN -> (remote.nameUk) ?: (remote.nameRu)
            Language.RUSSIAN -> remote.nameRu
            else -> remote.nameEn
        }
        name = localizedName
        // Only a userId of exactly "global" marks a shared exercise; any other owner, including
        // null, makes it custom.
        customFlag = if (((remote.userId != "global"))) 1 else 0
        if (((remote.internalId != null))) {
            internalId = remote.internalId!!
        } else {
            internalId = this.resolveInternalId(remote)
        }
        val objectId: String? = remote.getObjectId()
        val details: String? = remote.details
        val primaryCategory: Category = (this.resolver as CategoryMapper).fromRemote(remote.primaryCategory)
        val secondaryCategories: List<B4CategoryObject> = remote.secondaryCategories
        val mapper: CategoryMapper = this.resolver as CategoryMapper
        // Secondary categories are mapped one by one through the mapper, keeping their order.
        val list: ArrayList<Category> = ArrayList<Category>(secondaryCategories.size)
        val it: Iterator<Any?> = secondaryCategories.iterator()
        while ((it.hasNext())) {
            val item: Any? = it.next()
            val category: B4CategoryObject = (item) as B4CategoryObject
            list.add(mapper.fromRemote(category))
        }
        val image1: String? = remote.image1
        val image2: String? = remote.image2
        val resultType: Int = (remote.resultType)
        // Uses the same result-type rule as toExercise: 2 gives DISTANCE_DURATION and anything
        // else gives WEIGHT_REPS.
        val type: ExerciseType = if ((resultType != 1)) (if ((resultType != 2)) (ExerciseType.WEIGHT_REPS) else (ExerciseType.DISTANCE_DURATION)) else (ExerciseType.WEIGHT_REPS)
        val isCustom: Boolean = (if ((customFlag != 0)) 1 else 0) != 0
        val ret: Exercise = Exercise(internalId, (objectId), name, (details), primaryCategory, (list), (image1), (image2), type, (isCustom))
        return ret
    }

    /**
     * Runs four steps in a fixed order, each finishing before the next starts; if one throws, the
     * later steps do not run.
     */
    suspend fun syncAll() {
        (this.store as SyncStep).run()
        (this.resolver as SyncStep).run()
        (this.cache as SyncStep).run()
        (this.factory as SyncStep).run()
    }

    /**
     * Finishes an array argument. With no member name nothing is stored. If the annotation class
     * has a matching parameter, the compacted list is stored under that name with the parameter's
     * type. If the class is a repeatable container and the name is "value", the contained
     * annotations go into builder.result instead. In every other case the collected values are
     * discarded.
     */
    override fun visitEnd() {
        val elements: ArrayList<Any?> = this.store as java.util.ArrayList<Any?>
        val builder: ElementBuilder = this.factory as ElementBuilder
        val name: MemberName? = this.cache as MemberName?
        if (((name != null))) {
            val parameter = ParameterLookup.find(name, (builder.annotationClass) as DescriptorProvider)
            if (((parameter != null))) {
                val arguments: HashMap<Any?, Any?> = builder.arguments as HashMap<Any?, Any?>
                val list = CollectionUtils.compact(elements)
                val type: KotlinType = (parameter as TypedDescriptor).type
                arguments.put(name, TypedArrayValue(list, type))
            } else if ((((builder.loader as ClassResolver).isRepeatableContainer((builder.annotationClassId) as ClassId))) && (((name.asString() == "value")))) {
                val list: ArrayList<AnnotationValue> = ArrayList()
                // Only AnnotationValue elements are kept; any other collected values are skipped.
                for (element in elements) {
                    if (((element is AnnotationValue))) {
                        list.add(element)
                    }
                }
                val result: MutableCollection<Any?> = builder.result as MutableCollection<Any?>
                for (annotationValue in list) {
                    result.add(annotationValue.value as AnnotationDescriptor)
                }
            }
        }
    }

    /**
     * Looks up the local row by the remote object id and returns its uuid. If that lookup throws
     * for any reason, it creates a new local record with a fresh UUID, writes that UUID back to
     * the remote object, saves it and reports a non-fatal error.
     */
    suspend fun resolveInternalId(remote: B4ExerciseObject): String {
        val saved: DBExerciseObject
        val message: String
        try {
            val repository: ExerciseRepository = this.factory as ExerciseRepository
            val objectId: String = remote.getObjectId()
            val mapper: ExerciseRowConverter = ExerciseRowConverter(repository, 5)
            val dao = repository.dao
            return (ExerciseQuery(dao, objectId, ExerciseMapper(mapper, 23), 0).executeAsOne() as DBExerciseObject).uuid
        } catch (e: Exception) {
            message = "Exercise: " + (remote) + " has no internalId. Recovering.."
            val reporter: CrashReporter = this.cache as CrashReporter
            reporter.crashlytics.log(message)
        }
        // From here on runs only after the lookup failed, so message is already set.
        val newId: String = UUID.randomUUID().toString()
        // The !! throws if the remote object has no object id.
        val objectId: String = remote.getObjectId()!!
        val nameEn: String = remote.nameEn
        val nameRu: String = remote.nameRu
        val nameUk: String? = remote.nameUk
        // A missing Ukrainian name falls back to the Russian name, as it does in the mappers
        // above.
        val localizedUk: String = (nameUk) ?: (remote.nameRu)
        val details: String? = remote.details
        // Categories are stored by their internal ids, keeping the order of the secondary list.
        val categoryId: String = remote.primaryCategory.internalId
        val secondaryCategories: List<B4CategoryObject> = remote.secondaryCategories
        val list: ArrayList<String> = ArrayList<String>(secondaryCategories.size)
        val it: Iterator<Any?> = secondaryCategories.iterator()
        while ((it.hasNext())) {
            val item: Any? = it.next()
            val category: B4CategoryObject = (item) as B4CategoryObject
            list.add(category.internalId)
        }
        val image1: String? = remote.image1
        val image2: String? = remote.image2
        val resultType: Int = (remote.resultType)
        val isGlobal: Boolean = remote.userId == "global"
        saved = (this.factory as ExerciseRepository).addExercise(newId, objectId, nameEn, nameRu, (localizedUk), (details), (image1), (image2), (categoryId), (list), (resultType), (isGlobal))
        // Setting the id on the remote object and saving it means a later sync finds the id and
        // skips this recovery.
        remote.internalId = newId
        val saveTask = ParseObject.saveAllInBackground(listOf(remote))
        // Suspends until the save completes, so the remote copy holds the id before the non-fatal
        // report is made.
        saveTask.suspendRun()
        val addedMessage: String = "Exercise added to the DB. " + saved
        val reporter: CrashReporter = this.cache as CrashReporter
        reporter.crashlytics.log(message)
        // The reported error combines the recovery message and the saved record's description,
        // prefixed with NON_FATAL.
        val error: IllegalStateException = IllegalStateException("NON_FATAL: " + message + "\n" + addedMessage)
        (this.cache as CrashReporter).recordException(error)
        return saved.uuid
    }

    /**
     * Runs runSync at most once per deferred. The unlocked check returns quickly after completion,
     * and the check under the lock stops a second caller that was waiting on the mutex from
     * syncing again.
     */
    suspend fun runIfNeeded() {
        if (((this.resolver as CompletableDeferred<Unit>).isCompleted)) {
            return
        }
        val lock: Mutex = this.store as Mutex
        lock.lock()
        try {
            if ((!((this.resolver as CompletableDeferred<Unit>).isCompleted))) {
                // The deferred is completed only after runSync returns, so if it throws, the
                // deferred stays open and a later call tries again.
                runSync()
                (this.resolver as CompletableDeferred<Unit>).complete(Unit)
            }
        } finally {
            lock.unlock(null)
        }
    }

    /**
     * Loads the stored JSON once and keeps the result in cache; later calls skip storage and
     * return a fresh copy, so callers cannot change the cached Bundle. For example,
     * [{"n":"count","t":"l","v":"5"}] yields a long 5 under "count".
     */
    fun readBundle(): Bundle {
        if (((this.cache == null))) {
            val prefs: MeasurementPrefs = this.factory as MeasurementPrefs
            val stored: String? = prefs.getPreferences().getString(this.store as String, null)
            if (((stored != null))) {
                // A string that is not a JSON array leaves cache null, so the default empty Bundle
                // from resolver is used.
                try {
                    val bundle: Bundle = Bundle()
                    val array: JSONArray = JSONArray(stored)
                    // Each entry is {"n": key, "t": type tag, "v": value}
                    for (index in 0..(array.length() - 1)) {
                        // Errors are caught per entry, so one malformed entry is dropped while the
                        // others still load.
                        try {
                            val `object`: JSONObject = array.getJSONObject(index)
                            val key: String = `object`.getString("n")
                            val type: String = `object`.getString("t")
                            if (    (type == "s")) {
                                bundle.putString(key, `object`.getString("v"))
                            } else if (     (type == "l")) {
                                bundle.putLong(key, java.lang.Long.parseLong(`object`.getString("v")))
                            } else if (     (type == "d")) {
                                bundle.putDouble(key, java.lang.Double.parseDouble(`object`.getString("v")))
                            } else if (     (type == "ia")) {
                                // Array entries load only when the flag check passes; otherwise
                                // they are skipped without any warning.
                                if ((zzpf.zza()) && (prefs.service as MeasurementService).config.isEnabled(null, MeasurementFlags.BUNDLE_ARRAYS)) {
                                    val value: String = `object`.getString("v")
                                    val values: JSONArray = JSONArray(value)
                                    val length: Int = values.length()
                                    val intValues: IntArray = IntArray(length)
                                    // optInt gives 0 for elements that are not numbers instead of
                                    // throwing.
                                    for (position in 0..(length - 1)) intValues[position] = values.optInt(position)
                                    bundle.putIntArray(key, intValues)
                                }
                            } else if (     (type == "la")) {
                                if ((zzpf.zza()) && (prefs.service as MeasurementService).config.isEnabled(null, MeasurementFlags.BUNDLE_ARRAYS)) {
                                    val value: String = `object`.getString("v")
                                    val values: JSONArray = JSONArray(value)
                                    val length: Int = values.length()
                                    val longValues: LongArray = LongArray(length)
                                    for (position in 0..(length - 1)) longValues[position] = values.optLong(position)
                                    bundle.putLongArray(key, longValues)
                                }
                            } else {
                                prefs.logger().warning.log("Unrecognized persisted bundle type. Type", type)
                            }
                        }
                        catch (e: JSONException) {
                            prefs.logger().warning.log("Error reading value from SharedPreferences. Value dropped")
                        }
                        catch (e: NumberFormatException) {
                            prefs.logger().warning.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    this.cache = bundle
                }
                catch (e: JSONException) {
                    prefs.logger().warning.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            if (((this.cache == null))) {
                this.cache = this.resolver as Bundle
            }
        }
        val bundle: Bundle = this.cache as Bundle
        Preconditions.checkNotNull(bundle)
        return Bundle(bundle)
    }

    /**
     * Replaces the cached Bundle and the stored JSON with a copy of bundle; a null or empty bundle
     * removes the key instead.
     */
    fun writeBundle(bundle: Bundle?) {
        val copy: Bundle = if (((bundle == null))) (Bundle()) else (Bundle(bundle))
        val prefs: MeasurementPrefs = this.factory as MeasurementPrefs
        val editor: SharedPreferences.Editor = prefs.getPreferences().edit()
        if ((copy.size() == 0)) {
            editor.remove((this.store as String))
        } else {
            val array: JSONArray = JSONArray()
            val it: Iterator<Any?> = copy.keySet().iterator()
            while ((it.hasNext())) {
                val key: String = it.next() as String
                val value: Any? = copy.get(key)
                // Null values are skipped, so they disappear from storage.
                if (((value != null))) {
                    try {
                        val `object`: JSONObject = JSONObject()
                        `object`.put("n", key)
                        // When the array flag is on, int and long arrays are also written; without
                        // it, only String, Long and Double values are stored.
                        if (((zzpf.zza()) && ((prefs.service as MeasurementService).config.isEnabled(null, MeasurementFlags.BUNDLE_ARRAYS)))) {
                            if (value is String) {
                                `object`.put("v", (value).toString())
                                `object`.put("t", "s")
                            } else if (value is Long) {
                                `object`.put("v", (value).toString())
                                `object`.put("t", "l")
                            } else if (value is IntArray) {
                                // Arrays.toString gives text such as "[1, 2]", which readBundle
                                // parses back with JSONArray.
                                `object`.put("v", Arrays.toString((value) as IntArray?))
                                `object`.put("t", "ia")
                            } else if (value is LongArray) {
                                `object`.put("v", Arrays.toString((value) as LongArray?))
                                `object`.put("t", "la")
                            } else if (value is Double) {
                                `object`.put("v", (value).toString())
                                `object`.put("t", "d")
                            } else {
                                prefs.logger().warning.log("Cannot serialize bundle value to SharedPreferences. Type", value.javaClass)
                                // Unsupported types, for example Integer or Boolean, are logged
                                // and skipped, and continue also skips adding them to the array.
                                continue
                            }
                        } else {
                            `object`.put("v", (value).toString())
                            if (value is String) {
                                `object`.put("t", "s")
                            } else if (value is Long) {
                                `object`.put("t", "l")
                            } else if (value is Double) {
                                `object`.put("t", "d")
                            } else {
                                prefs.logger().warning.log("Cannot serialize bundle value to SharedPreferences. Type", value.javaClass)
                                continue
                            }
                        }
                        array.put(`object`)
                    }
                    catch (e: JSONException) {
                        prefs.logger().warning.log("Cannot serialize bundle value to SharedPreferences", e)
                    }
                }
            }
            editor.putString((this.store as String), array.toString())
        }
        // apply writes asynchronously, but cache is set to the copy right away, so readBundle sees
        // the new values before the write finishes.
        editor.apply()
        this.cache = copy
    }

    /**
     * Appends the class literal to the shared list like the other visit methods.
     */
    override fun visitClassLiteral(value: ArgumentVisitor) {
        val list: ArrayList<Any?> = this.store as java.util.ArrayList<Any?>
        list.add(KClassValue(NormalClassValue(value)))
    }

    /**
     * Returns null for classes with no data in the map; otherwise it notifies the callback in
     * cache and then builds a new descriptor on every call.
     */
    override fun findClassData(classId: ClassId): ClassDescriptor? {
        val classData: ClassData? = (this.factory as LinkedHashMap<ClassId, ClassData>).get(classId)
        if (((classData == null))) {
            return null
        }
        (this.cache as OnClassRequested).invoke(classId)
        val source = SourceElements.NO_SOURCE
        val nameLookup: NameLookup = this.store as NameLookup
        val version: BinaryVersion = this.resolver as BinaryVersion
        return ClassDescriptor(nameLookup, (classData), version, (source))
    }

    /**
     * A successful task is returned unchanged. For a failure whose exception passes the zzadr.zzc
     * check, it logs at info level when enabled, requests a freshly refreshed token for the tenant
     * and action, and chains the continuation in factory; other failures are returned as they are.
     */
    override fun then(task: Task<Any?>): Any? {
        var result: Task<*> = task
        if (!result.isSuccessful) {
            val exception: Exception? = result.exception
            // Throws if a failed task carries no exception.
            Preconditions.checkNotNull(exception)
            if (zzadr.zzc(exception)) {
                val loggable: Boolean = Log.isLoggable("RecaptchaCallWrapper", 4)
                val tenant: String? = this.store as String?
                if ((loggable)) {
                    Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + tenant)
                }
                val forceRefresh: Boolean = true
                val action: RecaptchaAction = this.cache as RecaptchaAction
                result = (this.resolver as ClassResolver).refreshRecaptchaToken(tenant, (forceRefresh), (action)).continueWithTask(this.factory as Continuation<Any?, Task<Any?>>)
            }
        }
        return result
    }

    /**
     * Like getValueFromNanos, but the reusable vector lives in factory and is created from
     * initialVelocity.
     */
    override fun getEndVelocity(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector {
        if (((this.factory == null))) {
            this.factory = initialVelocity.newInstance()
        }
        val endVelocityVector: ValueVector = this.factory as ValueVector
        val size: Int = ((endVelocityVector.size()))
        for (index in 0..(size - 1)) {
            val target: ValueVector = this.factory as ValueVector
            target.set(index, (this.store as AnimationSet).get(index).getEndVelocity(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)))
        }
        return this.factory as ValueVector
    }

    /**
     * Leaves all four fields null; the public fields must be set before calling any method that
     * casts them to a non-null type, or the cast throws.
     */
    constructor() {
    }
}
