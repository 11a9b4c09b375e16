package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerCompat {
    /**
     * Creates a Handler whose messages are asynchronous: uses `Handler.createAsync` on API 28+,
     * otherwise the hidden async constructor, and falls back to a plain Handler when that
     * constructor is missing.
     *
     * @param looper the Looper that the Handler should execute on
     */
    @JvmStatic
    fun createAsync(looper: Looper): Handler {
        // On API 28+ the static createAsync is called reflectively, with a null receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Below API 28 the boolean async constructor may be absent, so lookup can fail.
            val asyncConstructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE
                )
            } catch (ex: NoSuchMethodException) {
                // Without the async constructor, fall back to a plain Handler.
                return Handler(looper)
            }
            // Null callback; true marks every posted message asynchronous.
            return asyncConstructor.newInstance(looper, null, true)
        }
    }

    @JvmField
    val initialState: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Runs once, on first access to this object.
     */
    init {
        // Wraps an async main-thread handler; any failure is ignored.
        runCatching {
            createAsync(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }
}
