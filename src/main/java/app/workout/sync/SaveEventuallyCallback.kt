package app.workout.sync

import com.parse.ParseException
import com.parse.SaveCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject

class SaveEventuallyCallback(
    val record: B4WorkoutRecordObject,
    val callback: Ref.ObjectRef<*>,
    val scope: ProducerScope<*>,
) : SaveCallback {
    /**
     * Success queues the record via saveEventually with the Ref's current callback; failure closes
     * the scope with the error.
     */
    override fun done(e: ParseException?) {
        if (e == null) {
            record.saveEventually(callback.element as SaveCallback?)
        } else {
            scope.close(e)
        }
    }
}
