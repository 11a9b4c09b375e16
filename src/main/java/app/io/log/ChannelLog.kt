/*
 * Logs a snapshot's bytes as UTF-8 at debug level, after its name.
 */
package app.io.log

import android.util.Log
import app.io.snapshot.ChannelSnapshot

object ChannelLog {
    fun record(name: String?, snapshot: ChannelSnapshot) {
        Log.d("ChannelLog", "$name: ${snapshot.bytes.utf8()}")
    }
}
