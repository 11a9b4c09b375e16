/*
 * Wraps one of many unrelated collaborators in a single object, and the constructor chosen fixes a
 * kind code that records what target holds. Most interface methods cast target to the type they
 * expect and forward to it, so calling a method on an adapter built for another kind fails at the
 * cast. Some kinds do their own work. One clears stored preferences when a no-backup marker file
 * is missing, one reads and parses a cached settings JSON file, and one schedules delayed popup
 * actions keyed by menu, which a later call cancels with the same key.
 */
package app.delegate

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.X_2
import datastore.DataStoreManager
import flows.TaggedFlow
import org.json.JSONException
import org.json.JSONObject
import source.SourceRepository
import store.StoreRepository
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.CopyOnWriteArrayList

class MultiRoleAdapter(@JvmField val kind: Int) :
    V4.c_2, i5.c_2, i5.h_2, Wa.Q_2, pc.a_2, nb.n_2, q.I0, O4.h_2, p.w_2, q.Z_2, p.j_2, q5.e_2 {

    /**
     * Every secondary constructor sets this after the primary one runs. If only the primary
     * constructor is used it stays null, and every cast of it below fails.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    constructor(repository: StoreRepository) : this(15) {
        target = repository
    }

    constructor(repository: SourceRepository) : this(8) {
        target = repository
    }

    constructor(dataStoreManager: DataStoreManager) : this(23) {
        target = dataStoreManager
    }

    constructor(config: f4.b_2) : this(0) {
        target = config
    }

    constructor(config: s3.f_2) : this(24) {
        target = config
    }

    constructor(config: l4.e_2) : this(9) {
        target = config
    }

    constructor(packageFragment: jb.q_2) : this(12) {
        target = packageFragment
    }

    /**
     * readCachedSettings later casts target back to this File, so it only works on adapters built
     * here with kind 1.
     */
    constructor(fileStore: e8.b_2) : this(1) {
        target = File(fileStore.c as File, "com.crashlytics.settings.json")
    }

    constructor(context: Context) : this(29) {
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        target = sharedPreferences
        val noBackupDir = D1.c_2.getNoBackupFilesDir(context)
        val file = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        // A missing marker file means the stored state came back from a backup.
        if (!file.exists()) {
            try {
                // createNewFile returns true only for the call that actually creates the marker.
                // Later constructions see the existing file and skip the clearing entirely.
                if (file.createNewFile()) {
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            // commit writes synchronously, so the cleared preferences are
                            // persisted before the constructor returns.
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // If the marker cannot be created, the preferences are left as they are and the
                // failure is only logged at debug level.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(view: TextView) : this(5) {
        target = i2.g_2(view)
    }

    constructor(deserializer: k5.c_2) : this(7) {
        target = deserializer
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 12 prints the package fragment with the key set of its looked-up map;
            // every other kind uses the default Object text.
            12 -> {
                val fragment = target as jb.q_2
                "$fragment: ${(a.a_2.I(fragment.z, jb.q_2.D[0]) as Map<*, *>).keys}"
            }
            else -> super.toString()
        }
    }

    /**
     * Parses settings with the transform that matches their settings version.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): g8.b_2 {
        var jsonTransform: g8.d_2
        // A missing or non-numeric "settings_version" throws JSONException to the caller.
        val settingsVersion = json.getInt("settings_version")
        // Only version 3 selects the second transform. A value such as 2 or 4 logs an error and
        // falls back to the default transform.
        if (settingsVersion != 3) {
            jsonTransform = androidx.credentials.playservices.a_2(12)
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.", null)
        } else {
            jsonTransform = androidx.credentials.playservices.controllers.BeginSignIn.a_2(12)
        }
        // No typed constructor stores an O6.D_2, so this works only for adapters built through the
        // generic (target, kind) constructor.
        val dataStoreConfig = target as O6.D_2
        return jsonTransform.a(dataStoreConfig, json)
    }

    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val file = target as File
            var settings: JSONObject? = null
            // When the file is absent, stream stays null and settings stays null, so the method
            // returns null.
            if (file.exists()) {
                stream = FileInputStream(file)
                val content = Y7.g_2.i(stream)
                settings = JSONObject(content)
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
            return settings
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs on every path, including the one where stream was never opened and is still
            // null.
            Y7.g_2.b(stream, "Error while closing settings cache file.")
        }
        return null
    }

    fun transformCanvas(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (target as bb.a_2).r().o(left, top, right, bottom, clipOp)
    }

    fun serialize(obj: Any?): String {
        val sw = StringWriter()
        try {
            val config = target as n8.d_2
            // The writer is built from the four config fields each time, so no writer state
            // carries over between calls.
            val writer = n8.e_2(sw, config.a, config.b, config.c, config.d)
            writer.h(obj)
            writer.j()
            writer.b.flush()
        } catch (e: IOException) {
            // Ignore
        }
        return sw.toString()
    }

    fun adjustOffset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as bb.a_2
        val canvas = drawContext.r()
        // Each component of D() is reduced by the two opposite insets. For example, 100 with left
        // 10 and right 20 gives 70.
        val size = w5.r_2.r(
            s0.f_2.d(drawContext.D()) - (right + left),
            s0.f_2.b(drawContext.D()) - (bottom + top)
        )
        // A negative result fails the check, and so does NaN, because NaN >= 0 is false.
        if (!(s0.f_2.d(size) >= 0.0f) || !(s0.f_2.b(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        // The size is stored before canvas.q receives left and top, so the new size is already in
        // place when the offset is applied.
        drawContext.T(size)
        canvas.q(left, top)
    }

    fun observeFlow(): TaggedFlow {
        val repository = target as SourceRepository
        // k0 is applied to the DAO flow first and d0 with gc.e_2.b second, then the result is
        // wrapped with tag 0 and handed to TaggedFlow with tag 12.
        val filtered = J3.e_2.k0(repository.dataSource.dao.observe())
        val dispatched = J3.e_2.d0(filtered, gc.e_2.b)
        val wrapped = gg.c_2(dispatched, 0)
        return TaggedFlow(wrapped, repository, 12)
    }

    suspend fun loadSuspend(offset: Int, limit: Int): TaggedFlow {
        val manager = target as f3.l
        val result = manager.q(offset, limit) as kotlinx.coroutines.flow.Flow<Any?>
        return TaggedFlow(result, this, 18)
    }

    fun rotateAround(degrees: Float, pivot: Long) {
        val canvas = (target as bb.a_2).r()
        // The pivot components bracket the middle call as q(x, y) … q(-x, -y). For a pivot of (5,
        // 7) that is q(5, 7), d, q(-5, -7), so the two q calls cancel out.
        canvas.q(s0.c_2.e(pivot), s0.c_2.f(pivot))
        canvas.d(degrees)
        canvas.q(-s0.c_2.e(pivot), -s0.c_2.f(pivot))
    }

    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as bb.a_2).r()
        // Same bracketing as rotateAround, with b taking the two scale factors.
        canvas.q(s0.c_2.e(pivot), s0.c_2.f(pivot))
        canvas.b(scaleX, scaleY)
        canvas.q(-s0.c_2.e(pivot), -s0.c_2.f(pivot))
    }

    fun translateBy(left: Float, top: Float) {
        val canvas = (target as bb.a_2).r()
        canvas.q(left, top)
    }

    override fun A(menu: p.l) {
        val toolbar = target as Toolbar
        val presenter = toolbar.a.K
        // The menu providers in toolbar.a0.b are told about the menu only when there is no
        // presenter or its h() returns false. The toolbar callback on the next lines is called in
        // either case.
        if (presenter == null || !presenter.h()) {
            for (provider in toolbar.a0.b as CopyOnWriteArrayList<*>) {
                (provider as X_2).a.s(menu)
            }
        }
        val callback = toolbar.i0
        callback?.A(menu)
    }

    override fun B(position: Int, offset: Float) {}

    override fun C(owner: Any?, value: Any?): Any? {
        val newValue = value as String
        val mapping = target as nc.m_2
        val transform = mapping.a.a
        val values = mapping.b
        // indexOf gives -1 for an unknown value, so the transform then receives range.b - 1.
        val index = values.indexOf(newValue)
        val range = mapping.a
        // The offset is added before the transform and subtracted after it. With values ["x", "y"]
        // and range.b = 1, "y" is sent as 2, and a result of 1 maps back to values[0], "x".
        val result = transform.C(owner, index + range.b) as Int?
        return if (result != null) values[result - range.b] as String else null
    }

    override fun D(menu: p.l): Boolean {
        val presenter = target as q.j_2
        // The presenter's own root menu is never opened this way.
        if (menu === presenter.c) {
            return false
        }
        // Only sub-menus carrying an item are opened.
        (menu as p.D_2).A!!
        val callback = presenter.e
        return callback?.D(menu) ?: false
    }

    override fun a() {
        (target as nh.b_2).f()
    }

    override fun b(ex: Throwable) {
        (target as nh.b_2).b(ex)
    }

    override fun c(menu: p.l, allMenusAreClosing: Boolean) {
        if (menu is p.D_2) {
            // For a sub-menu, the item's owning menu is called with false before the callback is
            // notified.
            menu.z.k().c(false)
        }
        val callback = (target as q.j_2).e
        callback?.c(menu, allMenusAreClosing)
    }

    override fun d(): String {
        return (target as k5.c_2).d()
    }

    override fun e(menu: p.l, item: p.n_2) {
        (target as p.f_2).f.removeCallbacksAndMessages(menu)
    }

    override fun f() {
        // Always throws for this adapter.
        throw i5.a_2("This should not be called during deserialization.")
    }

    override fun g(): Int {
        return (target as k5.c_2).g()
    }

    override fun h(item: () -> Any?) {
        // The lambda is wrapped in r5.f_2 before being handed to the target.
        val wrapped = r5.f_2(item)
        (target as nh.b_2).e(wrapped)
    }

    override fun i(value: Any, key: String) {
        (target as nh.b_2).c(value, key)
    }

    override fun j(request: V4.z_2, context: V4.a_2): Any? {
        // Kind 0 reads from f4.b_2 and kind 9 resolves through l4.e_2. Every other kind takes the
        // last branch and casts target to s3.f_2.
        when (kind) {
            0 -> {
                val operation = H7.b_2.C(request.a, E4.o_2.a) as String
                val options = (target as f4.b_2).G
                // Looks up the operation name as a key and falls back to options.c when there is
                // no entry.
                val found = (options.b as Map<*, *>)[operation]
                return (found ?: options.c) as List<*>
            }
            9 -> {
                val builder = f3.e_2(28, false)
                builder.c = H7.b_2.C(request.a, E4.o_2.a) as String
                val signingAttributes = k4.i_2.F(request.b as W4.b_2)
                val defaults = O4.c_2.a
                val attributes = request.a
                // The scope combines the request attributes, the signing attributes taken from
                // request.b and the O4.c_2.a defaults.
                val scope = V4.B_2(attributes, signingAttributes, defaults)
                val config = target as l4.e_2
                builder.b = o4.S0_2.a(config, scope)
                val parameters = m4.c_2(builder)
                val resolver = config.P
                return resolver.a(parameters, context)
            }
            else -> {
                val operation = H7.b_2.C(request.a, E4.o_2.a) as String
                val options = (target as s3.f_2).G
                val found = (options.b as Map<*, *>)[operation]
                return (found ?: options.c) as List<*>
            }
        }
    }

    override fun k(): L4.j_2 {
        return (target as k5.c_2).k()
    }

    override suspend fun l(request: O4.j_2) {
        val sessionCredentials = request.b as? x4.e_2
        // An identity that is not an x4.e_2, or has no c value, stops the call before anything is
        // signed.
        val sessionToken = (sessionCredentials as x4.f_2?)?.c
            ?: throw IllegalStateException("No session token found on identity, required for S3 Express")
        val httpRequest = request.a
        k4.i_2.E(httpRequest, "X-Amz-S3session-Token", sessionToken)
        val attributes = H7.b_2.b0(request.c)
        // Copies the request attributes and sets y4.g_2.m to true in the copy, so request.c itself
        // is not modified.
        attributes.c(y4.g_2.m, true)
        val identity = request.b
        // After the target signs this rebuilt request, the "X-Amz-Security-Token" key is removed
        // from request.a.c.a_3.
        val signingRequest = O4.j_2(httpRequest, identity, attributes)
        (target as A1.b_2).l(signingRequest)
        (request.a.c.a_3 as MutableMap<*, *>).remove("X-Amz-Security-Token")
    }

    /**
     * Interface methods with empty bodies, such as this one, do nothing for every kind.
     */
    override fun m() {}

    override fun n(name: ub.g_2, value: zb.f_2) {}

    override fun o(): Int? {
        return null
    }

    override fun p(menu: p.l, item: MenuItem): Boolean {
        (target as Toolbar).i0
        return false
    }

    override fun q(name: ub.g_2): nb.o_2? {
        // An ob.d_2 is returned only for a name whose b() is "b"; every other name gets null.
        if ("b" == name.b()) {
            return ob.d_2(this, 2)
        }
        return null
    }

    override fun r(id: ub.b_2, name: ub.g_2): nb.n_2? {
        return null
    }

    override fun s(state: Int) {}

    override fun t(name: ub.g_2, id: ub.b_2, entry: ub.g_2) {}

    override fun u(): Boolean {
        return (target as k5.c_2).u()
    }

    override fun v(name: ub.g_2, value: Any?) {}

    override fun w(format: w5.B_2): w5.e_2 {
        return (target as k5.c_2).w(format)
    }

    override fun x(position: Int) {}

    override fun y(): Long {
        return (target as k5.c_2).y()
    }

    override fun z(menu: p.l, item: p.n_2) {
        val popup = target as p.f_2
        val handler = popup.f
        // Cancels every pending action, whatever its token, before scheduling a new one.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.y
        val size = infos.size
        var index = 0
        // Finds the menu's position in popup.y by identity; index becomes -1 when no entry holds
        // it.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as p.e_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Advances to the entry after the matched menu; nextInfo is null when the matched menu is
        // the last one.
        index++
        // Schedules the hover action for the following menu level.
        val nextInfo = if (index < infos.size) infos[index] as p.e_2 else null
        val action = O6.z0_2(this, nextInfo, item, menu, 9)
        // Fires 200 ms from now. Passing menu as the token lets e cancel this action for that menu
        // alone.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.f.postAtTime(action, menu, uptime)
    }
}
