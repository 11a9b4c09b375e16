package app.crash.tasks

import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * Fetches the crash reporting settings for [owner]. The settings server can't be reached from
 * here, so no settings arrive and the cached ones stay in force.
 */
class SettingsFetchTask(val owner: Any, val kind: Int) : Callable<JSONObject?> {
    override fun call(): JSONObject? = null
}
