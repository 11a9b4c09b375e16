/*
 * Bundles several unrelated behaviours behind one class. Its integer kind picks the branch that
 * some interface methods take. Instance methods configure builders, turn a credentials response
 * into credentials, load categories and resolve a service endpoint from a region and
 * FIPS/dual-stack flags. The companion keeps a list of e_2 nodes sorted by deadline:
 * scheduleTimeout inserts a node and signals a waiting thread, and takeNextTimeout removes nodes
 * that are due. scheduleTimeout must run first, because it creates the list head. The companion
 * also builds an instance from style attributes and wraps a measurement action into a Flow.
 */
package app.events

import Zb.y0_2
import android.content.Context
import android.graphics.Rect
import app.app.util.UiHelpers
import app.common.CommonUtils
import app.common.PreviewDetector
import app.measurement.sync.CreateMeasurementAction
import app.ui.util.buildCredentials
import app.ui.util.createAttributes
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import diary.details.StringHelper
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import jh.e_2
import kotlin.math.min
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import notes2.NoteFlowCollector
import oh.s_2
import oh.t_2
import q3.x_2

/**
 * kind is fixed at construction. b uses the f5 path only for 9, and d uses oh.o_2 only for 21;
 * every other value takes the default branch.
 */
class ClientFacade(@JvmField val kind: Int) : d_2,
    r2.b_2,
    xa.h_2,
    b2.c_2,
    x5.h_2,
    h4.b_2,
    hc.a_2,
    k.b_2,
    sh.n_2,
    vb.r_2,
    V4.i_2 {

    /**
     * The job argument is not stored, and instances made this way always have kind 15, so b and d
     * take their default branches.
     */
    constructor(job: y0_2) : this(15)

    override fun a() {}

    /**
     * Creates a fresh mutable object, lets block configure it, then wraps it right away, so block
     * must finish all its changes before it returns.
     */
    override fun b(block: (Any) -> Unit): Any =
        when (kind) {
            9 -> {
                val builder = f5.k_2()
                block.invoke(builder)
                f5.o_2(F1.d_2(builder))
            }

            else -> {
                val data = g5.a_2()
                block.invoke(data)
                g5.b_2(data)
                    .let { g5.e_2(it) }
            }
        }

    override fun c(): String? {
        return null
    }

    /**
     * For kind 21 the conversion is left to oh.o_2.from. Otherwise the answer to query key
     * sh.m_2.a is returned, except that a t_2 answer becomes null, so callers see null both when
     * there is no answer and for that subtype.
     */
    override fun d(rawOffset: sh.h_2): Any? =
        when (kind) {
            21 -> oh.o_2.from(rawOffset)
            else -> (rawOffset.query(sh.m_2.a) as s_2?)?.takeUnless { it is t_2 }
        }

    override suspend fun e(request: S4.m_2): Any? {
        // A non-success status first hands the response to q3.k_2.a and then throws I5.f_2, so no
        // body is read. A success whose body reader yields null ends in the elvis throw below.
        val responseBytes = if (app.common.UiHelpers.isSuccessCode(request.b.a)) {
            CommonUtils.readBodyBytes(request.b.c)
        } else {
            q3.k_2.a(request.b)
            throw I5.f_2(0)
        } ?: throw x4.i_2("HTTP credentials response did not contain a payload", 0)

        // The payload bytes are decoded and parsed, and any result that is not an x_2 is rejected
        // rather than partly used.
        val credentials = k5.c_2(responseBytes)
            .let { f3.f_2.z(it) }
            .let { it as? x_2 ?: throw x4.i_2("HTTP credentials response was not of expected format", 0) }

        // The five fields of the parsed object are passed in order, with the fixed source label
        // placed before the last one.
        return buildCredentials(credentials.a, credentials.b, credentials.c, credentials.d, "EcsContainer", credentials.e)
    }

    override fun f(previous: Long, current: String?) {}

    /**
     * Never returns normally: the argument itself is thrown, so callers only ever reach their
     * catch path.
     */
    override fun h(action: b2.b_2): Any? {
        throw action
    }

    /**
     * Fetches every B4CategoryObject with no filter while suspended, then wraps the list together
     * with the constant 3.
     */
    suspend fun loadCategories(): NoteFlowCollector =
        ParseQuery.getQuery(B4CategoryObject::class.java)
            .let { it.suspendFind() }
            .let { NoteFlowCollector(it, 3) }

    /**
     * The order of checks matters. With no custom endpoint a region is required, and with a custom
     * endpoint either flag set is an error. A flag counts as enabled only when it is exactly true,
     * so null acts as false.
     */
    override suspend fun resolveEndpoint(params: Any?): Any? {
        // The cast fails for null or for any other type.
        val h4Params = params as h4.a_2
        val dualstackEnabled = h4Params.c
        val fipsEnabled = h4Params.d
        return when {
            h4Params.a == null -> {
                // A return inside these let blocks leaves resolveEndpoint directly. If the region
                // is null, or its metadata lookup yields null, control falls through to the
                // missing-region throw.
                h4Params.b?.let { region ->
                    android.support.v4.media.session.a_2.I(region, i4.b_2.a)?.let { regionMetadata ->
                        val partition = d5.o_2.i

                        // With both flags set, both support flags d and e must be true, and the
                        // host uses the fips prefix with suffix c. For example, d true and e false
                        // throws here.
                        if (fipsEnabled == true && dualstackEnabled == true) {
                            if (
                                regionMetadata.d != null &&
                                regionMetadata.e != null &&
                                regionMetadata.d!! && regionMetadata.e!!
                            ) {
                                return G4.a_2(
                                    StringHelper.buildPath(
                                        "https://cognito-idp-fips.",
                                        region,
                                        '.',
                                        regionMetadata.c,
                                        partition
                                    )
                                )
                            }

                            throw G4.c_2(
                                "FIPS and DualStack are enabled, but this partition does not support one or both",
                                false
                            )
                        }

                        // FIPS alone checks only d and uses suffix b, so the dual-stack flag e
                        // plays no part here.
                        if (fipsEnabled == true) {
                            if (regionMetadata.d != null && regionMetadata.d!!) {
                                return G4.a_2(
                                    StringHelper.buildPath(
                                        "https://cognito-idp-fips.",
                                        region,
                                        '.',
                                        regionMetadata.b,
                                        partition
                                    )
                                )
                            }

                            throw G4.c_2("FIPS is enabled but this partition does not support FIPS", false)
                        }

                        // Dual-stack alone checks only e and pairs the non-fips prefix with suffix
                        // c.
                        if (dualstackEnabled == true) {
                            if (regionMetadata.e != null && regionMetadata.e!!) {
                                return G4.a_2(
                                    StringHelper.buildPath(
                                        "https://cognito-idp.",
                                        region,
                                        '.',
                                        regionMetadata.c,
                                        partition
                                    )
                                )
                            }

                            throw G4.c_2("DualStack is enabled but this partition does not support DualStack", false)
                        }

                        // With no flags set, the host is the plain prefix, the region, suffix b
                        // and the partition, with no support check.
                        return G4.a_2(
                            StringHelper.buildPath(
                                "https://cognito-idp.",
                                region,
                                '.',
                                regionMetadata.b,
                                d5.o_2.i
                            )
                        )
                    }
                }

                throw G4.c_2("Invalid Configuration: Missing Region", false)
            }

            fipsEnabled == true -> {
                throw G4.c_2("Invalid Configuration: FIPS and custom endpoint are not supported", false)
            }

            dualstackEnabled == true -> {
                throw G4.c_2("Invalid Configuration: Dualstack and custom endpoint are not supported", false)
            }

            else -> {
                // a is non-null here because the first branch handled null. The custom endpoint is
                // normalized against the same partition value, and attribute D4.b_2.c is set true
                // on the result.
                val normalizedHost = d5.n_2.b(d5.o_2.i, h4Params.a!!)

                return G4.a_2(
                    normalizedHost,
                    createAttributes().apply {
                        c(D4.b_2.c, true)
                    } as I4.b_2
                )
            }
        }
    }

    companion object {
        /**
         * Inserts node into the list headed by e_2.l, ordered by absolute deadline g. The head is
         * created lazily together with a daemon thread, so the first call both sets up the list
         * and starts the thread.
         */
        @JvmStatic
        fun scheduleTimeout(node: e_2, timeoutNanos: Long, hasDeadline: Boolean) {
            val lock: ReentrantLock = e_2.h
            if (e_2.l == null) {
                e_2.l = e_2()
                F6.g_2("Okio Watchdog").apply {
                    isDaemon = true
                    start()
                }
            }

            val now = System.nanoTime()
            // When there is both a timeout and a deadline, the earlier one wins: a 5s timeout with
            // node.c() two seconds away gives now+2s. A timeout alone gives now+timeout, and a
            // deadline alone uses node.c(). Having neither is rejected.
            node.g = when {
                timeoutNanos != 0L && hasDeadline -> {
                    min(timeoutNanos, node.c() - now) + now
                }

                timeoutNanos != 0L -> {
                    timeoutNanos + now
                }

                !hasDeadline -> {
                    throw AssertionError()
                }

                else -> {
                    node.c()
                }
            }

            // Insert the node in sorted order.
            val remainingNanos = node.g - now
            // Deadlines are compared as offsets from now rather than as raw nanoTime values, which
            // keeps the order right even if nanoTime wraps. The strict less-than places a node
            // after any node with the same deadline.
            var prev: e_2 = e_2.l!!
            while (true) {
                val next: e_2? = prev.f
                if (next == null || remainingNanos < next.g - now) {
                    node.f = next
                    prev.f = node
                    break
                }

                prev = next
            }

            // prev is still the head only when node became first. Only then can the waiter's
            // current wait be too long, so only then is it signalled.
            if (prev === e_2.l) {
                // Wake up the watchdog when inserting at the front.
                e_2.i.signal()
            }
        }

        /**
         * Returns the due first node, or null when the caller should simply call again. It returns
         * the head itself to report that the list stayed empty through a whole idle wait.
         * scheduleTimeout must already have created the head.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextTimeout(): e_2? {
            val current = e_2.l!!
            // Get the soonest timeout node.
            val soonest = current.f
            return when {
                soonest == null -> {
                    val startNanos = System.nanoTime()
                    // Waits up to e_2.j milliseconds. Elapsed time is measured so that an early
                    // wake is not taken as idleness, which needs at least e_2.k nanoseconds with
                    // the list still empty.
                    e_2.i.await(e_2.j, TimeUnit.MILLISECONDS)
                    e_2.l!!.let { head ->
                        when {
                            // The idle timeout elapsed.
                            head.f == null && (System.nanoTime() - startNanos) >= e_2.k -> e_2.l
                            else -> null
                        }
                    }
                }

                else -> {
                    // A positive value means the earliest node is not yet due, so the thread waits
                    // that long and returns null for the caller to check again, since an earlier
                    // node may have arrived meanwhile.
                    val waitNanos = soonest.g - System.nanoTime()
                    when {
                        // The head of the list hasn't timed out yet.
                        // Waiting...
                        waitNanos > 0 -> {
                            e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                            null
                        }

                        else -> {
                            // Unlinks the due node from the front and clears its next link so it
                            // keeps no reference into the list; state 2 marks it as timed out.
                            e_2.l!!.f = soonest.f
                            soonest.f = null
                            soonest.e = 2 // This node timed out.
                            soonest
                        }
                    }
                }
            }
        }

        /**
         * Rejects resource 0 up front, reads attributes from the style and returns a new kind-6
         * instance. The typed array is recycled before the inset checks, so the Rect values must
         * already be copied out.
         */
        @JvmStatic
        fun createFromStyle(context: Context, styleResId: Int): ClientFacade {
            UiHelpers.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                styleResId != 0
            )

            val attributes = context.obtainStyledAttributes(styleResId, T6.a_2.m)
            // Attribute indices map to left=0, top=2, right=1 and bottom=3, each defaulting to 0.
            val style = Rect(
                attributes.getDimensionPixelOffset(0, 0),
                attributes.getDimensionPixelOffset(2, 0),
                attributes.getDimensionPixelOffset(1, 0),
                attributes.getDimensionPixelOffset(3, 0)
            )

            PreviewDetector.getColorStateList(
                context,
                attributes,
                4
            )

            PreviewDetector.getColorStateList(
                context,
                attributes,
                9
            )

            PreviewDetector.getColorStateList(
                context,
                attributes,
                7
            )

            attributes.getDimensionPixelSize(8, 0)

            // n7.k_2.a receives both resource ids, each 0 when absent, and a() is invoked on what
            // it returns.
            n7.k_2.a(
                context,
                attributes.getResourceId(5, 0),
                attributes.getResourceId(6, 0),
                n7.a_2(0)
            ).a()

            attributes.recycle()
            val itemStyle = ClientFacade(6)

            // Any negative inset fails here, after the instance has already been made; for
            // example, a top offset of -4 stops creation.
            UiHelpers.checkNonNegative(style.left)
            UiHelpers.checkNonNegative(style.top)
            UiHelpers.checkNonNegative(style.right)
            UiHelpers.checkNonNegative(style.bottom)

            return itemStyle
        }

        /**
         * Builds the action with a trailing null argument. date and note may be null and are
         * passed on unchanged.
         */
        @JvmStatic
        fun createUserDiary(
            userId: String,
            diaryId: String,
            type: String,
            value: Double,
            date: Date?,
            note: String?
        ): kotlinx.coroutines.flow.Flow<Any?> =
            CreateMeasurementAction(
                userId,
                diaryId,
                type,
                value,
                date,
                note,
                null
            )
                .let { NoteFlowCollector(it) }
                .let {
                    // The collector is passed to cc.X_2.p with gc.e_2.b as its context to give the
                    // Flow result.
                    gc.e_2.b
                        .let { context ->
                            cc.X_2.p(it, context)
                        }
                }
    }
}
