/*
 * Bundles unrelated helpers behind one class, a_2, whose instances serve several interfaces at
 * once. These are a retry-strategy and token-config builder, a no-op logger factory, a stack-trace
 * trimmer, a monotonic clock, Parse-backed exercise and body-measurement storage, and Cognito
 * endpoint resolution selected by kind. The companion object holds stateless helpers: S3 endpoint
 * resolution, okio ByteString decoding and wrapping, a symmetric curve interpolator, a
 * per-category set counter and query-string joining. The only instance state is the constructor's
 * kind, and only resolveEndpoint reads it, so the other methods can be called in any order on any
 * instance. The file-level suppressions let the code reach okio members that are not public, such
 * as the utf8 cache that encodeUtf8 assigns, and silence the unchecked casts of arrays and ARN
 * resource elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.credentials.playservices

import android.os.SystemClock
import attributefactory.AttributeFactory
import attributes.ChecksumState
import authschemes.AuthSchemeHelpers
import categories.Category
import clock.Clock
import cognito.CognitoPartitions
import cognitoparams.CognitoEndpointParams
import com.google.android.gms.common.api.internal.w_2
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.boltsinternal.Task
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendRun
import com.parse.coroutines.suspendSave
import comparators.CountComparator
import config.S3ConfigBuilder
import continuations.SaveAndSelectContinuation
import customendpoint.CustomEndpointKeys
import datastore.DataStoreConfig
import endpoints.ClientException
import endpoints.EndpointKeys
import endpoints.EndpointProvider
import endpoints.EndpointResult
import diary.details.StringHelper
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import kz.torvelin.fitjournal.feature.measurements.data.entity.B4BodyMeasurementObject
import workout2.LambdaDispatcher
import lists.ListHelpers
import markers.ServiceMarker
import net.Endpoint
import notes2.NoteFlowCollector
import okio.ByteString
import okio.Path
import okio.checkOffsetAndCount
import okio.internal.decodeHexDigit
import org.json.JSONObject
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger
import partitions.PartitionResolver
import policy.RetryPolicy
import providers.ProviderConfig
import providers.ProviderOptions
import providers.TokenProviderSpec
import query.QueryScope
import query.ServiceQuery
import retry.RetryConfig
import retry.RetryConfigBuilder
import retry.RetryStrategy
import app.common.CommonUtils
import s3params.EndpointParams
import services.ResolvedService
import app.support.SharedUtils
import sigv4a.SigV4aHelpers
import stats.CategoryCount
import text.UiHelpers
import trace.StackTraceTrimmer
import workout.WorkoutRecord
import java.util.Arrays
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Each instance carries kind, which only resolveEndpoint reads to choose a resolver; every other
 * method behaves the same for any kind. The Parse methods suspend until their network call
 * completes and wrap the outcome in NoteFlowCollector with the same second argument, so callers
 * get one result type whether the call saved, deleted or queried. None of the Parse methods
 * catches exceptions, so a failed save, delete or query surfaces in the calling coroutine instead
 * of producing a wrapper.
 */
class a_2(@JvmField val kind: Int) : S3ConfigBuilder, EndpointProvider, w_2, ServiceMarker, TokenProviderSpec,
    StackTraceTrimmer, Clock, ILoggerFactory, SaveAndSelectContinuation, ServiceQuery {

    /**
     * Delegates to the companion's createTokenProviderConfig, so every call builds a new config
     * whose expiry is one hour after the moment of the call; json has no effect on the result.
     */
    override fun buildS3Config(timeProvider: DataStoreConfig, json: JSONObject): ProviderConfig {
        return createTokenProviderConfig(timeProvider)
    }

    /**
     * Fills a new RetryConfigBuilder with defaults before block runs: a 10 ms initial delay, scale
     * factor 1.5, jitter 1.0 and a 20 s backoff cap. The caller's block therefore sees these
     * values and can overwrite any of them, and RetryConfig is built from the builder only after
     * block returns. Swapping the order, with the defaults applied after block, would silently
     * discard every setting the caller made. A new builder is created on each call, so changes
     * made in one block never carry over to the next strategy.
     */
    override fun createRetryStrategy(block: (RetryConfigBuilder) -> Unit): Any {
        val builder = RetryConfigBuilder()
        builder.initialDelay = 10.toDuration(DurationUnit.MILLISECONDS)
        builder.scaleFactor = 1.5
        builder.jitter = 1.0
        builder.maxBackoff = 20.toDuration(DurationUnit.SECONDS)
        block.invoke(builder)
        val config = RetryConfig(builder)
        return RetryStrategy(config)
    }

    /**
     * Returns the same shared NOP logger for every name, so anything logged through this factory
     * is discarded and the requested name is not stored anywhere.
     */
    override fun getLogger(name: String): Logger {
        return NOPLogger.NOP_LOGGER
    }

    /**
     * Lets scope run its query with this object as the argument and casts the answer to
     * ResolvedService. An answer of any other type throws ClassCastException here instead of
     * reaching the caller, and a null answer also throws, because the cast target is non-null.
     */
    override fun resolveService(scope: QueryScope): Any? {
        return scope.query(this) as ResolvedService
    }

    // Keeps the first and last 512 frames of overly long stack traces.
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of 1024 frames or fewer is returned as the same array object, not as a copy, so
        // callers cannot count on receiving a fresh array they may modify independently.
        if (elements.size <= 1024) {
            return elements
        }
        // Worked case with 2000 frames: indices 0–511 go to slots 0–511, and indices 1488–1999
        // (2000 − 512 = 1488) go to slots 512–1023. The 976 frames in between are dropped, and
        // nothing is inserted to mark the gap.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        // The two copies above fill all 1024 slots, so the array created with nulls holds none by
        // this point. The cast to a non-null element type is unchecked, which is one reason for
        // the file's UNCHECKED_CAST suppression.
        return trimmed as Array<StackTraceElement>
    }

    override fun getTime(): Long {
        // elapsedRealtime counts milliseconds since boot, including deep sleep, and keeps rising
        // when the user changes the wall clock. The difference between two readings is therefore
        // meaningful, but a single reading is not a date.
        return SystemClock.elapsedRealtime()
    }

    /**
     * Creates a new Parse exercise. Its primary category is a pointer built from primaryCategoryId
     * alone, its secondary categories are an empty list and its details are null. The save
     * suspends the coroutine until Parse finishes. The wrapper holds the same exercise object that
     * was saved, so fields the save fills in, such as its objectId, can be read from the returned
     * value.
     */
    suspend fun saveExercise(
        internalId: String?,
        userId: String?,
        nameEn: String?,
        nameRu: String?,
        nameUk: String?,
        primaryCategoryId: String?,
        resultType: Int
    ): NoteFlowCollector {
        // createWithoutData builds only a reference carrying the id; the category object is not
        // fetched here, so the exercise stores a pointer to whatever the id names.
        val primaryCategory = ParseObject.createWithoutData(B4CategoryObject::class.java, primaryCategoryId)
        val secondaryCategories = emptyList<B4CategoryObject>()
        val exercise = B4ExerciseObject()
        // Unlike saveExerciseWithSecondaryCategories, this method never calls setObjectId; the
        // given id is stored through setInternalId instead.
        exercise.setInternalId(internalId)
        exercise.setUserId(userId)
        exercise.setNameEn(nameEn)
        exercise.setNameRu(nameRu)
        exercise.setNameUk(nameUk)
        exercise.setDetails(null)
        exercise.setPrimaryCategory(primaryCategory)
        exercise.setSecondaryCategories(secondaryCategories)
        exercise.setResultType(resultType)
        // suspendSave suspends rather than blocking the thread. If it throws, the method ends
        // there and no NoteFlowCollector is built.
        exercise.suspendSave()
        return NoteFlowCollector(exercise, 3)
    }

    /**
     * Builds a pointer from id and deletes it; suspendRun waits for the background Task to finish
     * before the method continues. The wrapper carries Unit because a delete has no data to
     * return.
     */
    suspend fun deleteExercise(id: String?): NoteFlowCollector {
        val task: Task<Void> = ParseObject.createWithoutData(B4ExerciseObject::class.java, id).deleteInBackground()
        task.suspendRun()
        return NoteFlowCollector(Unit, 3)
    }

    suspend fun findExercisesByUser(userId: String?): NoteFlowCollector {
        val query = ParseQuery.getQuery(B4ExerciseObject::class.java)
        // Matches rows whose userId is either the caller's id or the literal "global", so the list
        // mixes the user's own exercises with shared ones. A caller that must tell the two apart
        // has to read userId on each result.
        query.whereContainedIn("userId", listOf(userId, "global"))
        // Both include calls ask the server to return the category objects filled in with each
        // exercise instead of as bare pointers, so reading category fields afterwards needs no
        // further fetch.
        query.include("primaryCategory")
        query.include("secondaryCategories")
        // At most 1000 rows come back, and matches beyond that are left out without any signal. A
        // result of exactly 1000 rows is therefore the only hint that more rows may exist.
        query.setLimit(1000)
        val result = query.suspendFind()
        return NoteFlowCollector(result, 3)
    }

    suspend fun findBodyMeasurements(userId: String?): NoteFlowCollector {
        val query = ParseQuery.getQuery(B4BodyMeasurementObject::class.java)
        // Unlike findExercisesByUser, this query has no "global" alternative; only rows whose
        // userId equals the argument exactly can match, up to 10000 rows.
        query.whereEqualTo("userId", userId)
        query.setLimit(10000)
        val result = query.suspendFind()
        return NoteFlowCollector(result, 3)
    }

    /**
     * Selects a resolver by kind. Only kind 4 is handled, and it treats params as
     * CognitoEndpointParams; any other kind throws NullPointerException before params is touched.
     * Without a custom endpoint, the host is built from the region and a partition, and the FIPS
     * and dual-stack variants are chosen by flag. With a custom endpoint, both flags must be off
     * and the URL is used as given, tagged with an attribute in the result.
     */
    override suspend fun resolveEndpoint(params: Any): Any {
        when (kind) {
            4 -> {
                // A params object of any other type fails this cast with ClassCastException before
                // any field is read.
                val cognitoParams = params as CognitoEndpointParams
                val endpoint = cognitoParams.endpoint
                // Both flags are nullable and are compared with == true below, so null behaves
                // exactly like false in every branch.
                val useDualStack = cognitoParams.useDualStack
                val useFips = cognitoParams.useFips
                if (endpoint == null) {
                    val region = cognitoParams.region
                    if (region != null) {
                        val partition = android.support.v4.media.session.a_2.I(region, CognitoPartitions.partitions)
                        if (partition != null) {
                            // The combined case is tested first on purpose. If FIPS alone were
                            // tested first, a request for both would return a FIPS host on the
                            // ordinary suffix, and the dual-stack request would be dropped without
                            // any error.
                            if (useFips == true && useDualStack == true) {
                                // != true treats a null capability like false, so a partition that
                                // leaves either field unset rejects the combination instead of
                                // allowing it.
                                if (partition.supportsFips != true || partition.supportsDualStack != true) {
                                    throw ClientException(
                                        "FIPS and DualStack are enabled, but this partition does not support one or both",
                                        false
                                    )
                                }
                                // The host for both flags is cognito-identity-fips, then the
                                // region, a dot and the partition's dual-stack suffix. For region
                                // r and dual-stack suffix d the result is
                                // cognito-identity-fips.r.d.
                                return EndpointResult(
                                    StringHelper.buildUrl(
                                        "https://cognito-identity-fips.", region, '.',
                                        partition.dualStackDnsSuffix, Endpoint
                                    )
                                )
                            }
                            // FIPS without dual stack puts the -fips prefix on the ordinary
                            // dnsSuffix. It is refused when the partition reports no FIPS support,
                            // including when that field is null.
                            if (useFips == true) {
                                if (partition.supportsFips != true) {
                                    throw ClientException("FIPS is enabled but this partition does not support FIPS", false)
                                }
                                return EndpointResult(
                                    StringHelper.buildUrl(
                                        "https://cognito-identity-fips.", region, '.',
                                        partition.dnsSuffix, Endpoint
                                    )
                                )
                            }
                            // Reached only when FIPS is off: the plain cognito-identity prefix is
                            // joined to the region and the dual-stack suffix, which gives
                            // cognito-identity.r.d.
                            if (useDualStack == true) {
                                if (partition.supportsDualStack != true) {
                                    throw ClientException(
                                        "DualStack is enabled but this partition does not support DualStack",
                                        false
                                    )
                                }
                                return EndpointResult(
                                    StringHelper.buildUrl(
                                        "https://cognito-identity.", region, '.',
                                        partition.dualStackDnsSuffix, Endpoint
                                    )
                                )
                            }
                            // With neither flag set, the result is the plain prefix on the
                            // partition's ordinary suffix, for example cognito-identity.r.s.
                            return EndpointResult(
                                StringHelper.buildUrl(
                                    "https://cognito-identity.", region, '.',
                                    partition.dnsSuffix, Endpoint
                                )
                            )
                        }
                    }
                    throw ClientException("Invalid Configuration: Missing Region", false)
                }
                // A custom endpoint is taken as the complete address, so FIPS and dual stack
                // cannot be applied to it; they are rejected rather than ignored. The region is
                // not read on this path at all, so a custom endpoint works with no region set.
                if (useFips == true) {
                    throw ClientException("Invalid Configuration: FIPS and custom endpoint are not supported", false)
                }
                if (useDualStack == true) {
                    throw ClientException("Invalid Configuration: Dualstack and custom endpoint are not supported", false)
                }
                val url = Endpoint.parse(endpoint)
                // Only this path attaches attributes: the CustomEndpointKeys.customEndpoint key
                // set to true. The partition-derived results above are built from the URL alone,
                // so a consumer can tell the two kinds of result apart by that key.
                val attributes = AttributeFactory.mutableAttributes()
                val customEndpointKey = CustomEndpointKeys.customEndpoint
                attributes.set(customEndpointKey, true)
                return EndpointResult(url, attributes)
            }
            else -> throw NullPointerException()
        }
    }

    /**
     * Works like saveExercise but stores the given id through setObjectId and turns every
     * secondary category id into a pointer. A null id list and an empty one both produce an empty
     * list of secondary categories. The exercise is saved with suspendSave, and the same object
     * comes back wrapped, exactly as in saveExercise.
     */
    suspend fun saveExerciseWithSecondaryCategories(
        id: String?,
        userId: String?,
        nameEn: String?,
        nameRu: String?,
        nameUk: String?,
        primaryCategoryId: String?,
        secondaryCategoryIds: ArrayList<String>?,
        resultType: Int
    ): NoteFlowCollector {
        // The primary category pointer is built as in saveExercise; primaryCategoryId is passed to
        // createWithoutData unchanged, null included.
        val primaryCategory = ParseObject.createWithoutData(B4CategoryObject::class.java, primaryCategoryId)
        val categories: List<B4CategoryObject>
        if (secondaryCategoryIds != null) {
            // map keeps the order of the ids and makes one unfetched pointer per id. Duplicate ids
            // give duplicate pointers, because nothing here removes repeats.
            categories = secondaryCategoryIds.map { ParseObject.createWithoutData(B4CategoryObject::class.java, it) }
        } else {
            categories = emptyList()
        }
        val exercise = B4ExerciseObject()
        // Setting the Parse objectId addresses the save below to the stored object with that id,
        // instead of creating a new row as saveExercise does.
        exercise.setObjectId(id)
        exercise.setUserId(userId)
        exercise.setNameEn(nameEn)
        exercise.setNameRu(nameRu)
        exercise.setNameUk(nameUk)
        exercise.setDetails(null)
        exercise.setPrimaryCategory(primaryCategory)
        exercise.setSecondaryCategories(categories)
        exercise.setResultType(resultType)
        // The save suspends until Parse finishes; a failure is thrown from here, and the method
        // then returns no wrapper.
        exercise.suspendSave()
        return NoteFlowCollector(exercise, 3)
    }

    companion object {

        /**
         * Joins the items with "&" after LambdaDispatcher(3) turns each one into text, and puts
         * "?" in front when alwaysPrefix is set or the sequence has at least one item. For an
         * empty sequence the result is "" when alwaysPrefix is false and "?" when it is true. When
         * alwaysPrefix is false, the sequence is iterated twice, once to look for a first item and
         * once to join, so it must allow more than one pass.
         */
        @JvmStatic
        fun joinQueryParams(params: Sequence<String>, alwaysPrefix: Boolean): String {
            val prefix: String
            if (!alwaysPrefix) {
                prefix = if (!params.iterator().hasNext()) "" else "?"
            } else {
                prefix = "?"
            }
            // joinToString adds no postfix, so when the prefix is forced on an empty sequence the
            // whole result is just "?".
            return params.joinToString("&", prefix, transform = LambdaDispatcher(3))
        }

        /**
         * path.name is only the final path segment. A directory named x.class therefore also
         * returns false, and because ignoreCase is set, Foo.CLASS is excluded just as Foo.class
         * is.
         */
        @JvmStatic
        fun isNotClassResource(path: Path): Boolean {
            return !path.name.endsWith(".class", ignoreCase = true)
        }

        // Linear interpolation over the (curveX, curveY) control points; values past the last point are extrapolated.
        @JvmStatic
        fun interpolateCurve(value: Float, curveX: FloatArray, curveY: FloatArray): Float {
            // The curve is symmetric: lookups use the magnitude, and the sign is restored at the
            // end, so f(−v) = −f(v). Preconditions: curveX must be sorted ascending for
            // binarySearch, curveY must be at least as long as curveX, and there must be at least
            // one point. With empty arrays, the extrapolation branch reads index −1 and throws.
            // The traces below use curveX = [1, 2, 4] and curveY = [10, 30, 40].
            val ratio = Math.abs(value)
            // A value of 0 gives a sign of 0, and on the origin segment the interpolated y is also
            // 0, so 0 maps to 0 on every path that does not throw.
            val sign = Math.signum(value)
            // binarySearch returns the index on an exact hit and −(insertion point) − 1 otherwise.
            // For ratio 3 in [1, 2, 4] the insertion point is 2, so it returns −3; an exact hit on
            // 2 returns index 1 and the result 30 × sign.
            var segment = Arrays.binarySearch(curveX, ratio)
            val result: Float
            if (segment >= 0) {
                // ratio is exactly on a control point.
                result = sign * curveY[segment]
            } else {
                // Incrementing and then negating recovers the insertion point: −3 becomes −2 and
                // then 2. So upper = 2 is the first control point above ratio (x = 4), and lower =
                // 1 is the one below it (x = 2).
                segment++
                val upper = -segment
                val lower = upper - 1
                val last = curveX.size - 1
                // lower ≥ last means ratio lies beyond the last control point. Extrapolation
                // follows the line from the origin through the last point, not the slope of the
                // last segment. With last point (4, 40) and value 5, the result is 40 / 4 × 5 =
                // 50, whereas continuing the last segment would give 45. value already carries the
                // sign, so the sign is not applied again here. A last x of 0 returns 0 instead of
                // dividing by zero.
                if (lower >= last) {
                    val x = curveX[curveX.size - 1]
                    val y = curveY[curveX.size - 1]
                    result = if (x != 0f) y / x * value else 0f
                } else {
                    val x0: Float
                    val x1: Float
                    val y0: Float
                    val y1: Float
                    // lower = −1 means ratio is below the first control point, so the segment runs
                    // from the origin (0, 0) to the first point. With first point (1, 10) and
                    // ratio 0.5, t = 0.5 and the result is 5 × sign.
                    if (lower == -1) {
                        x1 = curveX[0]
                        y1 = curveY[0]
                        x0 = 0f
                        y0 = 0f
                    } else {
                        x0 = curveX[lower]
                        x1 = curveX[upper]
                        y0 = curveY[lower]
                        y1 = curveY[upper]
                    }
                    // t is the fraction of the way from x0 to x1, clamped to 0..1. Two equal x
                    // values (a duplicated control point) give t = 0 instead of dividing by zero.
                    // Trace: x0 = 2, x1 = 4, y0 = 30, y1 = 40 and ratio 3 give t = 0.5 and y = 35,
                    // so value −3 returns −35.
                    val t = Math.max(0f, Math.min(1f, if (x0 == x1) 0f else (ratio - x0) / (x1 - x0)))
                    result = sign * ((y1 - y0) * t + y0)
                }
            }
            return result
        }

        @JvmStatic
        fun decodeBase64(base64Arg: String): ByteString? {
            // Decodes Base64 in the standard or URL-safe alphabet, even mixed within one string.
            // It returns null for a leftover group that cannot form a byte, and for any character
            // that is neither in those alphabets nor whitespace. Trailing '=' and whitespace are
            // stripped first, while '=' anywhere else is rejected. Padding is optional, so "TQ"
            // decodes the same as "TQ==". Empty input, or input made only of padding and
            // whitespace, yields an empty ByteString rather than null.
            var end = base64Arg.length

            // Scanning back from the end removes '=' and whitespace in any mix, so "TQ=\n=" is cut
            // down to its first two characters. Only trailing characters are removed here;
            // whitespace inside the text is handled by the main loop.
            while (end > 0) {
                val ch = base64Arg[end - 1]
                if (ch == '=' || ch == '\n' || ch == '\r' || ch == ' ' || ch == '\t') {
                    end--
                } else {
                    break
                }
            }

            // end × 6 / 8 is an upper bound on the output size: 4 characters give 3 bytes, and 3
            // characters give 2 (2.25 rounded down). Whitespace inside the text still counts
            // toward end, so the array can be larger than needed; it is trimmed after decoding.
            // Doing the arithmetic in Long keeps end × 6 from overflowing Int on very long input.
            val out = ByteArray((end.toLong() * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            // word is never reset between groups. Each shift by 6 pushes older bits out at the
            // top, and the writes below read only bits 0–23, so leftover high bits never reach the
            // output.
            var word = 0
            for (pos in 0 until end) {
                val c = base64Arg[pos]

                val bits: Int
                // 'A'–'Z' map to 0–25, 'a'–'z' to 26–51 and '0'–'9' to 52–61. For example, 'T' is
                // 19 and 'u' is 20 + 26 = 46.
                if (c >= 'A' && c <= 'Z') {
                    bits = c - 'A'
                } else if (c >= 'a' && c <= 'z') {
                    bits = c - 'a' + 26
                } else if (c >= '0' && c <= '9') {
                    bits = c - '0' + 52
                } else if (c == '+' || c == '-') {
                    // Both '+' and '-' map to 62, and both '/' and '_' map to 63, so the standard
                    // and URL-safe alphabets are decoded by the same loop.
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    // Whitespace inside the text is skipped without advancing inCount, so
                    // line-wrapped Base64 decodes as if it were on one line.
                    continue
                } else {
                    return null
                }

                // Append this char's 6 bits to the word.
                word = word shl 6 or bits

                // inCount counts only alphabet characters, so a group of four may span line breaks
                // or spaces.
                inCount++

                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                if (inCount % 4 == 0) {
                    // Trace for "TWFu": T = 19, W = 22, F = 5 and u = 46 give word 19·2¹⁸ + 22·2¹²
                    // + 5·2⁶ + 46 = 0x4D616E. The three writes store 0x4D, 0x61 and 0x6E, because
                    // toByte keeps only the low 8 bits of each shifted value.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            // inCount % 4 is the number of characters after the last complete group. The shifts
            // below move their bits up to where a full 24-bit group would have placed them, so the
            // same write pattern applies.
            when (inCount % 4) {
                // A single leftover character holds 6 bits, fewer than one byte, so input such as
                // "T===" or "TWFuT" returns null.
                1 -> {
                    // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                    return null
                }
                2 -> {
                    // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    // Trace for "TQ": T = 19 and Q = 16 leave word 19·64 + 16 = 0x4D0. Shifting by
                    // 12 gives 0x4D0000, so one byte, 0x4D, is written; the 4 leftover low bits of
                    // Q are dropped without being checked.
                    out[outCount++] = (word shr 16).toByte()
                }
                3 -> {
                    // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    // Trace for "TWE": 19·4096 + 22·64 + 4 = 0x13584, and shifting by 6 gives
                    // 0x4D6100, written as 0x4D and 0x61. The 2 leftover bits are dropped without
                    // being checked.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out array perfectly, we're done.
            if (outCount == out.size) return ByteString(out)

            // Copy the decoded bytes to a new, right-sized array.
            return ByteString(out.copyOf(outCount))
        }

        /**
         * Turns each pair of hex digits into one byte, with the first digit as the high nibble. An
         * odd length is rejected before any decoding, because the last byte would have only one
         * digit; the exception message includes the whole input. An empty string yields an empty
         * ByteString. How each single character is turned into a digit value is left entirely to
         * decodeHexDigit.
         */
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            if (hex.length % 2 != 0) {
                val message = "Unexpected hex string: ".plus(hex)
                throw IllegalArgumentException(message.toString())
            }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // For "a1f0", byte 0 is (10 shl 4) + 1 = 0xA1 and byte 1 is (15 shl 4) + 0 = 0xF0.
                // Both are stored as the signed bytes −95 and −16, because toByte keeps the low 8
                // bits.
                val high = decodeHexDigit(hex[i * 2]) shl 4
                result[i] = (decodeHexDigit(hex[i * 2 + 1]) + high).toByte()
            }
            return ByteString(result)
        }

        /**
         * Every field of the returned config is a fixed constant except the expiry, which is set
         * 3,600,000 ms (3600 s, one hour) after the wall-clock time of the call. The expiry is
         * read from System.currentTimeMillis rather than from getTime's boot clock, so changing
         * the device clock moves it. Each call returns a new object, and two calls made at
         * different moments carry different expiries.
         */
        @JvmStatic
        fun createTokenProviderConfig(timeProvider: DataStoreConfig): ProviderConfig {
            val sessionPolicy = RetryPolicy(8, 3)
            val options = ProviderOptions(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000
            return ProviderConfig(expiresAt, sessionPolicy, options, 10.0, 1.2, 60)
        }

        /**
         * Encodes text to UTF-8 and immediately stores text in the new ByteString's utf8 cache. A
         * later utf8() call on this instance can then return the same String without decoding the
         * bytes again. The field is not public, and that access is one reason for the file-level
         * INVISIBLE_MEMBER suppression.
         */
        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val byteString = ByteString(text.toByteArray(Charsets.UTF_8))
            byteString.utf8 = text
            return byteString
        }

        /**
         * Sums the number of sets for each Category across every exercise of every record, and
         * returns one CategoryCount per category, ordered by CountComparator(23). With investigate
         * set, each category whose share of all sets, as an integer percent, is below 10 is
         * removed. Their combined count is then appended as one Category.OTHER entry at the end.
         * If there are no sets at all, the method returns an empty list early, which also keeps
         * the percentage step from dividing by zero.
         */
        @JvmStatic
        fun groupByCategoryCounts(list: List<WorkoutRecord>, investigate: Boolean): List<CategoryCount> {
            val counterMap = HashMap<Category, Int>()
            var investigateCount = 0
            var totalCount = 0
            for (record in list) {
                for (workoutExercise in record.exercises) {
                    // Counters are keyed by categoryId.category, so exercises whose ids lead to
                    // the same Category share one counter. An exercise with no sets still creates
                    // an entry with a count of 0.
                    val categoryId = workoutExercise.exercise.categoryId
                    val size = workoutExercise.sets.size
                    totalCount += size
                    val category = categoryId.category
                    // Looking up before adding merges repeated categories: two exercises with 3
                    // and 4 sets in the same category leave a count of 7 rather than two entries.
                    if (counterMap[category] != null) {
                        val existingCount = counterMap[category]!!
                        counterMap[category] = existingCount + size
                        continue
                    }
                    counterMap[category] = size
                }
            }
            if (totalCount == 0) {
                return emptyList()
            }
            // HashMap iteration order is unspecified, so the list built here has no meaningful
            // order; only the sort below decides the order that callers see.
            val counts = ArrayList<CategoryCount>(counterMap.size)
            for (entry in counterMap.entries) {
                counts.add(CategoryCount(entry.key, entry.value))
            }
            if (counts.isEmpty()) {
                return counts
            }
            // toMutableList gives the merge step a list it can remove entries from and append to;
            // the sorted list is not changed in place.
            val counter = counts.sortedWith(CountComparator(23)).toMutableList()
            if (investigate) {
                // Categories below 10% of all sets are merged into OTHER.
                val shortCounts = ArrayList<CategoryCount>()
                val indices = ArrayList<Int>()
                counter.forEachIndexed { index, categoryCount ->
                    if (categoryCount.count * 100 / totalCount < 10) {
                        shortCounts.add(categoryCount)
                        indices.add(index)
                    }
                }
                for (element in shortCounts) {
                    investigateCount += element.count
                }
                // If every short entry has a count of 0, investigateCount stays 0 and nothing is
                // removed, so categories with zero sets remain in the list instead of being folded
                // into OTHER.
                if (investigateCount > 0) {
                    val other = CategoryCount(Category.OTHER, investigateCount)
                    // Indices are removed from the highest down so that each removal leaves the
                    // lower recorded indices valid. Removing in ascending order would shift later
                    // entries left and delete the wrong ones.
                    for (index in indices.reversed()) {
                        counter.removeAt(index)
                    }
                    // OTHER is appended after sorting, so it stays last whatever its size; when
                    // every category was short, it is the only entry in the result.
                    counter.add(other)
                }
            }
            return counter
        }

        /**
         * Copies the whole input array into a new ByteString, so later writes to bytes do not
         * change the returned value. The range check is given offset 0 and the full length of the
         * same array.
         */
        @JvmStatic
        fun wrapBytes(bytes: ByteArray): ByteString {
            val length = bytes.size
            checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
            return ByteString(bytes.copyOfRange(0, length))
        }

        /**
         * Computes the S3 request URL and the attributes stored with it by testing cases in a
         * fixed order. The order is: flag conflicts, S3 Express buckets, s3ExpressControl calls
         * without a bucket, Outposts-style bucket names, virtual-hosted buckets, a plain-http
         * custom endpoint, buckets that H accepts, path-style buckets, objectLambda and finally
         * calls with no bucket. The first case that matches returns or throws, so reordering
         * blocks changes which rule wins when several could apply. A null region, and any input
         * that no block handles, ends at the final exception.
         */
        @JvmStatic
        fun resolveS3Endpoint(params: EndpointParams): EndpointResult {
            // Notation used below: b is the bucket, r the region and sfx the resolved partition's
            // dnsSuffix. Flags are compared with == true or == false, so a null flag matches
            // neither test; it can skip a branch altogether or leave a table of rows with no
            // match. Unless noted otherwise, each result stores the list from
            // StringHelper.splitToList under the auth-schemes key, built from the service name and
            // a region.
            if (params.region != null) {
                // These four pairings are refused before any partition lookup. Later blocks can
                // therefore assume that a custom endpoint never comes with FIPS, dual stack or
                // accelerate, and that accelerate never comes with FIPS.
                if (params.accelerate == true && params.fips == true) {
                    throw ClientException("Accelerate cannot be used with FIPS", 0)
                }
                if (params.dualStack == true && params.endpoint != null) {
                    throw ClientException("Cannot set dual-stack in combination with a custom endpoint.", 0)
                }
                if (params.endpoint != null && params.fips == true) {
                    throw ClientException("A custom endpoint cannot be combined with FIPS", 0)
                }
                if (params.endpoint != null && params.accelerate == true) {
                    throw ClientException("A custom endpoint cannot be combined with S3 Accelerate", 0)
                }
                // Only the partition named "aws-cn" is refused for FIPS at this point. If the
                // region has no partition, this check is skipped, and later blocks either handle
                // the request or reject it.
                val regionPartition = PartitionResolver.resolve(params.region)
                if (regionPartition != null && params.fips == true && regionPartition.name == "aws-cn") {
                    throw ClientException("Partition does not support FIPS", 0)
                }
                // When substringRange(0, 6, b, true) returns "--x-s3", the bucket takes the S3
                // Express path. That path refuses dual stack and accelerate before any URL is
                // built.
                val bucketSuffix = CommonUtils.substringRange(0, 6, params.bucket, true)
                if (bucketSuffix != null && params.bucket != null && bucketSuffix == "--x-s3") {
                    if (params.dualStack == true) {
                        throw ClientException("S3Express does not support Dual-stack.", 0)
                    }
                    if (params.accelerate == true) {
                        throw ClientException("S3Express does not support S3 Accelerate.", 0)
                    }
                    // A custom endpoint that parseUrl accepts takes precedence over every
                    // generated S3 Express host. disableS3ExpressSessionAuth decides the auth
                    // entry. When it is true, the splitToList value for "s3express" is stored;
                    // otherwise a single AuthSchemeHelpers.s3ExpressAuthScheme entry is stored.
                    val customUrl = CommonUtils.parseUrl(params.endpoint)
                    if (customUrl != null && params.endpoint != null) {
                        if (params.disableS3ExpressSessionAuth == true) {
                            // An IP host cannot carry the bucket as a subdomain, so the encoded
                            // bucket goes into the path after "/". A named host instead puts the
                            // raw b in front of the host, and it does so only after E(b, false)
                            // returns true.
                            if (customUrl.isIp) {
                                val encodedBucket = CommonUtils.encodeString(params.bucket)
                                val url = Endpoint.parse(customUrl.scheme + "://" + customUrl.host + "/" + encodedBucket + customUrl.trailingPath)
                                val attributes = AttributeFactory.mutableAttributes()
                                // Every S3 Express result sets ChecksumState("backend") to
                                // "S3Express" next to the auth schemes. The Outposts, ARN,
                                // path-style and plain results further down store only the auth
                                // schemes.
                                attributes.set(ChecksumState("backend"), "S3Express")
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3express", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (!android.support.v4.media.session.a_2.E(params.bucket, false)) {
                                throw ClientException("S3Express bucket name is not a valid virtual hostable name.", 0)
                            }
                            val url = Endpoint.parse(customUrl.scheme + "://" + params.bucket + "." + customUrl.host + customUrl.trailingPath)
                            val attributes = AttributeFactory.mutableAttributes()
                            attributes.set(ChecksumState("backend"), "S3Express")
                            val authKey = EndpointKeys.authSchemesKey()
                            val schemes = StringHelper.splitToList("s3express", 17, params.region.toString(), true)
                            attributes.set(authKey, schemes)
                            return EndpointResult(url, attributes)
                        }
                        // Same IP/named-host split as the branch above, but with session auth left
                        // on: the auth entry is the single s3ExpressAuthScheme for r rather than
                        // the splitToList value.
                        if (customUrl.isIp) {
                            val encodedBucket = CommonUtils.encodeString(params.bucket)
                            val url = Endpoint.parse(customUrl.scheme + "://" + customUrl.host + "/" + encodedBucket + customUrl.trailingPath)
                            val attributes = AttributeFactory.mutableAttributes()
                            attributes.set(ChecksumState("backend"), "S3Express")
                            val authKey = EndpointKeys.authSchemesKey()
                            val schemes = ListHelpers.singletonListOf(AuthSchemeHelpers.s3ExpressAuthScheme(params.region.toString(), true, 17))
                            attributes.set(authKey, schemes)
                            return EndpointResult(url, attributes)
                        }
                        if (!android.support.v4.media.session.a_2.E(params.bucket, false)) {
                            throw ClientException("S3Express bucket name is not a valid virtual hostable name.", 0)
                        }
                        val url = Endpoint.parse(customUrl.scheme + "://" + params.bucket + "." + customUrl.host + customUrl.trailingPath)
                        val attributes = AttributeFactory.mutableAttributes()
                        attributes.set(ChecksumState("backend"), "S3Express")
                        val authKey = EndpointKeys.authSchemesKey()
                        val schemes = ListHelpers.singletonListOf(AuthSchemeHelpers.s3ExpressAuthScheme(params.region.toString(), true, 17))
                        attributes.set(authKey, schemes)
                        return EndpointResult(url, attributes)
                    }
                    // With a bucket, s3ExpressControl and no endpoint, the encoded bucket is sent
                    // as a path under s3express-control.r, or s3express-control-fips.r when fips
                    // is true, on a fixed domain. An endpoint that parseUrl rejected falls through
                    // to the zonal hosts below.
                    if (params.s3ExpressControl == true) {
                        val encodedBucket = CommonUtils.encodeString(params.bucket)
                        if (params.endpoint == null) {
                            if (params.fips == true) {
                                val url = Endpoint.parse("https://s3express-control-fips." + params.region + ".amazonaws.com/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                attributes.set(ChecksumState("backend"), "S3Express")
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3express", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            val url = Endpoint.parse("https://s3express-control." + params.region + ".amazonaws.com/" + encodedBucket)
                            val attributes = AttributeFactory.mutableAttributes()
                            attributes.set(ChecksumState("backend"), "S3Express")
                            val authKey = EndpointKeys.authSchemesKey()
                            val schemes = StringHelper.splitToList("s3express", 17, params.region.toString(), true)
                            attributes.set(authKey, schemes)
                            return EndpointResult(url, attributes)
                        }
                    }
                    // Zonal hosts put the raw bucket name in the hostname, so E(b, false) must
                    // return true before any zone parsing is attempted.
                    if (!android.support.v4.media.session.a_2.E(params.bucket, false)) {
                        throw ClientException("S3Express bucket name is not a valid virtual hostable name.", 0)
                    }
                    if (params.disableS3ExpressSessionAuth == true) {
                        // The zone id is read from the bucket name in two widths. The first try
                        // uses range 6–14 with "--" at 14–16. If that fails, range 6–15 with "--"
                        // at 15–17 is tried, and a name matching neither is refused. The host is
                        // b.s3express-zone.r, or b.s3express-fips-zone.r, on a fixed domain
                        // literal rather than sfx.
                        val zoneId = CommonUtils.substringRange(6, 14, params.bucket, true)
                        val delimiter = CommonUtils.substringRange(14, 16, params.bucket, true)
                        if (zoneId != null && delimiter != null && delimiter == "--") {
                            if (params.fips == true) {
                                val url = Endpoint.parse("https://" + params.bucket + ".s3express-fips-" + zoneId + "." + params.region + ".amazonaws.com")
                                val attributes = AttributeFactory.mutableAttributes()
                                attributes.set(ChecksumState("backend"), "S3Express")
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3express", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            val url = Endpoint.parse("https://" + params.bucket + ".s3express-" + zoneId + "." + params.region + ".amazonaws.com")
                            val attributes = AttributeFactory.mutableAttributes()
                            attributes.set(ChecksumState("backend"), "S3Express")
                            val authKey = EndpointKeys.authSchemesKey()
                            val schemes = StringHelper.splitToList("s3express", 17, params.region.toString(), true)
                            attributes.set(authKey, schemes)
                            return EndpointResult(url, attributes)
                        }
                        val longZoneId = CommonUtils.substringRange(6, 15, params.bucket, true)
                        val longDelimiter = CommonUtils.substringRange(15, 17, params.bucket, true)
                        if (longZoneId == null || longDelimiter == null || longDelimiter != "--") {
                            throw ClientException("Unrecognized S3Express bucket name format.", 0)
                        }
                        if (params.fips == true) {
                            val url = Endpoint.parse("https://" + params.bucket + ".s3express-fips-" + longZoneId + "." + params.region + ".amazonaws.com")
                            val attributes = AttributeFactory.mutableAttributes()
                            attributes.set(ChecksumState("backend"), "S3Express")
                            val authKey = EndpointKeys.authSchemesKey()
                            val schemes = StringHelper.splitToList("s3express", 17, params.region.toString(), true)
                            attributes.set(authKey, schemes)
                            return EndpointResult(url, attributes)
                        }
                        val url = Endpoint.parse("https://" + params.bucket + ".s3express-" + longZoneId + "." + params.region + ".amazonaws.com")
                        val attributes = AttributeFactory.mutableAttributes()
                        attributes.set(ChecksumState("backend"), "S3Express")
                        val authKey = EndpointKeys.authSchemesKey()
                        val schemes = StringHelper.splitToList("s3express", 17, params.region.toString(), true)
                        attributes.set(authKey, schemes)
                        return EndpointResult(url, attributes)
                    }
                    // Same two-width zone parsing and the same hosts as the
                    // disableS3ExpressSessionAuth branch above; only the auth entry differs, a
                    // single s3ExpressAuthScheme instead of the splitToList value.
                    val zoneId = CommonUtils.substringRange(6, 14, params.bucket, true)
                    val delimiter = CommonUtils.substringRange(14, 16, params.bucket, true)
                    if (zoneId != null && delimiter != null && delimiter == "--") {
                        if (params.fips == true) {
                            val url = Endpoint.parse("https://" + params.bucket + ".s3express-fips-" + zoneId + "." + params.region + ".amazonaws.com")
                            val attributes = AttributeFactory.mutableAttributes()
                            attributes.set(ChecksumState("backend"), "S3Express")
                            val authKey = EndpointKeys.authSchemesKey()
                            val schemes = ListHelpers.singletonListOf(AuthSchemeHelpers.s3ExpressAuthScheme(params.region.toString(), true, 17))
                            attributes.set(authKey, schemes)
                            return EndpointResult(url, attributes)
                        }
                        val url = Endpoint.parse("https://" + params.bucket + ".s3express-" + zoneId + "." + params.region + ".amazonaws.com")
                        val attributes = AttributeFactory.mutableAttributes()
                        attributes.set(ChecksumState("backend"), "S3Express")
                        val authKey = EndpointKeys.authSchemesKey()
                        val schemes = ListHelpers.singletonListOf(AuthSchemeHelpers.s3ExpressAuthScheme(params.region.toString(), true, 17))
                        attributes.set(authKey, schemes)
                        return EndpointResult(url, attributes)
                    }
                    val longZoneId = CommonUtils.substringRange(6, 15, params.bucket, true)
                    val longDelimiter = CommonUtils.substringRange(15, 17, params.bucket, true)
                    if (longZoneId == null || longDelimiter == null || longDelimiter != "--") {
                        throw ClientException("Unrecognized S3Express bucket name format.", 0)
                    }
                    if (params.fips == true) {
                        val url = Endpoint.parse("https://" + params.bucket + ".s3express-fips-" + longZoneId + "." + params.region + ".amazonaws.com")
                        val attributes = AttributeFactory.mutableAttributes()
                        attributes.set(ChecksumState("backend"), "S3Express")
                        val authKey = EndpointKeys.authSchemesKey()
                        val schemes = ListHelpers.singletonListOf(AuthSchemeHelpers.s3ExpressAuthScheme(params.region.toString(), true, 17))
                        attributes.set(authKey, schemes)
                        return EndpointResult(url, attributes)
                    }
                    val url = Endpoint.parse("https://" + params.bucket + ".s3express-" + longZoneId + "." + params.region + ".amazonaws.com")
                    val attributes = AttributeFactory.mutableAttributes()
                    attributes.set(ChecksumState("backend"), "S3Express")
                    val authKey = EndpointKeys.authSchemesKey()
                    val schemes = ListHelpers.singletonListOf(AuthSchemeHelpers.s3ExpressAuthScheme(params.region.toString(), true, 17))
                    attributes.set(authKey, schemes)
                    return EndpointResult(url, attributes)
                }
                // With no bucket, s3ExpressControl alone chooses the S3 Express control host. A
                // parsed custom endpoint keeps its scheme, host and trailingPath. Otherwise the
                // host is s3express-control.r, or its -fips form. All three forms carry the
                // backend attribute.
                if (params.bucket == null) {
                    if (params.s3ExpressControl == true) {
                        val customUrl = CommonUtils.parseUrl(params.endpoint)
                        if (customUrl != null && params.endpoint != null) {
                            val url = Endpoint.parse(customUrl.scheme + "://" + customUrl.host + customUrl.trailingPath)
                            val attributes = AttributeFactory.mutableAttributes()
                            attributes.set(ChecksumState("backend"), "S3Express")
                            val authKey = EndpointKeys.authSchemesKey()
                            val schemes = StringHelper.splitToList("s3express", 17, params.region.toString(), true)
                            attributes.set(authKey, schemes)
                            return EndpointResult(url, attributes)
                        }
                        if (params.fips == true) {
                            val url = Endpoint.parse("https://s3express-control-fips." + params.region + ".amazonaws.com")
                            val attributes = AttributeFactory.mutableAttributes()
                            attributes.set(ChecksumState("backend"), "S3Express")
                            val authKey = EndpointKeys.authSchemesKey()
                            val schemes = StringHelper.splitToList("s3express", 17, params.region.toString(), true)
                            attributes.set(authKey, schemes)
                            return EndpointResult(url, attributes)
                        }
                        val url = Endpoint.parse("https://s3express-control." + params.region + ".amazonaws.com")
                        val attributes = AttributeFactory.mutableAttributes()
                        attributes.set(ChecksumState("backend"), "S3Express")
                        val authKey = EndpointKeys.authSchemesKey()
                        val schemes = StringHelper.splitToList("s3express", 17, params.region.toString(), true)
                        attributes.set(authKey, schemes)
                        return EndpointResult(url, attributes)
                    }
                }
                // A bucket is handled as an Outposts name when substringRange(0, 7, b, true)
                // returns "--op-s3", the other three ranges are non-null and the region has a
                // partition. Range 49–50 is the hardware type, 8–12 is compared with "beta" and
                // 32–49 is the outpost id. If any of these is null, the bucket continues to the
                // ordinary blocks below.
                val hardwareType = CommonUtils.substringRange(49, 50, params.bucket, true)
                val regionPrefix = CommonUtils.substringRange(8, 12, params.bucket, true)
                val outpostSuffix = CommonUtils.substringRange(0, 7, params.bucket, true)
                val outpostId = CommonUtils.substringRange(32, 49, params.bucket, true)
                val outpostPartition = PartitionResolver.resolve(params.region)
                if (hardwareType != null && regionPrefix != null && outpostSuffix != null && outpostId != null &&
                    outpostPartition != null && params.bucket != null && outpostSuffix == "--op-s3"
                ) {
                    // The outpost id is accepted only when isBlankName(outpostId, false) returns
                    // true; otherwise the request fails before the hardware type is examined.
                    if (!CommonUtils.isBlankName(outpostId, false)) {
                        throw ClientException("Invalid ARN: The outpost Id must only contain a-z, A-Z, 0-9 and `-`.", 0)
                    }
                    // Hardware type "e" gives b.ec2.s3-outposts.r.sfx. With "beta", an endpoint is
                    // required and b.ec2 is placed before its host instead; a beta endpoint that
                    // parseUrl rejects falls back to the generated host. Both forms store two auth
                    // entries, a SigV4a entry for "s3-outposts" over region set ["*"] first and a
                    // SigV4 entry for r second.
                    if (hardwareType == "e") {
                        if (regionPrefix == "beta") {
                            if (params.endpoint == null) {
                                throw ClientException("Expected a endpoint to be specified but no endpoint was found", 0)
                            }
                            val customUrl = CommonUtils.parseUrl(params.endpoint)
                            if (customUrl != null && params.endpoint != null) {
                                val url = Endpoint.parse("https://" + params.bucket + ".ec2." + customUrl.host)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = listOf(
                                    SigV4aHelpers.sigV4aAuthScheme("s3-outposts", ListHelpers.singletonListOf("*"), true, 17),
                                    SharedUtils.buildSigV4AuthSchemeOrDefault("s3-outposts", params.region.toString(), true, 17)
                                )
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                        }
                        val url = Endpoint.parse("https://" + params.bucket + ".ec2.s3-outposts." + params.region + "." + outpostPartition.dnsSuffix)
                        val attributes = AttributeFactory.mutableAttributes()
                        val authKey = EndpointKeys.authSchemesKey()
                        val schemes = listOf(
                            SigV4aHelpers.sigV4aAuthScheme("s3-outposts", ListHelpers.singletonListOf("*"), true, 17),
                            SharedUtils.buildSigV4AuthSchemeOrDefault("s3-outposts", params.region.toString(), true, 17)
                        )
                        attributes.set(authKey, schemes)
                        return EndpointResult(url, attributes)
                    }
                    // Any hardware type other than "e" or "o" is refused, and the received value
                    // is quoted in the message. Type "o" builds b.op-outpostId on the custom host
                    // for "beta", or on s3-outposts.r.sfx otherwise.
                    if (hardwareType != "o") {
                        throw ClientException(
                            UiHelpers.joinWithTrailingChar(
                                "Unrecognized hardware type: \"Expected hardware type o or e but got ", hardwareType, '"'
                            ), 0
                        )
                    }
                    if (regionPrefix == "beta") {
                        if (params.endpoint == null) {
                            throw ClientException("Expected a endpoint to be specified but no endpoint was found", 0)
                        }
                        val customUrl = CommonUtils.parseUrl(params.endpoint)
                        if (customUrl != null && params.endpoint != null) {
                            val url = Endpoint.parse("https://" + params.bucket + ".op-" + outpostId + "." + customUrl.host)
                            val attributes = AttributeFactory.mutableAttributes()
                            val authKey = EndpointKeys.authSchemesKey()
                            val schemes = listOf(
                                SigV4aHelpers.sigV4aAuthScheme("s3-outposts", ListHelpers.singletonListOf("*"), true, 17),
                                SharedUtils.buildSigV4AuthSchemeOrDefault("s3-outposts", params.region.toString(), true, 17)
                            )
                            attributes.set(authKey, schemes)
                            return EndpointResult(url, attributes)
                        }
                    }
                    val url = Endpoint.parse("https://" + params.bucket + ".op-" + outpostId + ".s3-outposts." + params.region + "." + outpostPartition.dnsSuffix)
                    val attributes = AttributeFactory.mutableAttributes()
                    val authKey = EndpointKeys.authSchemesKey()
                    val schemes = listOf(
                        SigV4aHelpers.sigV4aAuthScheme("s3-outposts", ListHelpers.singletonListOf("*"), true, 17),
                        SharedUtils.buildSigV4AuthSchemeOrDefault("s3-outposts", params.region.toString(), true, 17)
                    )
                    attributes.set(authKey, schemes)
                    return EndpointResult(url, attributes)
                }
                // The general bucket blocks start here. A custom endpoint that parseUrl cannot
                // read is refused before any addressing style is chosen.
                if (params.bucket != null) {
                    if (params.endpoint != null && CommonUtils.parseUrl(params.endpoint) == null) {
                        throw ClientException("Custom endpoint `" + params.endpoint + "` was not a valid URI", 0)
                    }
                    val forcePathStyle = params.forcePathStyle
                    // Virtual-hosted addressing needs forcePathStyle to be exactly false and E(b,
                    // false) to return true. A null forcePathStyle skips this block as well as the
                    // H block below, and ends in the path-style block.
                    if (forcePathStyle == false && android.support.v4.media.session.a_2.E(params.bucket, false)) {
                        val partition = PartitionResolver.resolve(params.region)
                        if (partition != null) {
                            // The region must pass isBlankName(r, false). If it does not, or if no
                            // row below matches, for example because a flag is null, control
                            // reaches the "Invalid region" exception after the block.
                            if (CommonUtils.isBlankName(params.region, false)) {
                                // Accelerate is refused for the "aws-cn" partition before the
                                // table is consulted, even when FIPS is off.
                                if (params.accelerate == true && partition.name == "aws-cn") {
                                    throw ClientException("S3 Accelerate cannot be used in this region", 0)
                                }
                                // The rows below form a table over dualStack, fips, accelerate,
                                // whether an endpoint is set, whether r is "aws-global", and
                                // useGlobal. For "aws-global", the host uses us-east-1 in place of
                                // r and the auth entry gets "us-east-1", for example
                                // b.s3-fips.dualstack.us-east-1.sfx.
                                if (params.dualStack == true && params.fips == true && params.accelerate == false &&
                                    params.endpoint == null && params.region == "aws-global"
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-fips.dualstack.us-east-1." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                // In the FIPS rows, useGlobal true and false build the same host,
                                // b.s3-fips[.dualstack].r.sfx. Only the literal "aws-global" is
                                // rewritten to us-east-1.
                                if (params.dualStack == true && params.fips == true && params.accelerate == false &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == true
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-fips.dualstack." + params.region + "." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == true && params.fips == true && params.accelerate == false &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == false
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-fips.dualstack." + params.region + "." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == false && params.fips == true && params.accelerate == false &&
                                    params.endpoint == null && params.region == "aws-global"
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-fips.us-east-1." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == false && params.fips == true && params.accelerate == false &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == true
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-fips." + params.region + "." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == false && params.fips == true && params.accelerate == false &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == false
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-fips." + params.region + "." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                // Accelerate hosts never contain the region: dual stack gives
                                // b.s3-accelerate.dualstack.sfx for every region, while the auth
                                // entry still receives r, or "us-east-1" for "aws-global".
                                if (params.dualStack == true && params.fips == false && params.accelerate == true &&
                                    params.endpoint == null && params.region == "aws-global"
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-accelerate.dualstack.us-east-1." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == true && params.fips == false && params.accelerate == true &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == true
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-accelerate.dualstack." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == true && params.fips == false && params.accelerate == true &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == false
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-accelerate.dualstack." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                // Dual stack without FIPS or accelerate gives
                                // b.s3.dualstack.r.sfx; "aws-global" becomes
                                // b.s3.dualstack.us-east-1.sfx with a "us-east-1" auth entry.
                                if (params.dualStack == true && params.fips == false && params.accelerate == false &&
                                    params.endpoint == null && params.region == "aws-global"
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3.dualstack.us-east-1." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == true && params.fips == false && params.accelerate == false &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == true
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3.dualstack." + params.region + "." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == true && params.fips == false && params.accelerate == false &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == false
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3.dualstack." + params.region + "." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                // Custom-endpoint rows. An IP host (isIp) keeps the bucket out of
                                // the hostname and appends it after basePath. A named host puts b
                                // in front as a subdomain and keeps trailingPath, so host h gives
                                // b.h. Both forms apply only with all three flags false.
                                val ipGlobalUrl = CommonUtils.parseUrl(params.endpoint)
                                if (ipGlobalUrl != null && params.dualStack == false && params.fips == false &&
                                    params.accelerate == false && params.endpoint != null && ipGlobalUrl.isIp &&
                                    params.region == "aws-global"
                                ) {
                                    val url = Endpoint.parse(ipGlobalUrl.scheme + "://" + ipGlobalUrl.host + ipGlobalUrl.basePath + params.bucket)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                val hostGlobalUrl = CommonUtils.parseUrl(params.endpoint)
                                if (hostGlobalUrl != null && params.dualStack == false && params.fips == false &&
                                    params.accelerate == false && params.endpoint != null && !hostGlobalUrl.isIp &&
                                    params.region == "aws-global"
                                ) {
                                    val url = Endpoint.parse(hostGlobalUrl.scheme + "://" + params.bucket + "." + hostGlobalUrl.host + hostGlobalUrl.trailingPath)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                val ipUseGlobalUrl = CommonUtils.parseUrl(params.endpoint)
                                // With useGlobal true and a non-global region, the IP form appends
                                // b after basePath and stores an auth entry for r, including when
                                // r is us-east-1.
                                if (ipUseGlobalUrl != null && params.dualStack == false && params.fips == false &&
                                    params.accelerate == false && params.endpoint != null && ipUseGlobalUrl.isIp &&
                                    params.region != "aws-global" && params.useGlobal == true
                                ) {
                                    if (params.region == "us-east-1") {
                                        val url = Endpoint.parse(ipUseGlobalUrl.scheme + "://" + ipUseGlobalUrl.host + ipUseGlobalUrl.basePath + params.bucket)
                                        val attributes = AttributeFactory.mutableAttributes()
                                        val authKey = EndpointKeys.authSchemesKey()
                                        val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                        attributes.set(authKey, schemes)
                                        return EndpointResult(url, attributes)
                                    }
                                    val url = Endpoint.parse(ipUseGlobalUrl.scheme + "://" + ipUseGlobalUrl.host + ipUseGlobalUrl.basePath + params.bucket)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                val hostUseGlobalUrl = CommonUtils.parseUrl(params.endpoint)
                                // With useGlobal true, a named custom host becomes b.h followed by
                                // trailingPath, and the auth entry uses r as given.
                                if (hostUseGlobalUrl != null && params.dualStack == false && params.fips == false &&
                                    params.accelerate == false && params.endpoint != null && !hostUseGlobalUrl.isIp &&
                                    params.region != "aws-global" && params.useGlobal == true
                                ) {
                                    if (params.region == "us-east-1") {
                                        val url = Endpoint.parse(hostUseGlobalUrl.scheme + "://" + params.bucket + "." + hostUseGlobalUrl.host + hostUseGlobalUrl.trailingPath)
                                        val attributes = AttributeFactory.mutableAttributes()
                                        val authKey = EndpointKeys.authSchemesKey()
                                        val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                        attributes.set(authKey, schemes)
                                        return EndpointResult(url, attributes)
                                    }
                                    val url = Endpoint.parse(hostUseGlobalUrl.scheme + "://" + params.bucket + "." + hostUseGlobalUrl.host + hostUseGlobalUrl.trailingPath)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                val ipRegionalUrl = CommonUtils.parseUrl(params.endpoint)
                                // The useGlobal false rows mirror the two above: an IP host
                                // appends b after basePath, a named host becomes b.h, and the auth
                                // region is r in both.
                                if (ipRegionalUrl != null && params.dualStack == false && params.fips == false &&
                                    params.accelerate == false && params.endpoint != null && ipRegionalUrl.isIp &&
                                    params.region != "aws-global" && params.useGlobal == false
                                ) {
                                    val url = Endpoint.parse(ipRegionalUrl.scheme + "://" + ipRegionalUrl.host + ipRegionalUrl.basePath + params.bucket)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                val hostRegionalUrl = CommonUtils.parseUrl(params.endpoint)
                                if (hostRegionalUrl != null && params.dualStack == false && params.fips == false &&
                                    params.accelerate == false && params.endpoint != null && !hostRegionalUrl.isIp &&
                                    params.region != "aws-global" && params.useGlobal == false
                                ) {
                                    val url = Endpoint.parse(hostRegionalUrl.scheme + "://" + params.bucket + "." + hostRegionalUrl.host + hostRegionalUrl.trailingPath)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                // Accelerate without dual stack gives b.s3-accelerate.sfx for
                                // every region value; only "aws-global" stores "us-east-1" in
                                // place of r in the auth entry.
                                if (params.dualStack == false && params.fips == false && params.accelerate == true &&
                                    params.endpoint == null && params.region == "aws-global"
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-accelerate." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == false && params.fips == false && params.accelerate == true &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == true
                                ) {
                                    if (params.region == "us-east-1") {
                                        val url = Endpoint.parse("https://" + params.bucket + ".s3-accelerate." + partition.dnsSuffix)
                                        val attributes = AttributeFactory.mutableAttributes()
                                        val authKey = EndpointKeys.authSchemesKey()
                                        val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                        attributes.set(authKey, schemes)
                                        return EndpointResult(url, attributes)
                                    }
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-accelerate." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == false && params.fips == false && params.accelerate == true &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == false
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3-accelerate." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                // Plain rows. "aws-global", and us-east-1 when useGlobal is true,
                                // use the regionless host b.s3.sfx. Any other region gives
                                // b.s3.r.sfx, as does us-east-1 when useGlobal is false.
                                if (params.dualStack == false && params.fips == false && params.accelerate == false &&
                                    params.endpoint == null && params.region == "aws-global"
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == false && params.fips == false && params.accelerate == false &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == true
                                ) {
                                    if (params.region == "us-east-1") {
                                        val url = Endpoint.parse("https://" + params.bucket + ".s3." + partition.dnsSuffix)
                                        val attributes = AttributeFactory.mutableAttributes()
                                        val authKey = EndpointKeys.authSchemesKey()
                                        val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                        attributes.set(authKey, schemes)
                                        return EndpointResult(url, attributes)
                                    }
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3." + params.region + "." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                if (params.dualStack == false && params.fips == false && params.accelerate == false &&
                                    params.endpoint == null && params.region != "aws-global" && params.useGlobal == false
                                ) {
                                    val url = Endpoint.parse("https://" + params.bucket + ".s3." + params.region + "." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                            }
                            // Reached when the region fails isBlankName or when no table row
                            // matched, for instance because dualStack, fips, accelerate or
                            // useGlobal is null; the same message covers both cases.
                            throw ClientException("Invalid region: region was not a valid DNS name.", 0)
                        }
                    }
                    val customUrl = CommonUtils.parseUrl(params.endpoint)
                    // A plain "http" custom endpoint gets virtual-hosted addressing when E(b,
                    // true) returns true, forcePathStyle is false, all three flags are false and
                    // the region has a partition. The block above returns or throws whenever E(b,
                    // false) is true and a partition exists, so only names that check refused can
                    // reach this branch.
                    if (customUrl != null && params.endpoint != null && (customUrl.scheme == "http" &&
                                android.support.v4.media.session.a_2.E(params.bucket, true) &&
                                forcePathStyle == false && (params.fips == false && params.dualStack == false &&
                                params.accelerate == false && PartitionResolver.resolve(params.region) != null))
                    ) {
                        // The region is checked only after the endpoint test has matched, so a bad
                        // region is reported here rather than at the earlier region check.
                        if (!CommonUtils.isBlankName(params.region, false)) {
                            throw ClientException("Invalid region: region was not a valid DNS name.", 0)
                        }
                        val url = Endpoint.parse(customUrl.scheme + "://" + params.bucket + "." + customUrl.host + customUrl.trailingPath)
                        val attributes = AttributeFactory.mutableAttributes()
                        val authKey = EndpointKeys.authSchemesKey()
                        val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                        attributes.set(authKey, schemes)
                        return EndpointResult(url, attributes)
                    }
                    // The value H returns for b, held as arn, supplies the resource list, service,
                    // region, accountId and partition used below. The block is entered only when
                    // H's value is non-null and forcePathStyle is exactly false. Each resource
                    // element is cast to String? without a check.
                    val arn = android.support.v4.media.session.a_2.H(params.bucket)
                    if (arn != null && forcePathStyle == false) {
                        val arnType = arn.resources?.getOrNull(0) as String?
                        if (arnType == null || arnType == "") {
                            throw ClientException("Invalid ARN: No ARN type specified", 0)
                        }
                        val service = arn.service
                        // For service "s3-object-lambda", only type "accesspoint" is allowed, with
                        // a name in resources[1] and no resources[2]. Dual stack, accelerate and
                        // an empty ARN region are refused before any partition is resolved.
                        if (service == "s3-object-lambda") {
                            if (arnType != "accesspoint") {
                                throw ClientException(
                                    UiHelpers.joinWithTrailingChar(
                                        "Invalid ARN: Object Lambda ARNs only support `accesspoint` arn types, but found: `",
                                        arnType, '`'
                                    ), 0
                                )
                            }
                            val accessPointName = arn.resources?.getOrNull(1) as String?
                            if (accessPointName == null || accessPointName == "") {
                                throw ClientException(
                                    "Invalid ARN: Expected a resource of the format `accesspoint:<accesspoint name>` but no name was provided",
                                    0
                                )
                            }
                            if (params.dualStack == true) {
                                throw ClientException("S3 Object Lambda does not support Dual-stack", 0)
                            }
                            if (params.accelerate == true) {
                                throw ClientException("S3 Object Lambda does not support S3 Accelerate", 0)
                            }
                            if (arn.region == "") {
                                throw ClientException("Invalid ARN: bucket ARN is missing a region", 0)
                            }
                            // A third resource element sends this block straight to the
                            // single-resource exception below. That exception is also reached when
                            // either the ARN's partition or the client's partition fails to
                            // resolve.
                            if ((arn.resources?.getOrNull(2) as String?) == null) {
                                // useArnRegion must be explicitly false to enforce a match between
                                // regions. When it is null or true, the ARN's region may differ
                                // from the client's, and the ARN region is used for the host and
                                // for the auth entry.
                                if (params.useArnRegion != null && params.useArnRegion == false &&
                                    arn.region != params.region.toString()
                                ) {
                                    throw ClientException(
                                        "Invalid configuration: region from ARN `" + arn.region +
                                                "` does not match client region `" + params.region + "` and UseArnRegion is `false`",
                                        0
                                    )
                                }
                                val arnPartition = PartitionResolver.resolve(arn.region)
                                if (arnPartition != null) {
                                    val clientPartition = PartitionResolver.resolve(params.region)
                                    if (clientPartition != null) {
                                        // Partitions are compared by name, so an ARN from another
                                        // partition is refused even when useArnRegion allows the
                                        // regions to differ.
                                        if (arnPartition.name != clientPartition.name) {
                                            throw ClientException(
                                                "Client was configured for partition `" + clientPartition.name + "` but ARN (`" +
                                                        params.bucket + "`) has `" + arnPartition.name + "`", 0
                                            )
                                        }
                                        if (!CommonUtils.isBlankName(arn.region, true)) {
                                            throw ClientException("Invalid region in ARN: `" + arn.region + "` (invalid DNS name)", 0)
                                        }
                                        // The ARN's account id must be non-empty and must pass
                                        // isBlankName(accountId, false); the access point name
                                        // must then pass the same call.
                                        if (arn.accountId == "") {
                                            throw ClientException("Invalid ARN: Missing account id", 0)
                                        }
                                        if (!CommonUtils.isBlankName(arn.accountId, false)) {
                                            throw ClientException(
                                                "Invalid ARN: The account id may only contain a-z, A-Z, 0-9 and `-`. Found: `" +
                                                        arn.accountId + "`", 0
                                            )
                                        }
                                        if (!CommonUtils.isBlankName(accessPointName, false)) {
                                            throw ClientException(
                                                UiHelpers.joinWithTrailingChar(
                                                    "Invalid ARN: The access point name may only contain a-z, A-Z, 0-9 and `-`. Found: `",
                                                    accessPointName, '`'
                                                ), 0
                                            )
                                        }
                                        // Hosts start with accessPointName-accountId, followed by
                                        // the custom host, s3-object-lambda-fips or
                                        // s3-object-lambda, then the ARN region and the ARN
                                        // partition's suffix. For example, name ap and account 123
                                        // give ap-123.s3-object-lambda.r.sfx.
                                        val arnCustomUrl = CommonUtils.parseUrl(params.endpoint)
                                        if (arnCustomUrl != null && params.endpoint != null) {
                                            val url = Endpoint.parse(arnCustomUrl.scheme + "://" + accessPointName + "-" + arn.accountId + "." + arnCustomUrl.host + arnCustomUrl.trailingPath)
                                            val attributes = AttributeFactory.mutableAttributes()
                                            val authKey = EndpointKeys.authSchemesKey()
                                            val schemes = StringHelper.splitToList("s3-object-lambda", 17, arn.region.toString(), true)
                                            attributes.set(authKey, schemes)
                                            return EndpointResult(url, attributes)
                                        }
                                        if (params.fips == true) {
                                            val url = Endpoint.parse("https://" + accessPointName + "-" + arn.accountId + ".s3-object-lambda-fips." + arn.region + "." + arnPartition.dnsSuffix)
                                            val attributes = AttributeFactory.mutableAttributes()
                                            val authKey = EndpointKeys.authSchemesKey()
                                            val schemes = StringHelper.splitToList("s3-object-lambda", 17, arn.region.toString(), true)
                                            attributes.set(authKey, schemes)
                                            return EndpointResult(url, attributes)
                                        }
                                        val url = Endpoint.parse("https://" + accessPointName + "-" + arn.accountId + ".s3-object-lambda." + arn.region + "." + arnPartition.dnsSuffix)
                                        val attributes = AttributeFactory.mutableAttributes()
                                        val authKey = EndpointKeys.authSchemesKey()
                                        val schemes = StringHelper.splitToList("s3-object-lambda", 17, arn.region.toString(), true)
                                        attributes.set(authKey, schemes)
                                        return EndpointResult(url, attributes)
                                    }
                                }
                            }
                            throw ClientException(
                                "Invalid ARN: The ARN may only contain a single resource component after `accesspoint`.", 0
                            )
                        }
                        // For a plain access-point ARN, a non-empty ARN region leads to the
                        // regional checks below, while an empty one goes to the multi-region block
                        // further down.
                        if (arnType == "accesspoint") {
                            val accessPointName = arn.resources?.getOrNull(1) as String?
                            if (accessPointName == null || accessPointName == "") {
                                throw ClientException(
                                    "Invalid ARN: Expected a resource of the format `accesspoint:<accesspoint name>` but no name was provided",
                                    0
                                )
                            }
                            if (arn.region != "" && arnType == "accesspoint" && arn.region != "") {
                                // The regional checks run in a fixed order: resource count,
                                // useArnRegion, partition match, ARN region, then service "s3",
                                // then the account id. So a foreign service in a bad region
                                // reports the region error first.
                                if ((arn.resources?.getOrNull(2) as String?) == null) {
                                    if (params.useArnRegion != null && params.useArnRegion == false &&
                                        arn.region != params.region.toString()
                                    ) {
                                        throw ClientException(
                                            "Invalid configuration: region from ARN `" + arn.region +
                                                    "` does not match client region `" + params.region + "` and UseArnRegion is `false`",
                                            0
                                        )
                                    }
                                    val arnPartition = PartitionResolver.resolve(arn.region)
                                    if (arnPartition != null) {
                                        val clientPartition = PartitionResolver.resolve(params.region)
                                        if (clientPartition != null) {
                                            if (arnPartition.name != clientPartition.name.toString()) {
                                                throw ClientException(
                                                    "Client was configured for partition `" + clientPartition.name + "` but ARN (`" +
                                                            params.bucket + "`) has `" + arnPartition.name + "`", 0
                                                )
                                            }
                                            if (!CommonUtils.isBlankName(arn.region, true)) {
                                                throw ClientException("Invalid region in ARN: `" + arn.region + "` (invalid DNS name)", 0)
                                            }
                                            if (service != "s3") {
                                                throw ClientException(
                                                    StringHelper.concatStrings("Invalid ARN: The ARN was not for the S3 service, found: ", service),
                                                    0
                                                )
                                            }
                                            if (!CommonUtils.isBlankName(arn.accountId, false)) {
                                                throw ClientException(
                                                    "Invalid ARN: The account id may only contain a-z, A-Z, 0-9 and `-`. Found: `" +
                                                            arn.accountId + "`", 0
                                                )
                                            }
                                            // Once the name passes isBlankName(accessPointName,
                                            // false), accelerate is refused and the fips/dualStack
                                            // pair selects the host after name-accountId. The
                                            // choices are s3-accesspoint-fips.dualstack,
                                            // s3-accesspoint-fips, s3-accesspoint.dualstack, the
                                            // custom host, or s3-accesspoint, followed by the ARN
                                            // region and sfx. A null flag matches none of these
                                            // and ends at the name exception below.
                                            if (CommonUtils.isBlankName(accessPointName, false)) {
                                                if (params.accelerate == true) {
                                                    throw ClientException("Access Points do not support S3 Accelerate", 0)
                                                }
                                                if (params.fips == true && params.dualStack == true) {
                                                    val url = Endpoint.parse("https://" + accessPointName + "-" + arn.accountId + ".s3-accesspoint-fips.dualstack." + arn.region + "." + arnPartition.dnsSuffix)
                                                    val attributes = AttributeFactory.mutableAttributes()
                                                    val authKey = EndpointKeys.authSchemesKey()
                                                    val schemes = StringHelper.splitToList("s3", 17, arn.region.toString(), true)
                                                    attributes.set(authKey, schemes)
                                                    return EndpointResult(url, attributes)
                                                }
                                                if (params.fips == true && params.dualStack == false) {
                                                    val url = Endpoint.parse("https://" + accessPointName + "-" + arn.accountId + ".s3-accesspoint-fips." + arn.region + "." + arnPartition.dnsSuffix)
                                                    val attributes = AttributeFactory.mutableAttributes()
                                                    val authKey = EndpointKeys.authSchemesKey()
                                                    val schemes = StringHelper.splitToList("s3", 17, arn.region.toString(), true)
                                                    attributes.set(authKey, schemes)
                                                    return EndpointResult(url, attributes)
                                                }
                                                if (params.fips == false && params.dualStack == true) {
                                                    val url = Endpoint.parse("https://" + accessPointName + "-" + arn.accountId + ".s3-accesspoint.dualstack." + arn.region + "." + arnPartition.dnsSuffix)
                                                    val attributes = AttributeFactory.mutableAttributes()
                                                    val authKey = EndpointKeys.authSchemesKey()
                                                    val schemes = StringHelper.splitToList("s3", 17, arn.region.toString(), true)
                                                    attributes.set(authKey, schemes)
                                                    return EndpointResult(url, attributes)
                                                }
                                                val arnCustomUrl = CommonUtils.parseUrl(params.endpoint)
                                                // The custom endpoint is tried only when both flags
                                                // are false. The conflict checks at the top already
                                                // refuse an endpoint combined with either flag.
                                                if (arnCustomUrl != null && params.fips == false && params.dualStack == false &&
                                                    params.endpoint != null
                                                ) {
                                                    val url = Endpoint.parse(arnCustomUrl.scheme + "://" + accessPointName + "-" + arn.accountId + "." + arnCustomUrl.host + arnCustomUrl.trailingPath)
                                                    val attributes = AttributeFactory.mutableAttributes()
                                                    val authKey = EndpointKeys.authSchemesKey()
                                                    val schemes = StringHelper.splitToList("s3", 17, arn.region.toString(), true)
                                                    attributes.set(authKey, schemes)
                                                    return EndpointResult(url, attributes)
                                                }
                                                if (params.fips == false && params.dualStack == false) {
                                                    val url = Endpoint.parse("https://" + accessPointName + "-" + arn.accountId + ".s3-accesspoint." + arn.region + "." + arnPartition.dnsSuffix)
                                                    val attributes = AttributeFactory.mutableAttributes()
                                                    val authKey = EndpointKeys.authSchemesKey()
                                                    val schemes = StringHelper.splitToList("s3", 17, arn.region.toString(), true)
                                                    attributes.set(authKey, schemes)
                                                    return EndpointResult(url, attributes)
                                                }
                                            }
                                            throw ClientException(
                                                UiHelpers.joinWithTrailingChar(
                                                    "Invalid ARN: The access point name may only contain a-z, A-Z, 0-9 and `-`. Found: `",
                                                    accessPointName, '`'
                                                ), 0
                                            )
                                        }
                                    }
                                }
                                throw ClientException(
                                    "Invalid ARN: The ARN may only contain a single resource component after `accesspoint`.", 0
                                )
                            }
                            // An empty ARN region selects the multi-region form. It refuses dual
                            // stack, FIPS, accelerate and multiRegionDisabled, and requires the
                            // client partition's name to equal arn.partition. The host is
                            // accessPointName.accesspoint.s3-global followed by the client's sfx,
                            // with one SigV4a entry for "s3" over region set ["*"]. Here the name
                            // check is isBlankName(…, true), not false.
                            if (CommonUtils.isBlankName(accessPointName, true)) {
                                if (params.dualStack == true) {
                                    throw ClientException("S3 MRAP does not support dual-stack", 0)
                                }
                                if (params.fips == true) {
                                    throw ClientException("S3 MRAP does not support FIPS", 0)
                                }
                                if (params.accelerate == true) {
                                    throw ClientException("S3 MRAP does not support S3 Accelerate", 0)
                                }
                                if (params.multiRegionDisabled == true) {
                                    throw ClientException("Invalid configuration: Multi-Region Access Point ARNs are disabled.", 0)
                                }
                                val clientPartition = PartitionResolver.resolve(params.region)
                                if (clientPartition != null) {
                                    if (clientPartition.name != arn.partition) {
                                        throw ClientException(
                                            UiHelpers.appendStringAndChar(
                                                StringBuilder("Client was configured for partition `")
                                                    .append(clientPartition.name)
                                                    .append("` but bucket referred to partition `"),
                                                arn.partition, '`'
                                            ), 0
                                        )
                                    }
                                    val url = Endpoint.parse(
                                        StringHelper.builderOf("https://", accessPointName, ".accesspoint.s3-global.")
                                            .append(clientPartition.dnsSuffix).toString()
                                    )
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = ListHelpers.singletonListOf(
                                        SigV4aHelpers.sigV4aAuthScheme("s3", ListHelpers.singletonListOf("*"), true, 17)
                                    )
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                            }
                            // Reached when the name fails isBlankName(accessPointName, true) or
                            // when the client region has no partition.
                            throw ClientException("Invalid Access Point Name", 0)
                        }
                        // Any service other than "s3-outposts" whose type is not "accesspoint" is
                        // refused, and the message includes both the bucket and the type.
                        if (service != "s3-outposts") {
                            throw ClientException("Invalid ARN: Unrecognized format: " + params.bucket + " (type: " + arnType + ")", 0)
                        }
                        if (params.dualStack == true) {
                            throw ClientException("S3 Outposts does not support Dual-stack", 0)
                        }
                        if (params.fips == true) {
                            throw ClientException("S3 Outposts does not support FIPS", 0)
                        }
                        if (params.accelerate == true) {
                            throw ClientException("S3 Outposts does not support S3 Accelerate", 0)
                        }
                        // Outposts ARNs take up to four resource elements: [1] is the outpost id,
                        // [2] a type that must be "accesspoint" and [3] the access point name. A
                        // fifth element is refused before any of these is read.
                        if ((arn.resources?.getOrNull(4) as String?) != null) {
                            throw ClientException("Invalid Arn: Outpost Access Point ARN contains sub resources", 0)
                        }
                        val arnOutpostId = arn.resources?.getOrNull(1) as String?
                        if (arnOutpostId == null) {
                            throw ClientException("Invalid ARN: The Outpost Id was not set", 0)
                        }
                        // After the id passes isBlankName(arnOutpostId, false), the region,
                        // partition and account checks run in the same order as on the Object
                        // Lambda path. A failing id, or a partition that does not resolve, ends at
                        // the outpost-id exception below.
                        if (CommonUtils.isBlankName(arnOutpostId, false)) {
                            if (params.useArnRegion != null && params.useArnRegion == false &&
                                arn.region != params.region.toString()
                            ) {
                                throw ClientException(
                                    "Invalid configuration: region from ARN `" + arn.region +
                                            "` does not match client region `" + params.region + "` and UseArnRegion is `false`",
                                    0
                                )
                            }
                            val arnPartition = PartitionResolver.resolve(arn.region)
                            if (arnPartition != null) {
                                val clientPartition = PartitionResolver.resolve(params.region)
                                if (clientPartition != null) {
                                    if (arnPartition.name != clientPartition.name) {
                                        throw ClientException(
                                            "Client was configured for partition `" + clientPartition.name + "` but ARN (`" +
                                                    params.bucket + "`) has `" + arnPartition.name + "`", 0
                                        )
                                    }
                                    if (!CommonUtils.isBlankName(arn.region, true)) {
                                        throw ClientException("Invalid region in ARN: `" + arn.region + "` (invalid DNS name)", 0)
                                    }
                                    if (!CommonUtils.isBlankName(arn.accountId, false)) {
                                        throw ClientException(
                                            "Invalid ARN: The account id may only contain a-z, A-Z, 0-9 and `-`. Found: `" +
                                                    arn.accountId + "`", 0
                                        )
                                    }
                                    // Both resources[2] and resources[3] are checked for null
                                    // before the type is compared, so a short resource list
                                    // reports the element-count messages first.
                                    val outpostType = arn.resources?.getOrNull(2) as String?
                                    if (outpostType == null) {
                                        throw ClientException("Invalid ARN: Expected a 4-component resource", 0)
                                    }
                                    val accessPointName = arn.resources?.getOrNull(3) as String?
                                    if (accessPointName == null) {
                                        throw ClientException("Invalid ARN: expected an access point name", 0)
                                    }
                                    if (outpostType != "accesspoint") {
                                        throw ClientException("Expected an outpost type `accesspoint`, found ".plus(outpostType), 0)
                                    }
                                    val arnCustomUrl = CommonUtils.parseUrl(params.endpoint)
                                    if (arnCustomUrl != null && params.endpoint != null) {
                                        val url = Endpoint.parse("https://" + accessPointName + "-" + arn.accountId + "." + arnOutpostId + "." + arnCustomUrl.host)
                                        val attributes = AttributeFactory.mutableAttributes()
                                        val authKey = EndpointKeys.authSchemesKey()
                                        val schemes = listOf(
                                            SigV4aHelpers.sigV4aAuthScheme("s3-outposts", ListHelpers.singletonListOf("*"), true, 17),
                                            SharedUtils.buildSigV4AuthSchemeOrDefault("s3-outposts", arn.region.toString(), true, 17)
                                        )
                                        attributes.set(authKey, schemes)
                                        return EndpointResult(url, attributes)
                                    }
                                    val url = Endpoint.parse("https://" + accessPointName + "-" + arn.accountId + "." + arnOutpostId + ".s3-outposts." + arn.region + "." + arnPartition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = listOf(
                                        SigV4aHelpers.sigV4aAuthScheme("s3-outposts", ListHelpers.singletonListOf("*"), true, 17),
                                        SharedUtils.buildSigV4AuthSchemeOrDefault("s3-outposts", arn.region.toString(), true, 17)
                                    )
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                            }
                        }
                        throw ClientException(
                            UiHelpers.joinWithTrailingChar(
                                "Invalid ARN: The outpost Id may only contain a-z, A-Z, 0-9 and `-`. Found: `",
                                arnOutpostId, '`'
                            ), 0
                        )
                    }
                    val arnPrefix = CommonUtils.substringRange(0, 4, params.bucket, false)
                    // When substringRange(0, 4, b, false) returns "arn:" but H gives null, the
                    // bucket is refused instead of being treated as a plain bucket name.
                    if (arnPrefix != null && arnPrefix == "arn:" &&
                        android.support.v4.media.session.a_2.H(params.bucket) == null
                    ) {
                        throw ClientException("Invalid ARN: `" + params.bucket + "` was not a valid ARN", 0)
                    }
                    // forcePathStyle true cannot be combined with a bucket for which H returns a
                    // value; a null forcePathStyle passes this test and continues to path style.
                    if (forcePathStyle == true && android.support.v4.media.session.a_2.H(params.bucket) != null) {
                        throw ClientException("Path-style addressing cannot be used with ARN buckets", 0)
                    }
                    // Path style puts the encoded bucket after "/" on the service host. It needs a
                    // partition for the region and accelerate exactly false; otherwise, including
                    // a null accelerate or no matching row, it throws the accelerate message
                    // below. If the region has no partition, the whole block is skipped.
                    val encodedBucket = CommonUtils.encodeString(params.bucket)
                    val pathPartition = PartitionResolver.resolve(params.region)
                    if (pathPartition != null) {
                        if (params.accelerate == false) {
                            // The rows follow the same table as the virtual-hosted block but keep
                            // the bucket in the path. "aws-global" becomes us-east-1 in both the
                            // host and the auth entry, as in s3-fips.dualstack.us-east-1.sfx/b.
                            if (params.dualStack == true && params.endpoint == null && params.fips == true &&
                                params.region == "aws-global"
                            ) {
                                val url = Endpoint.parse("https://s3-fips.dualstack.us-east-1." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.dualStack == true && params.endpoint == null && params.fips == true &&
                                params.region != "aws-global" && params.useGlobal == true
                            ) {
                                val url = Endpoint.parse("https://s3-fips.dualstack." + params.region + "." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.dualStack == true && params.endpoint == null && params.fips == true &&
                                params.region != "aws-global" && params.useGlobal == false
                            ) {
                                val url = Endpoint.parse("https://s3-fips.dualstack." + params.region + "." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.dualStack == false && params.endpoint == null && params.fips == true &&
                                params.region == "aws-global"
                            ) {
                                val url = Endpoint.parse("https://s3-fips.us-east-1." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.dualStack == false && params.endpoint == null && params.fips == true &&
                                params.region != "aws-global" && params.useGlobal == true
                            ) {
                                val url = Endpoint.parse("https://s3-fips." + params.region + "." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.dualStack == false && params.endpoint == null && params.fips == true &&
                                params.region != "aws-global" && params.useGlobal == false
                            ) {
                                val url = Endpoint.parse("https://s3-fips." + params.region + "." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.dualStack == true && params.endpoint == null && params.fips == false &&
                                params.region == "aws-global"
                            ) {
                                val url = Endpoint.parse("https://s3.dualstack.us-east-1." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.dualStack == true && params.endpoint == null && params.fips == false &&
                                params.region != "aws-global" && params.useGlobal == true
                            ) {
                                val url = Endpoint.parse("https://s3.dualstack." + params.region + "." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.dualStack == true && params.endpoint == null && params.fips == false &&
                                params.region != "aws-global" && params.useGlobal == false
                            ) {
                                val url = Endpoint.parse("https://s3.dualstack." + params.region + "." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            // With a custom endpoint, path style appends basePath and the encoded
                            // bucket to the endpoint's host. IP and named hosts are treated the
                            // same here, unlike in the virtual-hosted rows.
                            val globalUrl = CommonUtils.parseUrl(params.endpoint)
                            if (globalUrl != null && params.dualStack == false && params.endpoint != null &&
                                params.fips == false && params.region == "aws-global"
                            ) {
                                val url = Endpoint.parse(globalUrl.scheme + "://" + globalUrl.host + globalUrl.basePath + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            val useGlobalUrl = CommonUtils.parseUrl(params.endpoint)
                            if (useGlobalUrl != null && params.dualStack == false && params.endpoint != null &&
                                params.fips == false && params.region != "aws-global" && params.useGlobal == true
                            ) {
                                if (params.region == "us-east-1") {
                                    val url = Endpoint.parse(useGlobalUrl.scheme + "://" + useGlobalUrl.host + useGlobalUrl.basePath + encodedBucket)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                val url = Endpoint.parse(useGlobalUrl.scheme + "://" + useGlobalUrl.host + useGlobalUrl.basePath + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            val regionalUrl = CommonUtils.parseUrl(params.endpoint)
                            if (regionalUrl != null && params.dualStack == false && params.endpoint != null &&
                                params.fips == false && params.region != "aws-global" && params.useGlobal == false
                            ) {
                                val url = Endpoint.parse(regionalUrl.scheme + "://" + regionalUrl.host + regionalUrl.basePath + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            // Without an endpoint, "aws-global", and us-east-1 when useGlobal is
                            // true, use s3.sfx/b; any other region uses s3.r.sfx/b.
                            if (params.dualStack == false && params.endpoint == null && params.fips == false &&
                                params.region == "aws-global"
                            ) {
                                val url = Endpoint.parse("https://s3." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.dualStack == false && params.endpoint == null && params.fips == false &&
                                params.region != "aws-global" && params.useGlobal == true
                            ) {
                                if (params.region == "us-east-1") {
                                    val url = Endpoint.parse("https://s3." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                val url = Endpoint.parse("https://s3." + params.region + "." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.dualStack == false && params.endpoint == null && params.fips == false &&
                                params.region != "aws-global" && params.useGlobal == false
                            ) {
                                val url = Endpoint.parse("https://s3." + params.region + "." + pathPartition.dnsSuffix + "/" + encodedBucket)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                        }
                        throw ClientException("Path-style addressing cannot be used with S3 Accelerate", 0)
                    }
                }
                // objectLambda is reached by calls with no bucket, or when the path-style block
                // found no partition. It requires a partition and isBlankName(r, true), and
                // refuses dual stack and accelerate. It then picks the custom endpoint with
                // trailingPath, s3-object-lambda-fips.r.sfx or s3-object-lambda.r.sfx, each with a
                // "s3-object-lambda" auth entry.
                if (params.objectLambda == true) {
                    val lambdaPartition = PartitionResolver.resolve(params.region)
                    if (lambdaPartition != null) {
                        if (!CommonUtils.isBlankName(params.region, true)) {
                            throw ClientException("Invalid region: region was not a valid DNS name.", 0)
                        }
                        if (params.dualStack == true) {
                            throw ClientException("S3 Object Lambda does not support Dual-stack", 0)
                        }
                        if (params.accelerate == true) {
                            throw ClientException("S3 Object Lambda does not support S3 Accelerate", 0)
                        }
                        val customUrl = CommonUtils.parseUrl(params.endpoint)
                        if (customUrl != null && params.endpoint != null) {
                            val url = Endpoint.parse(customUrl.scheme + "://" + customUrl.host + customUrl.trailingPath)
                            val attributes = AttributeFactory.mutableAttributes()
                            val authKey = EndpointKeys.authSchemesKey()
                            val schemes = StringHelper.splitToList("s3-object-lambda", 17, params.region.toString(), true)
                            attributes.set(authKey, schemes)
                            return EndpointResult(url, attributes)
                        }
                        if (params.fips == true) {
                            val url = Endpoint.parse("https://s3-object-lambda-fips." + params.region + "." + lambdaPartition.dnsSuffix)
                            val attributes = AttributeFactory.mutableAttributes()
                            val authKey = EndpointKeys.authSchemesKey()
                            val schemes = StringHelper.splitToList("s3-object-lambda", 17, params.region.toString(), true)
                            attributes.set(authKey, schemes)
                            return EndpointResult(url, attributes)
                        }
                        val url = Endpoint.parse("https://s3-object-lambda." + params.region + "." + lambdaPartition.dnsSuffix)
                        val attributes = AttributeFactory.mutableAttributes()
                        val authKey = EndpointKeys.authSchemesKey()
                        val schemes = StringHelper.splitToList("s3-object-lambda", 17, params.region.toString(), true)
                        attributes.set(authKey, schemes)
                        return EndpointResult(url, attributes)
                    }
                }
                // Calls with no bucket use the same dualStack, fips, endpoint, "aws-global" and
                // useGlobal table as path style, without the bucket segment; a custom endpoint
                // keeps its trailingPath. This block checks isBlankName(r, true) and never reads
                // accelerate.
                if (params.bucket == null) {
                    val partition = PartitionResolver.resolve(params.region)
                    if (partition != null) {
                        if (CommonUtils.isBlankName(params.region, true)) {
                            if (params.fips == true && params.dualStack == true && params.endpoint == null &&
                                params.region == "aws-global"
                            ) {
                                val url = Endpoint.parse("https://s3-fips.dualstack.us-east-1." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.fips == true && params.dualStack == true && params.endpoint == null &&
                                params.region != "aws-global" && params.useGlobal == true
                            ) {
                                val url = Endpoint.parse("https://s3-fips.dualstack." + params.region + "." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.fips == true && params.dualStack == true && params.endpoint == null &&
                                params.region != "aws-global" && params.useGlobal == false
                            ) {
                                val url = Endpoint.parse("https://s3-fips.dualstack." + params.region + "." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.fips == true && params.dualStack == false && params.endpoint == null &&
                                params.region == "aws-global"
                            ) {
                                val url = Endpoint.parse("https://s3-fips.us-east-1." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.fips == true && params.dualStack == false && params.endpoint == null &&
                                params.region != "aws-global" && params.useGlobal == true
                            ) {
                                val url = Endpoint.parse("https://s3-fips." + params.region + "." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.fips == true && params.dualStack == false && params.endpoint == null &&
                                params.region != "aws-global" && params.useGlobal == false
                            ) {
                                val url = Endpoint.parse("https://s3-fips." + params.region + "." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.fips == false && params.dualStack == true && params.endpoint == null &&
                                params.region == "aws-global"
                            ) {
                                val url = Endpoint.parse("https://s3.dualstack.us-east-1." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.fips == false && params.dualStack == true && params.endpoint == null &&
                                params.region != "aws-global" && params.useGlobal == true
                            ) {
                                val url = Endpoint.parse("https://s3.dualstack." + params.region + "." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.fips == false && params.dualStack == true && params.endpoint == null &&
                                params.region != "aws-global" && params.useGlobal == false
                            ) {
                                val url = Endpoint.parse("https://s3.dualstack." + params.region + "." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            val globalUrl = CommonUtils.parseUrl(params.endpoint)
                            if (globalUrl != null && params.fips == false && params.dualStack == false &&
                                params.endpoint != null && params.region == "aws-global"
                            ) {
                                val url = Endpoint.parse(globalUrl.scheme + "://" + globalUrl.host + globalUrl.trailingPath)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            val useGlobalUrl = CommonUtils.parseUrl(params.endpoint)
                            if (useGlobalUrl != null && params.fips == false && params.dualStack == false &&
                                params.endpoint != null && params.region != "aws-global" && params.useGlobal == true
                            ) {
                                if (params.region == "us-east-1") {
                                    val url = Endpoint.parse(useGlobalUrl.scheme + "://" + useGlobalUrl.host + useGlobalUrl.trailingPath)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                val url = Endpoint.parse(useGlobalUrl.scheme + "://" + useGlobalUrl.host + useGlobalUrl.trailingPath)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            val regionalUrl = CommonUtils.parseUrl(params.endpoint)
                            if (regionalUrl != null && params.fips == false && params.dualStack == false &&
                                params.endpoint != null && params.region != "aws-global" && params.useGlobal == false
                            ) {
                                val url = Endpoint.parse(regionalUrl.scheme + "://" + regionalUrl.host + regionalUrl.trailingPath)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            // The regionless s3.sfx host is used for "aws-global" and for
                            // us-east-1 with useGlobal true; every other region gets s3.r.sfx.
                            if (params.fips == false && params.dualStack == false && params.endpoint == null &&
                                params.region == "aws-global"
                            ) {
                                val url = Endpoint.parse("https://s3." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, "us-east-1", true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.fips == false && params.dualStack == false && params.endpoint == null &&
                                params.region != "aws-global" && params.useGlobal == true
                            ) {
                                if (params.region == "us-east-1") {
                                    val url = Endpoint.parse("https://s3." + partition.dnsSuffix)
                                    val attributes = AttributeFactory.mutableAttributes()
                                    val authKey = EndpointKeys.authSchemesKey()
                                    val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                    attributes.set(authKey, schemes)
                                    return EndpointResult(url, attributes)
                                }
                                val url = Endpoint.parse("https://s3." + params.region + "." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                            if (params.fips == false && params.dualStack == false && params.endpoint == null &&
                                params.region != "aws-global" && params.useGlobal == false
                            ) {
                                val url = Endpoint.parse("https://s3." + params.region + "." + partition.dnsSuffix)
                                val attributes = AttributeFactory.mutableAttributes()
                                val authKey = EndpointKeys.authSchemesKey()
                                val schemes = StringHelper.splitToList("s3", 17, params.region.toString(), true)
                                attributes.set(authKey, schemes)
                                return EndpointResult(url, attributes)
                            }
                        }
                        // Reached when the region fails isBlankName(r, true) or when no row
                        // matched, for example because fips, dualStack or useGlobal is null.
                        throw ClientException("Invalid region: region was not a valid DNS name.", 0)
                    }
                }
            }
            // Reached with a null region, and also by any input that no block above returned from
            // or rejected. One example is a bucket whose region resolves to no partition while
            // objectLambda is not set.
            throw ClientException("A region must be set when sending requests to S3.", 0)
        }
    }
}
