/*
 * Collects many unrelated callback implementations in one class, so that a single object can serve
 * as a recaptcha or crash-settings continuation, a failure listener, an OkHttp DNS resolver, a
 * window-insets listener, a request interceptor, an auth-scheme resolver or a category mapper.
 * Each constructor fixes `kind` and stores the collaborator in `delegate`. Most methods cast
 * `delegate` to the one type they need, so an instance only works for the callbacks that match
 * what it was built with. The crash breadcrumb path needs `d` to install a receiver before `c` can
 * forward anything.
 */
package R

import P1.w0_2
import a0.R0_2
import a0.f0_2
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.View
import b2.b0_2
import b2.c0_2
import category.Category
import category.CategoryType
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import crashreport.CrashlyticsManager
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import language.AppLanguage
import okhttp3.Dns
import org.json.JSONException
import org.json.JSONObject
import settings.AppSettings
import storage.CategoryRecord
import users.UserManager

/**
 * Shared implementation of several callbacks; [kind] tells which one an instance stands for
 * and [delegate] holds the object it works on.
 */
class GenericDelegate : OnFailureListener, Continuation<RecaptchaTasksClient, Task<String>>, Dns, V4.t_2, V4.c_2,
    Ub.a_2, W7.b_2, X7.a_2, X8.o_2, P1.t_2, SuccessContinuation<g8.b_2, Void>, Y4.f_2,
    com.google.android.gms.common.internal.e_2 {

    /**
     * Fixed at construction; the no-delegate constructor uses it to build a default delegate, and
     * `w` uses it to decide which config type to read the sigv4 signer from.
     */
    val kind: Int
    /**
     * Untyped on purpose: each method casts it to its own expected type and throws
     * ClassCastException if the instance was built for another role. `d` can replace it after
     * construction.
     */
    var delegate: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(userManager: UserManager) {
        kind = 21
        delegate = userManager
    }

    constructor(config: Z3.b_2) {
        kind = 18
        delegate = config
    }

    constructor(config: f4.b_2) {
        kind = 27
        delegate = config
    }

    constructor(crashlyticsManager: CrashlyticsManager) {
        kind = 14
        delegate = crashlyticsManager
    }

    /**
     * Builds a default delegate from the kind. 10 gets an object bound to the main looper; 15
     * depends on whether the API level is at least 28; 19 gets a state flow starting at `c0_2.b`,
     * which `getState` and `updateState` read; 22 gets a sparse array with initial capacity 10.
     * Any other kind gets `x5.p_2.b`.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            10 -> w5.r_2.x(Looper.getMainLooper())
            15 -> if (Build.VERSION.SDK_INT >= 28) O6.F_2(28) else O6.D_2(29)
            19 -> MutableStateFlow<b0_2>(c0_2.b)
            22 -> SparseArray<Any>(10)
            else -> x5.p_2.b
        }
    }

    /**
     * Kind 25 keeps the flag in an AtomicBoolean, so later reads and writes of it are atomic.
     */
    constructor(flag: Boolean) {
        kind = 25
        delegate = AtomicBoolean(flag)
    }

    constructor(hr: c5.b_2) {
        kind = 5
        delegate = hr
    }

    constructor(controller: Y7.k_2, name: String) {
        kind = 13
        delegate = controller
    }

    /**
     * On success, runs the stored recaptcha action through the obtained client. A failure of type
     * `R7.q_2` becomes a successful task, so the caller carries on without a token. Any other
     * failure is passed on unchanged.
     */
    override fun then(task: Task<RecaptchaTasksClient>): Task<String> {
        if (task.isSuccessful) {
            return task.result.executeTask(delegate as RecaptchaAction)
        }
        // Throws if a failed task carries no exception, instead of passing null to `forException`.
        val exception = Preconditions.checkNotNull(task.exception)
        if (exception is R7.q_2) {
            // Level 4 is Log.INFO; the message is built only when that level is enabled for the
            // tag.
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i(
                    "RecaptchaHandler",
                    "Ignoring error related to fetching recaptcha config - " + exception.message
                )
            }
            return Tasks.forResult("")
        }
        return Tasks.forException(exception)
    }

    /**
     * A null settings object still yields a completed task, so the continuation chain does not
     * fail. Otherwise the result completes once both controller tasks finish, and it fails if
     * either one fails.
     */
    override fun then(settings: g8.b_2?): Task<Void> {
        val task: Task<Void>
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Tasks.forResult<Void>(null)
        } else {
            val controller = (delegate as Y7.k_2).e
            task = Tasks.whenAll(Y7.m_2.a(controller), controller.m.u(controller.e.a, null))
        }
        return task
    }

    /**
     * Swaps the inset callback on each call: the old callback is removed from the bottom sheet's
     * list, and a new one is built from the new insets and applied to the dialog window. The
     * contains check keeps it from being registered twice. The insets are returned unchanged.
     */
    override fun F(view: View, insets: w0_2): w0_2 {
        val dialog = delegate as Y6.k_2
        val previous = dialog.D
        if (previous != null) {
            dialog.f.W.remove(previous)
        }
        val callback = Y6.j_2(dialog.z, insets)
        dialog.D = callback
        callback.b(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.f
        val current = dialog.D
        val callbacks = behavior.W
        if (!callbacks.contains(current)) {
            callbacks.add(current)
        }
        return insets
    }

    /**
     * runBlocking blocks the calling thread until `S4.n_2` produces the address list, and any
     * exception it throws surfaces here.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        @Suppress("UNCHECKED_CAST")
        return runBlocking(
            EmptyCoroutineContext,
            S4.n_2(this, hostname, null) as suspend CoroutineScope.() -> List<InetAddress>
        )
    }

    /**
     * For each supertype, takes its classifier descriptor and maps it through the delegate's `f`,
     * keeping the original when `f` returns null. Entries whose descriptor is missing or not a
     * `Wa.f_2` are skipped, so the result can be shorter than the input.
     */
    override fun b(node: Any?): Iterable<*> {
        val supertypes = (node as Wa.f_2).q().l()
        val result = ArrayList<Wa.f_2>()
        for (supertype in supertypes) {
            val descriptor = supertype.v0().k()?.a()
            val classDescriptor = descriptor as? Wa.f_2
            var mapped: Wa.f_2? = null
            if (classDescriptor != null) {
                mapped = (delegate as Va.q_2).f(classDescriptor) ?: classDescriptor
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    /**
     * Events are dropped while no receiver is registered. The breadcrumb text is the "$A$:" prefix
     * followed by the event JSON, and its timestamp is measured from the logger's `d` start time.
     * A JSON failure is logged and the event is discarded.
     */
    override fun c(params: Bundle, name: String) {
        val eventsReceiver = delegate as Y7.o_2?
        if (eventsReceiver != null) {
            try {
                val crashEventParams: String = "\$A\$:" + buildEventJson(params, name)
                val logger = eventsReceiver.a
                val timestamp = System.currentTimeMillis() - logger.d
                logger.o.a.a(Y7.p_2(logger, timestamp, crashEventParams, 0))
            } catch (ex: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Installs the receiver that `c` forwards events to. A later call replaces it, and passing
     * null turns forwarding off.
     */
    override fun d(eventsReceiver: Y7.o_2?) {
        delegate = eventsReceiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Builds a new instance with the stored no-arg constructor. If the constructor itself throws,
     * that inner exception is unwrapped and rethrown as the cause. An access failure is raised as
     * an AssertionError.
     */
    override fun e(): Any? {
        val constructor = delegate as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    // Adds the Lambda trace id header when running inside AWS Lambda.
    override fun f(input: Any?, context: b5.d_2): Any? {
        // An existing trace header is never overwritten. The header is added only when both the
        // function-name and trace-id environment values are present, and the trace id is passed
        // through `V3.b_2.a.a` before it is set. The same request object is returned.
        val request = input as V4.z_2
        if (!(request.b as W4.b_2).c.E0("X-Amzn-Trace-Id")) {
            val environment = delegate as x5.x_2
            val traceId: String? = environment.a("_X_AMZN_TRACE_ID")
            if (environment.a("AWS_LAMBDA_FUNCTION_NAME") != null && traceId != null) {
                (request.b as W4.b_2).c.P0(V3.b_2.a.a(traceId), "X-Amzn-Trace-Id")
            }
        }
        return request
    }

    /**
     * Needs the MutableStateFlow delegate built for kind 19; it fails if the flow's value is not a
     * `b0_2`.
     */
    fun getState(): b0_2 {
        return (delegate as MutableStateFlow<*>).value as b0_2
    }

    /**
     * When `instance.b()` is 1, returns a `c1.j_2(true)` at once. Otherwise it creates a fresh
     * `f0_2`, registers it with `instance` through `c1.f_2` together with this object, and returns
     * it.
     */
    fun createWhenReady(): R0_2 {
        val instance = g2.h_2.a()
        val deferred: R0_2
        if (instance.b() == 1) {
            deferred = c1.j_2(true)
        } else {
            val loaded: f0_2 = a0.d_2.M(false, a0.S_2.f)
            instance.g(c1.f_2(loaded, this))
            deferred = loaded
        }
        return deferred
    }

    /**
     * Registers a kind-2 `V4.h_2` wrapping this object in the operation's interceptor list, in the
     * After phase.
     */
    fun addAwsTraceId(op: V4.C_2) {
        val interceptors = op.a.c as V4.h_2
        interceptors.c(V4.h_2(this, 2), b5.e_2.After)
    }

    /**
     * Produces one entry per configured scheme, in the same order, by wrapping each scheme's `c()`
     * value.
     */
    override fun j(context: V4.z_2, next: V4.a_2): Any? {
        @Suppress("UNCHECKED_CAST")
        val schemes = delegate as Array<O4.e_2>
        val list = ArrayList<Any?>(schemes.size)
        for (scheme in schemes) {
            list.add(J3.f_2.a(scheme.c(), I4.g_2.a))
        }
        return list
    }

    /**
     * Sends the event as JSON on the "FIREBASE_APPQUALITY_SESSION" transport at DEFAULT priority.
     * The transform is a kind-6 `E2.a_2` over this object.
     */
    fun sendSessionEvent(sessionEvent: R8.E_2) {
        val transportFactory = (delegate as s8.b_2).get() as W5.f_2
        val encoding = W5.c_2("json")
        val transform = E2.a_2(this, 6)
        (transportFactory as Z5.p_2).a("FIREBASE_APPQUALITY_SESSION", encoding, transform)
            .y(W5.a_2(sessionEvent, W5.d_2.DEFAULT, null), T7.j_2(8))
    }

    /**
     * Picks the name for the current app language; any language other than Russian or Ukrainian
     * falls back to the English name.
     */
    fun toCategory(item: CategoryRecord): Category {
        val name = when ((delegate as AppSettings).language()) {
            AppLanguage.RUSSIAN -> item.nameRu
            AppLanguage.UKRAINIAN -> item.nameUk
            else -> item.nameEn
        }
        val type = CategoryType.fromIndex(item.index)
        return Category(item.internalId, item.objectId, name, type, item.details)
    }

    /**
     * Keeps the input order, and the list is presized to the input size.
     */
    fun toCategories(items: List<CategoryRecord>): ArrayList<Category> {
        val list = ArrayList<Category>(items.size)
        for (item in items) {
            list.add(toCategory(item))
        }
        return list
    }

    fun toCategory(item: B4CategoryObject): Category {
        val name = when ((delegate as AppSettings).language()) {
            AppLanguage.RUSSIAN -> item.nameRu
            AppLanguage.UKRAINIAN -> item.nameUk
            else -> item.nameEn
        }
        // Throws NullPointerException if the object has no internal id.
        val internalId = item.internalId!!
        val objectId = item.objectId
        val type = CategoryType.fromIndex(item.index)
        val details = item.details
        return Category(internalId, objectId, name, type, details)
    }

    fun reset() {}

    /**
     * Only `H7.m_2` failures reschedule a refresh; all other exceptions are ignored.
     */
    override fun onFailure(e: Exception) {
        if (e is H7.m_2) {
            val logger = R7.h_2.e
            logger.e("Failure to refresh token; scheduling refresh after failure")
            val refresher = (delegate as x7.a_2).c as R7.h_2
            // Double the delay up to 960 seconds, otherwise start again at 30 seconds
            val seconds = refresher.b.toInt()
            refresher.b = if (seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480) {
                if (seconds != 960) 30L else 960L
            } else {
                2L * refresher.b
            }
            val currentTimeMillis = System.currentTimeMillis()
            // The next refresh time is stored as an absolute value in milliseconds. The same
            // delay, converted to milliseconds, is used to post the refresh runnable.
            refresher.a = refresher.b * 1000L + currentTimeMillis
            logger.e(de.h_2.g(refresher.a, "Scheduling refresh for "))
            refresher.c.postDelayed(refresher.d, refresher.b * 1000L)
        }
    }

    /**
     * A compare-and-set loop that retries when another thread changes the flow in between.
     * `c0_2.b` or a `b2.T` is always replaced. A `b2.d_2` is replaced only by a state with a
     * strictly larger `a`: current 3 with new 3 stays, new 4 replaces it. A `b2.Q_2` is kept, and
     * any other state throws `I5.f_2`.
     */
    fun updateState(newState: b0_2) {
        @Suppress("UNCHECKED_CAST")
        val flow = delegate as MutableStateFlow<b0_2>
        do {
            val current = flow.value
            var next = current
            // Only replace an uninitialised state, an older data state or a final state
            if (next !is b2.T && next != c0_2.b) {
                if (next !is b2.d_2) {
                    if (next !is b2.Q_2) {
                        throw I5.f_2(0)
                    }
                    // Jumps to the loop test with `next` equal to `current`, which leaves the
                    // value as it is and ends the loop unless the flow changed meanwhile.
                    continue
                }
                if (newState.a <= next.a) {
                    continue
                }
            }
            next = newState
        } while (!flow.compareAndSet(current, next))
    }

    fun updateSelection(value: a1.z_2, position: Long, startSelection: Boolean, granularity: H7.k_2) {
        val manager = delegate as O_2
        // The handle shows as Cursor when `U0.L_2.b` holds for the updated selection result, and
        // as Selection otherwise.
        val handleState = if (U0.L_2.b(O_2.a(manager, value, position, startSelection, false, granularity, false))) {
            M.M_2.Cursor
        } else {
            M.M_2.Selection
        }
        manager.n(handleState)
    }

    /**
     * Kind 18 takes the sigv4 signer from a `Z3.b_2` config. Every other kind takes the else
     * branch and so needs an `f4.b_2` delegate. "smithy.api#noAuth" maps to `O4.d_2.a`, and any
     * other scheme id throws IllegalStateException.
     */
    override fun w(schemeId: String): Y4.c_2 {
        when (kind) {
            18 -> {
                val auth: Y4.c_2
                if (schemeId == "aws.auth#sigv4") {
                    auth = (delegate as Z3.b_2).f
                } else {
                    if (schemeId != "smithy.api#noAuth") {
                        throw IllegalStateException(
                            ("auth scheme " + w4.b_2.a(schemeId) + " not configured for client").toString()
                        )
                    }
                    auth = O4.d_2.a
                }
                return auth
            }
            else -> {
                val auth: Y4.c_2
                if (schemeId == "aws.auth#sigv4") {
                    auth = (delegate as f4.b_2).f
                } else {
                    if (schemeId != "smithy.api#noAuth") {
                        throw IllegalStateException(
                            ("auth scheme " + w4.b_2.a(schemeId) + " not configured for client").toString()
                        )
                    }
                    auth = O4.d_2.a
                }
                return auth
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, eventName: String): String {
            val jsonObj = JSONObject()
            val jsonParams = JSONObject()
            for (key in bundle.keySet()) {
                jsonParams.put(key, bundle.get(key))
            }
            jsonObj.put("name", eventName)
            jsonObj.put("parameters", jsonParams)
            return jsonObj.toString()
        }
    }
}
