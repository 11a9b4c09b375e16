package app.workout.sync

import com.parse.ParseException
import com.parse.SaveCallback
import kotlinx.coroutines.channels.ProducerScope
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject

class SaveEventuallyCallback(
    val record: B4WorkoutRecordObject,
    val callback: SaveCallback?,
    val scope: ProducerScope<*>,
) : SaveCallback {
    /**
     * Success queues the record via saveEventually with the callback; failure closes
     * the scope with the error.
     */
    override fun done(e: ParseException?) {
        if (e == null) {
            record.saveEventually(callback)
        } else {
            scope.close(e)
        }
    }
}
