/*
 * Posts a workout-timer notification each time a broadcast arrives. It takes a NotificationManager
 * from the application's generated component, builds a tap intent that opens MainActivity, and
 * posts a high-priority notification on the workout_timer_channel channel with localized title and
 * message text.
 */
package kz.torvelin.fitjournal.feature.workouttimer.data.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import di.AppComponentImpl
import javax.inject.Inject
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.R
import kz.torvelin.fitjournal.activity.MainActivity

@AndroidEntryPoint
class WorkoutTimerBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var notificationManager: NotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        // Injection, as Hilt's generated receiver base does before onReceive runs.
        notificationManager = ((context.applicationContext as FitJournalApplication).generatedComponent() as AppComponentImpl)
            .notificationManagerProvider.get()
        // Request code 0 with the same MainActivity intent yields a matching PendingIntent on
        // every broadcast, and FLAG_IMMUTABLE keeps whoever fires it from altering the intent.
        val intent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        val title = context.getString(R.string.feature_workout_timer_receiver_title)
        val message = context.getString(R.string.feature_workout_timer_receiver_message)

        val notification = NotificationCompat.Builder(
            context,
            "workout_timer_channel",
        ).apply {
            setSmallIcon(R.drawable.ic_launcher_round)
            setContentTitle(title)
            setContentText(message)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setContentIntent(intent)
            // Tapping the notification opens MainActivity and also dismisses it.
            setAutoCancel(true)
        }.build()

        // With the fixed id 100, a new broadcast replaces any notification still shown instead of
        // adding a second one.
        notificationManager.notify(
            100,
            notification,
        )
    }
}
