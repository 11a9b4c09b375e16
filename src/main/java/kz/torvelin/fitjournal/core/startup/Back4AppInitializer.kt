/*
 * Registers eleven ParseObject subclasses with the Parse SDK, then initializes Parse with the
 * application id, client key and server URL read from string resources. All registrations come
 * before Parse.initialize. The empty dependency list means androidx.startup does not have to run
 * any other initializer first.
 */
package kz.torvelin.fitjournal.core.startup

import androidx.startup.Initializer
import android.content.Context
import com.parse.Parse
import com.parse.ParseObject
import kz.torvelin.fitjournal.R
import kz.torvelin.fitjournal.common.user.data.entity.B4UserObject
import kz.torvelin.fitjournal.feature.device.data.entity.B4DeviceObject
import kz.torvelin.fitjournal.feature.diary.data.entity.B4DiaryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import kz.torvelin.fitjournal.feature.measurements.data.entity.B4BodyMeasurementObject
import kz.torvelin.fitjournal.feature.notes.data.entity.B4NoteObject
import kz.torvelin.fitjournal.feature.subscription.data.entity.B4WorkaroundObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutExerciseObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutRecordObject
import kz.torvelin.fitjournal.workout.common.data.entity.B4WorkoutSetObject

class Back4AppInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Register your parse models
        ParseObject.registerSubclass(B4UserObject::class.java)
        ParseObject.registerSubclass(B4DiaryObject::class.java)

        // Registering a subclass lets Parse return that Kotlin type for its @ParseClassName class
        // instead of a plain ParseObject. For B4DeviceObject that class is "UserDevice".
        ParseObject.registerSubclass(B4DeviceObject::class.java)

        ParseObject.registerSubclass(B4CategoryObject::class.java)
        ParseObject.registerSubclass(B4ExerciseObject::class.java)

        // Workout records, workout exercises and workout sets are each registered separately, so
        // each is handled as its own Parse class.
        ParseObject.registerSubclass(B4WorkoutRecordObject::class.java)
        ParseObject.registerSubclass(B4WorkoutExerciseObject::class.java)
        ParseObject.registerSubclass(B4WorkoutSetObject::class.java)

        ParseObject.registerSubclass(B4NoteObject::class.java)
        ParseObject.registerSubclass(B4BodyMeasurementObject::class.java)
        ParseObject.registerSubclass(B4WorkaroundObject::class.java)

        // Parse is initialized only after every subclass above is registered, and the same context
        // supplies the builder and the three string resources.
        Parse.initialize(
            Parse.Configuration.Builder(context)
                .applicationId(context.getString(R.string.back4app_app_id))
                .clientKey(context.getString(R.string.back4app_client_key))
                .server(context.getString(R.string.back4app_server_url))
                .build(),
        )
    }

    /**
     * No other initializer needs to run before this one, so Parse can come up independently of the
     * dependency graph.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = arrayListOf()
}
