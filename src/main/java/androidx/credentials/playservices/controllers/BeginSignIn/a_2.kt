/*
 * Bundles unrelated helpers behind ten interfaces: reading Settings from JSON, trimming repeated
 * stack frames, building engines, answering temporal queries, drawing curved path segments,
 * summarising sets per muscle group, building paths and deleting text around the cursor. The field
 * a is fixed in the constructor and picks the branch in b (8), d (20) and finalize (6); any other
 * value takes the default path. Several interface methods are empty or return constants and keep
 * no state. h wraps its records in one Workout and hands them to i, k goes through j, and the
 * companion keeps a mutable shared instance in b.
 */
package androidx.credentials.playservices.controllers.BeginSignIn

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Path
import android.graphics.RectF
import android.text.Editable
import android.text.Selection
import builders.BuilderFactory
import capacity.CapacitySettings
import charts.HorizontalDimensions
import chrono.Chronology
import clock.TimeProvider
import com.sun.jna.Native
import contexts.ContextKey
import category.CategoryType as MuscleGroup
import formats.FormatQuery
import inputs.BatchEditConnection
import java.io.File
import keys.CustomKeysStore
import matchers.TextMatcher
import menu.MenuBuilder
import menu.MenuPresenterCallback
import numbers.NumberUtils
import org.json.JSONException
import org.json.JSONObject
import pathparsing.PathParser
import paths.Buffer
import paths.FilePath
import primaryengine.PrimaryEngine
import primaryengine.PrimaryEngineConfig
import primaryengine.PrimaryEngineSettings
import routes.SegmentTransform
import secondaryengine.SecondaryEngine
import secondaryengine.SecondaryEngineConfig
import sessions.SessionSettings
import settings.FeatureFlags
import settings.Settings
import settings.SettingsJsonTransform
import shares.MuscleGroupShare
import sorting.SortComparator
import spans.GlyphSpan
import summaries.MuscleGroupSummary
import temporal.TemporalAccessor
import temporal.TemporalQuery
import texts.MarkedText
import timing.TimeSource
import trimming.StackTraceTrimmer
import workout.Workout
import workout.WorkoutExercise
import workout.WorkoutRecord
import java.util.Date
import zones.ZoneId

/**
 * Shared implementation of several small contracts; [a] selects the behaviour where they differ.
 */
open class a_2 : CustomKeysStore, TimeProvider, SettingsJsonTransform, StackTraceTrimmer, BuilderFactory,
    ContextKey, TemporalQuery<Any?>, FormatQuery, TextMatcher, MenuPresenterCallback {
    /**
     * Set once by a constructor and only read afterwards, so an instance's behaviour in b, d and
     * finalize never changes.
     */
    @JvmField
    val a: Int

    constructor(kind: Int) {
        a = kind
    }

    constructor(owner: Any?) {
        // Always kind 27, which matches none of the special cases in b, d or finalize. The owner is
        // a playservices a_2, a merged file that does not compile yet; it is not kept.
        a = 27
    }

    override fun clear() {
    }

    override fun put(p0: String?, p1: String?) {
    }

    override fun B(): Map<*, *>? {
        return null
    }

    override fun D(p0: MenuBuilder): Boolean {
        return false
    }

    @Throws(JSONException::class)
    override fun a(timeSource: TimeSource, json: JSONObject): Settings {
        json.optInt("settings_version", 0)
        // Defaults when a key is absent: a 3600-second cache, 10 on-demand uploads per minute, a
        // backoff base of 1.2 and 60-second backoff steps.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // Without a session object an empty JSONObject is queried, so the default of 8 custom
        // exception events applies; the second argument is 3 either way.
        val session = if (json.has("session")) {
            SessionSettings(
                json.getJSONObject("session").optInt("max_custom_exception_events", 8), 3
            )
        } else {
            SessionSettings(JSONObject().optInt("max_custom_exception_events", 8), 3)
        }
        // Unlike the opt calls, getJSONObject throws JSONException when features is missing, so
        // that key is required and the exception leaves the method.
        val jsonObject = json.getJSONObject("features")
        val collectReports = jsonObject.optBoolean("collect_reports", true)
        // collect_reports defaults to true, while ANR and build-id collection default to false.
        val features = FeatureFlags(
            collectReports, jsonObject.optBoolean("collect_anrs", false), jsonObject.optBoolean(
                "collect_build_ids",
                false
            )
        )
        // An explicit expires_at wins; otherwise expiry is now plus the cache duration in
        // milliseconds, done in Long through 1000L, so 3600 gives now + 3,600,000.
        val expiresAt = if (!json.has("expires_at")) cacheDuration * 1000L + System.currentTimeMillis() else {
            json.optLong("expires_at")
        }
        return Settings(expiresAt, session, features, uploadRate, backoffBase, backoffStep)
    }

    /**
     * When a is 8 the caller's block fills a PrimaryEngineConfig, which is wrapped in settings for
     * a PrimaryEngine. Any other kind runs the block on a new SecondaryEngineConfig and builds the
     * SecondaryEngine from CapacitySettings(12) alone.
     */
    override fun b(p0: Function1<Any, Any?>): Any {
        when (a) {
            8 -> {
                val config = PrimaryEngineConfig()
                p0.invoke(config)
                val engineSettings = PrimaryEngineSettings(config)
                return PrimaryEngine(engineSettings)
            }
        }
        p0.invoke(SecondaryEngineConfig())
        val capacity = CapacitySettings(12)
        return SecondaryEngine(capacity)
    }

    override fun c(p0: MenuBuilder, p1: Boolean) {
    }

    /**
     * Kind 20 resolves the accessor's chronology. Any other kind queries the accessor with this
     * instance as the query and casts the answer to ZoneId, so null passes through and a
     * non-ZoneId answer throws ClassCastException.
     */
    override fun d(accessor: TemporalAccessor): Any? {
        when (a) {
            20 -> {
                return Chronology.from(accessor)
            }
        }
        return (accessor.query(this) as ZoneId?)
    }

    /** Collapses repeated frame sequences, keeping at most ten repetitions of each. */
    override fun e(p0: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last seen, so the gap to its earlier sighting
        // is the length of a candidate repeating block.
        val map = HashMap<StackTraceElement, Int>()
        // The output buffer is sized to the input because trimming can only shrink it; length
        // counts the filled slots.
        val stackElements = arrayOfNulls<StackTraceElement>(p0.size)
        var length = 0

        var j = 0

        // Counts how many times the current block has appeared in a row, starting at 1 for the
        // first copy written as single frames.
        var repeated = 1
        while (j < p0.size) {
            val stackElement = p0[j]

            val last = map[stackElement]

            if (last != null) {
                val distance = j - last

                // The block starting at j must fit before the end of the array, or the comparison
                // below would read past it.
                if (j + distance <= p0.size) {

                    var repetition = true
                    // Frame-by-frame check that the block last..j-1 is repeated at
                    // j..j+distance-1.
                    for (k in 0 until distance) {
                        if (p0[last + k] != p0[j + k]) {
                            repetition = false
                            break
                        }
                    }

                    if (repetition) {
                        val i = j - last

                        // Example: a two-frame loop A,B repeated 12 times (24 frames). The first
                        // pair is written as single frames and the next nine repeats while
                        // repeated runs 1 to 9, so 10 blocks and 20 frames are kept. The last two
                        // repeats are skipped, and the 20-frame copy is returned.
                        if (repeated < 10) {
                            System.arraycopy(p0, j, stackElements, length, i)
                            length += i
                            repeated++
                        }

                        // Moving the sighting to j makes the next pass compare the following block
                        // against the one just passed, and j jumps over the whole block.
                        map[stackElement] = j
                        j += i
                        continue
                    }
                }
            }

            stackElements[length++] = p0[j]

            // Any frame that does not start a repeat ends the run, so a later loop counts from one
            // again.
            repeated = 1

            map[stackElement] = j++
        }

        val tmp = arrayOfNulls<StackTraceElement>(length)
        System.arraycopy(stackElements, 0, tmp, 0, length)

        // When nothing was dropped, including for an empty input, the original array is returned,
        // not the copy; otherwise every slot below length was written, so the copy holds no nulls.
        @Suppress("UNCHECKED_CAST")
        return if (length < p0.size) tmp as Array<StackTraceElement> else p0
    }

    @Throws(Throwable::class)
    fun finalize() {
        // Only kind 6 does anything here: it calls Native.a when the JVM finalizes the object.
        when (a) {
            6 -> {
                Native.a()
            }
        }
    }

    /** Connects two points with a cubic curve whose bend grows with the vertical distance. */
    fun g(
        path: Path,
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        horizontalDimensions: HorizontalDimensions,
        bounds: RectF
    ) {
        // Curves start at the path's current point, so the caller must already be at (x1, y1).
        // Each control point moves in from its end toward the other by up to half the horizontal
        // gap, scaled by four times the vertical gap over bounds.bottom, capped at 1. Example: x1
        // 0, x2 100, y1 0, y2 25, bottom 200 gives halfWidth 50, ratio 0.5 and offset 25, so
        // control points (25, 0) and (75, 25). When x2 is left of x1 the sign flips, so the points
        // still face each other.
        val halfWidth = Math.abs(x2 - x1) / 2
        val offset = (if (!(x2 >= x1)) -1.0f else 1.0f) *
            (NumberUtils.coerceAtMost(Math.abs(y2 - y1) / bounds.bottom * 4, 1.0f) * (halfWidth * 1.0f))
        path.cubicTo(x1 + offset, y1, x2 - offset, y2, x2, y2)
    }

    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    /** Builds the muscle group summary for the given records; a placeholder is used when there are no sets. */
    @Suppress("UNCHECKED_CAST")
    suspend fun h(list: List<WorkoutRecord>): MuscleGroupSummary {
        // Flattens records to exercises to sets only to test whether any set exists; the counting
        // itself is left to i.
        val exercises = ArrayList<WorkoutExercise>()
        for (record in list) {
            exercises.addAll(record.exercises)
        }
        val sets = ArrayList<Any?>()
        for (workoutExercise in exercises) {
            sets.addAll(workoutExercise.sets)
        }
        val isPlaceholder = sets.isEmpty()
        if (isPlaceholder) {
            // The placeholder is 7 for OTHER and 3 for CHEST, with the flag set so callers can
            // tell it apart from real data.
            return MuscleGroupSummary(listOf(MuscleGroupShare(MuscleGroup.OTHER, 7), MuscleGroupShare(MuscleGroup.CHEST, 3)), isPlaceholder)
        }
        // The shares came from playservices a_2.q (groupByCategoryCounts), whose merged file does
        // not compile yet; the records are counted as one workout by i.
        return i(listOf(Workout(Date(), list)))
    }

    /**
     * Builds the muscle group summary for the given workouts from the number of sets per group;
     * groups with a share of ten percent or less are merged into [MuscleGroup.OTHER].
     */
    suspend fun i(list: List<Workout>): MuscleGroupSummary {
        // This flattening only decides whether any set exists; the counting loop below walks the
        // same nesting again.
        val records = ArrayList<WorkoutRecord>()
        for (workout in list) {
            records.addAll(workout.records)
        }
        val exercises = ArrayList<WorkoutExercise>()
        for (record in records) {
            exercises.addAll(record.exercises)
        }
        val sets = ArrayList<Any?>()
        for (workoutExercise in exercises) {
            sets.addAll(workoutExercise.sets)
        }
        val isPlaceholder = sets.isEmpty()
        val shares: List<MuscleGroupShare>
        if (isPlaceholder) {
            shares = listOf(MuscleGroupShare(MuscleGroup.OTHER, 7), MuscleGroupShare(MuscleGroup.CHEST, 3))
        } else {
            // Sums set counts per category type, and total is the number of all sets, so the
            // shares below are measured against it.
            val counts = HashMap<MuscleGroup, Int>()
            var otherCount = 0
            var total = 0
            for (workout in list) {
                for (record in workout.records) {
                    for (workoutExercise in record.exercises) {
                        val exercise = workoutExercise.exercise
                        val size = workoutExercise.sets.size
                        total += size
                        val group = exercise.category.type
                        // The first exercise of a group stores its size, and later ones add to it.
                        if (counts[group] != null) {
                            counts[group] = counts[group]!! + size
                            continue
                        }
                        counts[group] = size
                    }
                }
            }
            if (total == 0) {
                shares = emptyList()
            } else {
                // Example: CHEST 20, BACK 7 and ARMS 3 sets, total 30, give 66, 23 and 10 percent,
                // so ARMS goes into OTHER and the result is CHEST and BACK in comparator order,
                // followed by OTHER 3.
                var shareList: MutableList<MuscleGroupShare> = ArrayList(counts.size)
                for ((group, count) in counts) {
                    shareList.add(MuscleGroupShare(group, count))
                }
                if (shareList.isNotEmpty()) {
                    // Sorting comes before the small shares are picked, so the stored indices
                    // refer to positions in the sorted list.
                    shareList = shareList.sortedWith(SortComparator(22)).toMutableList()
                    val smallShares = ArrayList<MuscleGroupShare>()
                    val smallIndices = ArrayList<Int>()
                    // Truncating integer percentage: with a total of 30, a count of 3 gives 10 and
                    // is merged, while a count of 4 gives 13 and stays.
                    shareList.forEachIndexed { index, share ->
                        if (share.count * 100 / total <= 10) {
                            smallShares.add(share)
                            smallIndices.add(index)
                        }
                    }
                    for (share in smallShares) {
                        otherCount += share.count
                    }
                    // The merge happens only when the small shares together hold at least one set.
                    if (otherCount > 0) {
                        val other = MuscleGroupShare(MuscleGroup.OTHER, otherCount)
                        // Remove from the back so earlier indices stay valid
                        for (index in smallIndices.reversed()) {
                            shareList.removeAt(index)
                        }
                        // OTHER is appended at the end, outside the comparator's order, and is a
                        // separate entry from any OTHER group that stayed above ten percent.
                        shareList.add(other)
                    }
                }
                shares = shareList
            }
        }
        return MuscleGroupSummary(shares, isPlaceholder)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun l(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when no package has that name; the signatures array itself
        // may be null.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * True only for MarkedText instances; null gives false.
     */
    fun n(sequence: CharSequence?): Boolean {
        return sequence is MarkedText
    }

    override fun q(map: Map<*, *>?) {
    }

    companion object {
        /**
         * Shared mutable instance slot; it starts null and can be written from anywhere.
         */
        @JvmField
        var b: a_2? = null

        /** Joins the segments with "/", with a leading slash unless empty and an optional trailing one. */
        @JvmStatic
        fun f(segments: List<*>, trailingSlash: Boolean): String {
            // Each segment goes through SegmentTransform. For example, [a, b] gives /a/b, or /a/b/
            // with trailingSlash, and an empty list gives an empty string, or a single / with
            // trailingSlash.
            return segments.joinToString(
                "/",
                if (segments.isEmpty()) "" else "/",
                if (trailingSlash) "/" else "",
                transform = SegmentTransform
            )
        }

        @JvmStatic
        fun j(p0: String, normalize: Boolean): FilePath {
            // The text is written into a Buffer as UTF-8 and parsed from there, with normalize
            // passed on unchanged.
            val buffer = Buffer()
            buffer.writeUtf8(p0)
            return PathParser.toPath(buffer, normalize)
        }

        @JvmStatic
        fun k(file: File): FilePath {
            // Uses the File's toString form and never normalizes.
            return j(file.toString(), false)
        }

        /**
         * Deletes text around a collapsed selection, widened to cover every [GlyphSpan] it touches.
         * When [inCodePoints] is set, the lengths count code points and an unpaired surrogate aborts.
         */
        @JvmStatic
        fun m(
            connection: BatchEditConnection, editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            var isApplied = false

            // A null editable or a negative length leaves the result false without touching the
            // text.
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var safeStart = Selection.getSelectionStart(editable)
                var safeEnd = Selection.getSelectionEnd(editable)

                // Only a collapsed cursor is handled; a missing or non-empty selection returns
                // false.
                if (safeStart == -1 || safeEnd == -1 || safeStart != safeEnd) {
                    return isApplied
                }

                if (inCodePoints) {
                    var remaining = Math.max(beforeLength, 0)
                    val length = editable.length

                    // Step back over whole code points; -1 marks an unpaired surrogate
                    safeStart = run walkBack@{
                        // Steps back one code point per count: a plain char counts one, and a low
                        // surrogate must be preceded by a high one, the pair counting once.
                        // Example: a char followed by a pair, with the cursor at 3 and
                        // beforeLength 1. Index 2 is low and sets waitSecond, index 1 is high and
                        // ends the count, so the start becomes 1.
                        if (safeStart >= 0 && length >= safeStart && remaining >= 0) {
                            outer@ while (true) {
                                var waitSecond = false

                                while (true) {
                                    if (remaining == 0) {
                                        return@walkBack safeStart
                                    }

                                    safeStart--

                                    if (safeStart < 0) {
                                        if (waitSecond) {
                                            break@outer
                                        }
                                        // Running out of text before the count is used up just
                                        // stops at 0, unless half a pair is pending.
                                        return@walkBack 0
                                    }

                                    val current = editable[safeStart]

                                    if (waitSecond) {
                                        if (!Character.isHighSurrogate(current)) {
                                            break@outer
                                        }

                                        // Leaving only the inner loop lets the outer loop reset
                                        // waitSecond for the next code point.
                                        remaining--
                                        break
                                    }

                                    if (!Character.isSurrogate(current)) {
                                        remaining--
                                        continue
                                    }

                                    if (Character.isHighSurrogate(current)) {
                                        // A high surrogate met first has no low half after it
                                        // inside the range, so the walk fails.
                                        break@outer
                                    }

                                    waitSecond = true
                                }
                            }
                        }
                        -1
                    }

                    remaining = Math.max(afterLength, 0)

                    val length2 = editable.length

                    // Step forward over whole code points; -1 marks an unpaired surrogate
                    safeEnd = run walkForward@{
                        // Mirror of the walk back: a high surrogate advances and must be followed
                        // by a low one, and reaching the end returns the text length unless a pair
                        // is half read. Example: a pair at 0 and 1 with the cursor at 0 and
                        // afterLength 1 gives an end of 2.
                        if (safeEnd >= 0 && length2 >= safeEnd && remaining >= 0) {
                            outer2@ while (true) {
                                var waitSecond2 = false

                                while (true) {
                                    if (remaining == 0) {
                                        return@walkForward safeEnd
                                    }

                                    if (safeEnd >= length2) {
                                        if (waitSecond2) {
                                            break@outer2
                                        }
                                        return@walkForward length2
                                    }

                                    val current2 = editable[safeEnd]

                                    if (waitSecond2) {
                                        if (!Character.isLowSurrogate(current2)) {
                                            break@outer2
                                        }

                                        remaining--
                                        safeEnd++
                                        break
                                    }

                                    if (!Character.isSurrogate(current2)) {
                                        remaining--
                                        safeEnd++
                                        continue
                                    }

                                    // A low surrogate met first lacks its high half, so the walk
                                    // fails.
                                    if (Character.isLowSurrogate(current2)) {
                                        break@outer2
                                    }

                                    safeEnd++
                                    waitSecond2 = true
                                }
                            }
                        }
                        -1
                    }

                    // An unpaired surrogate on either side cancels the whole deletion.
                    if (safeStart == -1 || safeEnd == -1) {
                        return isApplied
                    }
                } else {
                    // Here the lengths count UTF-16 units and are clamped to the text, so a cursor
                    // at 5 with beforeLength 10 gives a start of 0.
                    safeStart = Math.max(safeStart - beforeLength, 0)
                    safeEnd = Math.min(safeEnd + afterLength, editable.length)
                }

                // Text is deleted only when at least one GlyphSpan overlaps the range; otherwise
                // nothing changes and false is returned.
                val spans = editable.getSpans(safeStart, safeEnd, GlyphSpan::class.java)

                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)

                        // The range grows to cover each span in full, so no glyph is cut in half;
                        // for example, 4..5 with a span at 2..6 becomes 2..6.
                        safeStart = Math.min(spanStart, safeStart)
                        safeEnd = Math.max(spanEnd, safeEnd)
                    }

                    safeStart = Math.max(safeStart, 0)
                    safeEnd = Math.min(safeEnd, editable.length)

                    // The delete is wrapped between beginBatchEdit and endBatchEdit on the given
                    // connection, with one delete call in between.
                    connection.beginBatchEdit()
                    editable.delete(safeStart, safeEnd)
                    connection.endBatchEdit()

                    isApplied = true
                }
            }

            return isApplied
        }
    }
}
