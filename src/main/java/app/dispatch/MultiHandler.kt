/*
 * Several unrelated behaviours share one class, and the integer kind set by each constructor
 * decides what the two untyped slots primary and secondary hold. Every method casts those slots to
 * the types its own constructor stored, so a method only works on an instance built by the
 * matching constructor; otherwise the cast throws ClassCastException. For example, the image-cache
 * methods expect the store and LRU cache from the (maxSize, store) constructor, and the int-array
 * methods expect an IntArray plus a list of B0_2 items. The log-builder methods expect a LogEvent
 * and an EventLogger passed through the generic three-argument constructor.
 */
package app.dispatch

import interactor.SyncInteractor as AssetService
import app.browser.TabsIntentFactory
import app.cache.EvictionPolicy
import app.common.EntryComparator
import androidx.core.content.ContextCompat as ActivityLauncher
import config.RemoteConfig
import app.crash.io.IoUtils
import app.crash.json.JsonSettingsHelper
import app.crash.model.SettingsRequestInfo
import app.crash.settings.SettingsLoader
import app.crash.tasks.SettingsFetchTask
import app.crash.workers.WorkerSet
import app.debug.DebugMarkers
import app.format.ApiFormatter2Impl
import java.util.function.Supplier
import androidx.core.graphics.Insets as BoundsValue
import app.image.ImageLoaderCore
import app.image.hardware.ScreenSource
import app.image.memory.ImageCacheEntry
import app.image.memory.ImageCacheResult
import app.image.memory.ImageLruCache
import app.image.memory.MemoryCacheKey
import app.image.memory.MemoryCacheStore
import app.image.request.CacheRule
import app.image.request.DecodeOptions
import app.image.request.LoadErrorResult
import app.image.request.LoadRequest
import app.image.size.ScaleMode
import app.image.size.SizeDimension
import app.image.size.TargetSize
import app.image.store.ImageStore
import app.image.util.ConnectivityTracker
import app.image.util.HardwareBitmapPolicy
import app.image.util.ImageDecoderFlags
import app.image.util.RequestChecks
import app.image.util.ScreenPool
import app.io.channel.ChannelHolder
import app.io.channel.ReadSource
import app.io.channel.ReadableChannel
import app.io.log.ChannelLog
import app.io.snapshot.ChannelSnapshot
import app.ipc.MessengerCompatProxy
import app.layout.HorizontalAnchor
import androidx.constraintlayout.core.parser.CLArray as JsonArrayNode
import androidx.constraintlayout.core.parser.CLNumber as JsonNumberNode
import androidx.constraintlayout.core.parser.CLObject as JsonObjectNode
import androidx.constraintlayout.core.parser.CLString as JsonStringNode
import app.logging.EventLogger
import app.logging.event.KeyValue
import app.logging.event.LogLevel
import app.logging.impl.LogEvent
import app.logging.spi.LogBuilder
import measurement.PhotoSide as IdentifiedItem
import app.measurement4.PhotoUploader
import app.registry.EntryRegistry
import locale.CountrySource as ArrayResourceParser
import app.state.ErrorHolder
import app.sync.DiaryRepository as SyncRepository
import app.util.UiHelpers
import app.user.UserManager2
import androidx.work.impl.Processor as WorkProcessor
import androidx.work.impl.StartStopToken as WorkSpecKey
import androidx.work.impl.utils.taskexecutor.TaskExecutor as WorkTaskExecutor
import androidx.work.impl.utils.StopWorkRunnable as StopWorkTask
import workout.Workout
import workout.WorkoutExercise
import app.workout2.WorkoutRepository
import notes2.NoteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate
import kz.torvelin.fitjournal.feature.workouttimer.data.receiver.WorkoutTimerBroadcastReceiver
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.B0_2
import com.google.android.gms.internal.firebase_auth_api.zzadv
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.internal.GenericIdpActivity
import org.json.JSONObject
import java.io.File
import java.io.FileWriter
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

class MultiHandler : MemoryCacheStore, OnCompleteListener<Any?>, ReadableChannel, SuccessContinuation<Any?, Any?>, LogBuilder {

    /**
     * Fixed at construction; in this class only toString reads it, so the other methods rely on
     * the slot contents instead.
     */
    val kind: Int
    /**
     * Untyped slot whose meaning depends entirely on which constructor ran; several methods
     * replace it later.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /** Kind 5: Remote Config. */
    val config get() = secondary as RemoteConfig

    /** Kind 5: the user's country. */
    val countrySource get() = primary as ArrayResourceParser

constructor() {
kind = 17
this.primary = androidx.credentials.playservices.controllers.BeginSignIn.a_2(4)
this.secondary = ErrorHolder()}

constructor(decorView: View) {
kind = 0
this.primary = decorView
// LazyThreadSafetyMode.NONE does no locking, so concurrent first reads through inputMethodManager
// may each look up the service.
this.secondary = lazy(LazyThreadSafetyMode.NONE) {
(this.primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager}}

constructor(syncDao: SyncRepository, userManager: UserManager2) {
kind = 3
this.primary = syncDao
this.secondary = userManager}

/**
 * The LRU cache is sized by maxSize and receives this instance; bitmaps too large for it go to the
 * store in primary (see putInCache).
 */
constructor(maxSize: Int, store: ImageStore) {
kind = 4
this.primary = store
this.secondary = ImageLruCache(maxSize, this)}

/**
 * Fills the slots read by the countrySource and config getters above.
 */
constructor(p0: ArrayResourceParser, remoteConfigManager: RemoteConfig, policy: EvictionPolicy) {
kind = 5
this.primary = p0
this.secondary = remoteConfigManager
DebugMarkers.mark("FaHJPTydVD")}

constructor(loader: ImageLoaderCore, connectivity: ConnectivityTracker) {
kind = 6
this.primary = connectivity
// Hardware decoding turned off gives ScreenSource(false); API 26 or 27 gives ScreenPool; every
// other API level gives ScreenSource(true). requestOptions and workerOptions consult the result.
ImageDecoderFlags.hardwareDisabled.let {
if (it) {
this.secondary = ScreenSource(false)
} else if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
this.secondary = ScreenPool()
} else {
this.secondary = ScreenSource(true)
}
}}

constructor(registry: EntryRegistry) {
kind = 9
// Wrapped with synchronizedMap so that single get and put calls lock the map; iterating it still
// needs manual synchronization on the map.
this.secondary = Collections.synchronizedMap(HashMap<Any?, Any?>())
this.primary = registry}

constructor(bounds: WindowInsetsAnimation.Bounds) {
kind = 10
// Both bounds are converted to compat insets here, and toString prints them under kind 10.
this.primary = BoundsValue.toCompatInsets(bounds.lowerBound)
this.secondary = BoundsValue.toCompatInsets(bounds.upperBound)}

constructor(context: Context) {
kind = 15
this.primary = context
this.secondary = null}

constructor(processor: WorkProcessor, workTaskExecutor: WorkTaskExecutor) {
kind = 16
this.primary = processor
this.secondary = workTaskExecutor}

constructor(context: Context, alarmManager: AlarmManager, notificationManager: NotificationManager) {
kind = 11
this.primary = context
this.secondary = alarmManager
// Importance 4 is NotificationManager.IMPORTANCE_HIGH; scheduleTimer uses the context and alarm
// manager kept below.
val channel = NotificationChannel("workout_timer_channel", "Timer", 4)
channel.description = "Timer notifications"
notificationManager.createNotificationChannel(channel)}

@Throws(RemoteException::class)
constructor(iBinder: IBinder) {
kind = 27
val descriptor = iBinder.interfaceDescriptor
if (Objects.equals(descriptor, "android.os.IMessenger")) {
this.primary = Messenger(iBinder)
this.secondary = null
} else if (Objects.equals(
descriptor,
"com.google.android.gms.iid.IMessengerCompat"
)
) {
this.secondary = MessengerCompatProxy(iBinder)
this.primary = null
} else {
Log.w(
"MessengerIpcClient",
"Invalid interface descriptor: " + descriptor
)
throw RemoteException()
}}

constructor(repository: NoteRepository, userManager: UserManager2) {
kind = 19
this.primary = repository
this.secondary = userManager}

internal constructor(repository: PhotoUploader, userManager: UserManager2) {
kind = 28
this.primary = repository
this.secondary = userManager}

constructor(repository: WorkoutRepository, userManager: UserManager2) {
kind = 13
this.primary = repository
this.secondary = userManager}

/**
 * Leaves both slots null until a caller assigns them, as the IntArray methods expect for their
 * lazily created array.
 */
constructor(converter: Int) {
kind = converter}

/**
 * Generic form, used where the slot pair is a LogEvent with an EventLogger, or a name with a
 * ChannelHolder, among others.
 */
constructor(converter: Int, b1: Any?, c1: Any?) {
kind = converter
this.primary = b1
this.secondary = c1}

/**
 * then() reads the worker set from primary and the loader from secondary.
 */
constructor(settingsLoader: SettingsLoader, workers: WorkerSet) {
kind = 22
this.secondary = settingsLoader
this.primary = workers}

constructor(p1: Int, constraints: JsonObjectNode) {
kind = 24
this.primary = constraints
// Index 0 maps to "top" and 1 to "bottom"; any other index is logged and falls back to "top".
// linkTo uses the result as its object key.
this.secondary = when (p1) {
0 -> "top"
1 -> "bottom"
else -> {
Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
"top"
}
}}

override fun getFromCache(key: MemoryCacheKey): ImageCacheResult? {
// A miss returns null and does not consult the overflow store.
val entry = (this.secondary as ImageLruCache).get(key) as ImageCacheEntry?
if (entry != null) {
return ImageCacheResult(entry.bitmap, entry.extras)
}
return null}

/**
 * Keeps the array length and marks every slot -1 (empty), then drops the item list that
 * insertRange and removeRange adjust.
 */
fun clear() {
val data = this.primary as IntArray?
if (data != null) {
Arrays.fill(data, -1)
}
this.secondary = null}

/**
 * A missing array gets length max(position, 10) + 1, so position 3 yields 11 slots. A too-short
 * array doubles until it exceeds position: with length 11 and position 30 it grows 22, then 44,
 * copies the 11 old values and fills slots 11 to 43 with -1.
 */
fun ensureCapacity(position: Int) {
val data = this.primary as IntArray?
if (data == null) {
val created = IntArray(Math.max(position, 10) + 1)
this.primary = created
Arrays.fill(created, -1)
} else if (position >= data.size) {
var length = data.size
while (length <= position) {
length *= 2
}
val grown = IntArray(length)
this.primary = grown
System.arraycopy(data, 0, grown, 0, data.size)
Arrays.fill(grown, data.size, grown.size, -1)
}}

/**
 * Without an array, or with position past its end, nothing happens. Otherwise values from position
 * onward shift right by count, and the tail may fall off the end. Example: position 2, count 3
 * copies slot 2 to slot 5 and resets slots 2 to 4 to -1.
 */
fun insertRange(position: Int, count: Int) {
(this.primary as IntArray?)?.let { iArray ->
if (position < iArray.size) {
val i = position + count
ensureCapacity(i)
val grown = this.primary as IntArray
System.arraycopy(grown, position, grown, i, grown.size - position - count)
Arrays.fill((this.primary as IntArray), position, i, -1)
val arrayList = (this.secondary as ArrayList<B0_2>?)
if (arrayList == null) {
return
} else {
// Items at or after the insertion point move along with their slots, so an item with a = 4 becomes
// 7 for count 3.
for (i2 in arrayList.indices.reversed()) {
val item = (this.secondary as ArrayList<B0_2>)[i2]
if (item.a >= position) {
item.a += count}
}
}
} else {
return
}
}}

/**
 * Shifts values left by count and resets the freed last count slots to -1. Example: position 2,
 * count 3 moves slot 5 into slot 2.
 */
fun removeRange(position: Int, count: Int) {
(this.primary as IntArray?)?.let { iArray ->
if (position < iArray.size) {
val i = position + count
ensureCapacity(i)
val grown = this.primary as IntArray
System.arraycopy(grown, i, grown, position, grown.size - position - count)
val filled = this.primary as IntArray
Arrays.fill(filled, filled.size - count, filled.size, -1)
val arrayList = (this.secondary as ArrayList<B0_2>?)
if (arrayList == null) {
return
} else {
// Walks backwards so removeAt does not skip the next item. Items before position stay, those
// inside [position, position + count) are removed, and later ones move down, e.g. a = 7 becomes 4.
for (i2 in arrayList.indices.reversed()) {
val item = (this.secondary as ArrayList<B0_2>)[i2]
if (item.a < position) {
continue
} else if (item.a < i) {
(this.secondary as ArrayList<B0_2>).removeAt(i2)
} else {
item.a -= count}
}
}
} else {
return
}
}}

/**
 * The supplier is evaluated immediately and its value replaces the event's message.
 */
override fun setTagFrom(p0: Supplier<*>): LogBuilder {
(this.primary as LogEvent).message = p0.get() as String?
return this}

override fun addMetadata(value: Any?, key: String): LogBuilder {
val event = this.primary as LogEvent
// The list is created on first use; keys keep insertion order and duplicates are all kept.
if (event.keyValues as ArrayList<*>? == null) {
event.keyValues = ArrayList<KeyValue>(4)
}
(event.keyValues as ArrayList<KeyValue>).add(KeyValue(key, value))
return this}

override fun setError(cause: Throwable): LogBuilder {
(this.primary as LogEvent).cause = cause
return this}

override fun cancel(p0: Throwable?): Boolean {
return (this.secondary as ChannelHolder).channel.cancel(p0)}

/**
 * Fills in a default caller boundary when none was set, passes the cause as the only argument, and
 * prefixes the message with each key=value pair. For example, keys a=1 and b=2 with message "hi"
 * give "a=1 b=2 hi".
 */
override fun logEntries() {
val event = this.primary as LogEvent
if (event.callerBoundary as String? == null) {
event.callerBoundary = "O.u"
}
val thr = event.cause as Throwable?
val args = arrayOfNulls<Any>(if (thr == null) 0 else 1)
if (thr != null) {
args[0] = thr
}
val metadata = event.keyValues as ArrayList<KeyValue>?
val sb: StringBuilder?
if (metadata != null && !metadata.isEmpty()) {
sb = StringBuilder()
for (i in metadata) {
sb.append(i.key)
sb.append('=')
sb.append(i.value)
sb.append(' ')
}
} else {
sb = null
}
var message = event.message as String?
if (sb != null) {
// A null message with metadata is appended as the text "null", per StringBuilder.append.
message = sb.append(message).toString()
}
val logger = this.secondary as EventLogger
// The level's ordinal selects the logger method.
when ((event.level as LogLevel).ordinal) {
4 -> {
logger.trace(message, args)
}
3 -> {
logger.debug(message, args)
}
2 -> {
logger.info(message, args)
}
1 -> {
logger.warn(message, args)
}
0 -> {
logger.error(message, args)
}}}

override suspend fun read(targetSource: ReadSource, minLength: Long): Long {
val readResult = (this.secondary as ChannelHolder).read(targetSource, minLength)
// A result of -1 marks end of input; only then is a snapshot of the whole source recorded under
// the name held in primary.
if (readResult == -1L) {
ChannelLog.record(this.primary as String?, ChannelSnapshot.of((this.secondary as ChannelHolder).source.snapshot()))
}
return readResult}

override fun putInCache(key: MemoryCacheKey, bitmap: Bitmap, attrs: Map<String, Any?>) {
val allocationByteCount = UiHelpers.bitmapByteSize(bitmap)
val imageLruCache = this.secondary as ImageLruCache
// A bitmap whose byte size fits the LRU limit is cached there. A larger one first has any existing
// LRU entry for the key removed, so getFromCache cannot return an older bitmap, and then goes to
// the store.
if (allocationByteCount <= imageLruCache.maxSize()) {
imageLruCache.put(key, ImageCacheEntry(bitmap, attrs, allocationByteCount))
} else {
imageLruCache.remove(key)
(this.primary as ImageStore).store(key, bitmap, attrs, allocationByteCount)
}}

override fun trimCache(level: Int) {
val imageCache = this.secondary as ImageLruCache
// Level 40 or above empties the cache; levels 10 to 19 halve it, so a size of 800 trims to 400;
// levels 20 to 39 and below 10 leave it unchanged.
if (level >= 40) {
imageCache.evictAll()
} else if (10 <= level && level < 20) {
imageCache.trimToSize(imageCache.size() / 2)
}}

override fun getAvailableForRead(): Int {
return (this.secondary as ChannelHolder).channel.getAvailableForRead()}

override fun getClosedCause(): Throwable? {
return (this.secondary as ChannelHolder).channel.getClosedCause()}

fun inputMethodManager(): InputMethodManager {
// The first call performs the system-service lookup through the view's context; later calls reuse
// that value.
return (this.secondary as Lazy<*>).value as InputMethodManager}

override fun isClosedForRead(): Boolean {
return (this.secondary as ChannelHolder).channel.isClosedForRead()}

override fun isClosedForWrite(): Boolean {
return (this.secondary as ChannelHolder).channel.isClosedForWrite()}

/**
 * The sign-in URI comes from the completed task. If something handles VIEW intents, it opens in a
 * custom tab when a custom-tabs service exists, else in a browser with no-history and new-task
 * flags. If nothing resolves, the error is logged and the activity and id go to zzadv.zzb.
 */
override fun onComplete(task: Task<Any?>) {
val intent = Intent("android.intent.action.VIEW")
val activity = this.primary as GenericIdpActivity
val info = activity.packageManager.resolveActivity(intent, 0)
val applicationId = this.secondary as String?
if (info != null) {
val services = activity.packageManager
.queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
if (services != null && !services.isEmpty()) {
val tabsIntent = TabsIntentFactory(5).build()
Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.")
val uri = task.result as Uri?
val launchIntent = tabsIntent.intent as Intent
launchIntent.data = uri
ActivityLauncher.startActivity(activity, launchIntent, null)
} else {
val browserIntent = Intent("android.intent.action.VIEW", task.result as Uri?)
browserIntent.putExtra("com.android.browser.application_id", applicationId)
Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.")
browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
activity.startActivity(browserIntent)
}
} else {
Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
zzadv.zzb(activity, applicationId)
}}

override fun then(state: Any?): Task<Any?> {
// Blocks the calling thread until the fetch task finishes; exceptions from get() propagate out of
// then.
val settingsJson = (this.primary as WorkerSet).common.executor.submit(SettingsFetchTask(this, 5)).get() as JSONObject?
if (settingsJson != null) {
val loader = this.secondary as SettingsLoader
val settings = (loader.parser as JsonSettingsHelper).parseSettings(settingsJson)
val expiresAt = settings.expiresAtMillis
val cacheStore = loader.cacheStore as JsonSettingsHelper
if (Log.isLoggable("FirebaseCrashlytics", 2)) {
Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
}
var writer: FileWriter? = null
try {
// The expiry is stored into the JSON before writing, so the cache file carries it. A failed write
// is only logged and the writer is still closed in finally, so loading continues.
settingsJson.put("expires_at", expiresAt)
writer = FileWriter(cacheStore.file as File)
writer.write(settingsJson.toString())
writer.flush()
} catch (e: Exception) {
Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
} finally {
IoUtils.closeOrLog(writer, "Failed to close settings writer.")
}
SettingsLoader.logSettings(settingsJson, "Loaded settings: ")
val instanceId = (loader.request as SettingsRequestInfo).instanceId
val sharedPreferences = (loader.context as Context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
sharedPreferences.putString("existing_instance_identifier", instanceId)
sharedPreferences.apply()
(loader.currentSettings as AtomicReference<Any?>).set(settings)
((loader.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settings)
}
// Returns a completed null task whether or not settings arrived.
return Tasks.forResult(null)}

suspend fun uploadExercises(name: String, date: LocalDate, entries: ArrayList<Pair<*, *>>) {
val userId = (this.secondary as UserManager2).getUserId()
// Each pair becomes (photo side identifier, Uri); a pair whose elements have other types throws
// ClassCastException.
val pairs = ArrayList(entries.map { entry ->
Pair((entry.first as IdentifiedItem).identifier, entry.second as Uri)
})
(this.primary as PhotoUploader).uploadPhotos(userId, name, date, pairs)}

suspend fun uploadDiary(date: Date, b: List<workout.WorkoutRecord>): Flow<Boolean> {
val userId = (this.secondary as UserManager2).getUserId()
val diaryId = (this.secondary as UserManager2).getDiaryId()
// Records are ordered by EntryComparator(3) before they are saved.
val sortedEntries = b.sortedWith(EntryComparator(3))
return (this.primary as WorkoutRepository).saveDiary(userId, diaryId, date, sortedEntries as List<workout.WorkoutRecord>)}

suspend fun fetchDiaryId(date: Date): Flow<Workout> {
val userId = (this.secondary as UserManager2).getUserId()
val diaryId = (this.secondary as UserManager2).getDiaryId()
// Each emitted list becomes a Workout for the requested date with records sorted by ascending
// position.
return (this.primary as SyncRepository).getDayEntries(userId, diaryId, date).map { Workout(date, it.sortedBy { record -> record.position }) }}

suspend fun loadUser(): ApiFormatter2Impl {
val userId = (this.secondary as UserManager2).getUserId()
val notes = (this.primary as NoteRepository).observeNotesForUser(userId)
// Wraps the user's note stream in a formatter built with mode 4.
return ApiFormatter2Impl(notes, 4)}

suspend fun mapWorkoutExercises(exercises: List<B4WorkoutExerciseObject>): List<WorkoutExercise> {
return exercises.map {
toWorkoutItem(it)}}

suspend fun toWorkoutItem(workoutExercise: B4WorkoutExerciseObject): WorkoutExercise {
// Throws NullPointerException when the exercise has no objectId.
val objectId = workoutExercise.objectId!!
val userId = workoutExercise.userId
val diaryId = workoutExercise.diaryId
val date = (this.primary as AssetService).parseDate(workoutExercise.date)
val resource = (this.primary as AssetService).toExercise(workoutExercise.exercise)
val sets = workoutExercise.sets
// Each set converts through the asset service in primary; an empty list skips the mapping.
val workoutSets = if (sets.isEmpty()) emptyList() else sets.map { set ->
(this.primary as AssetService).toWorkoutSet(set)}
return WorkoutExercise(objectId, userId, diaryId, date, resource, workoutSets, workoutExercise.comment)}

suspend fun scheduleTimer(seconds: Long) {
val context = this.primary as Context
val alarmManager = this.secondary as AlarmManager
// Cancels any earlier alarm first; the cancel and the new alarm use the same request code 1001 and
// receiver intent, so they refer to one PendingIntent.
alarmManager.cancel(PendingIntent.getBroadcast(context, 1001, Intent(context, WorkoutTimerBroadcastReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
// Example: 90 seconds gives a trigger time of now plus 90000 ms; alarm type 0 is RTC_WAKEUP, which
// works in wall-clock time.
val triggerAt = seconds * 1000 + System.currentTimeMillis()
val alarmManager2 = this.secondary as AlarmManager
val context2 = this.primary as Context
alarmManager2.setExactAndAllowWhileIdle(0, triggerAt, PendingIntent.getBroadcast(context2, 1001, Intent(context2, WorkoutTimerBroadcastReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))}

fun linkTo(anchor: HorizontalAnchor, margin: Float = 0f) {
val goneMargin = 0f
// Uses the same index mapping as the (p1, constraints) constructor.
val anchorName = when (anchor.index) {
0 -> "top"
1 -> "bottom"
else -> {
Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
"top"
}
}
// Writes [anchor id, anchor name, margin, gone margin 0] under the key held in secondary,
// replacing any earlier value for that key.
val array = JsonArrayNode(CharArray(0))
array.add(JsonStringNode.from(anchor.id.toString()))
array.add(JsonStringNode.from(anchorName))
array.add(JsonNumberNode(margin))
array.add(JsonNumberNode(goneMargin))
(this.primary as JsonObjectNode).put(this.secondary as String?, array)}

fun requestOptions(request: LoadRequest, size: TargetSize): DecodeOptions {
val hardware = Bitmap.Config.HARDWARE
var config = request.bitmapConfig
// A HARDWARE config becomes ARGB_8888 when the request forbids hardware or the policy rejects it
// for this size.
if (config == hardware && (config == hardware && !request.allowHardware || !(this.secondary as HardwareBitmapPolicy).allowsHardwareOnMainThread(size))) {
config = Bitmap.Config.ARGB_8888
}
val undefined = SizeDimension.UNDEFINED
// The requested scale applies only when both dimensions are defined; otherwise FIT is used.
val scale = if (size.width != undefined && size.height != undefined) request.scale else ScaleMode.FIT
// RGB_565 stays allowed only when the request allows it and the config is not ALPHA_8.
val allowRgb565 = if (request.allowRgb565) config != Bitmap.Config.ALPHA_8 else false
val allowInexactSize = RequestChecks.allowsInexactSize(request)
return DecodeOptions(request.context, config, null, size, scale, allowInexactSize, allowRgb565, request.premultipliedAlpha, null, request.headers, request.tags, request.parameters, request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy)}

override fun toString(): String {
return when (kind) {
10 -> "Bounds{lower=" + this.primary + " upper=" + this.secondary + "}"
else -> super.toString()
}}

fun stopWork(workSpecId: WorkSpecKey, reason: Int) {
// The stop runs on the work task thread; this method only enqueues it.
val stopTask = StopWorkTask(this.primary as WorkProcessor, workSpecId, false, reason)
(this.secondary as WorkTaskExecutor).executeOnTaskThread(stopTask)}

/**
 * Returns the same instance unless the config or network policy changed, so callers can detect a
 * change by identity.
 */
fun workerOptions(options: DecodeOptions): DecodeOptions {
var config = options.config
var networkPolicy = options.networkCachePolicy
var changed = false
if (config == Bitmap.Config.HARDWARE && !(this.secondary as HardwareBitmapPolicy).allowsHardwareOnWorkerThread()) {
config = Bitmap.Config.ARGB_8888
changed = true
}
if (options.networkCachePolicy.readEnabled) {
val tracker = this.primary as ConnectivityTracker
// Registers the tracker and reads its state under the tracker's own lock.
val online = synchronized(tracker) {
tracker.register()
tracker.isOnline}
// When offline, network reads are disabled so the decode does not try the network.
if (!online) {
networkPolicy = CacheRule.DISABLED
changed = true
}
}
if (changed) {
return DecodeOptions(options.context, config, options.colorSpace, options.size, options.scale, options.allowInexactSize, options.allowRgb565, options.premultipliedAlpha, options.diskCacheKey, options.headers, options.tags, options.parameters, options.memoryCachePolicy, options.diskCachePolicy, networkPolicy)
}
return options}

companion object {

@JvmStatic
fun createErrorResult(request: LoadRequest, error: Throwable): LoadErrorResult {
return LoadErrorResult(null, request, error)}
}

}
