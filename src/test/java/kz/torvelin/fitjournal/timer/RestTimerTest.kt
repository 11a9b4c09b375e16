package kz.torvelin.fitjournal.timer

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.activity.MainActivity
import kz.torvelin.fitjournal.feature.workouttimer.data.receiver.WorkoutTimerBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
class RestTimerTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The broadcast the timer's alarm sends (request code 1001) posts the notification that opens MainActivity. */
    @Test
    fun timerBroadcastPostsTheNotification() {
        val intent = Intent(app, WorkoutTimerBroadcastReceiver::class.java)
        PendingIntent.getBroadcast(app, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE).send()
        ShadowLooper.idleMainLooper()

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(100)
        assertEquals("workout_timer_channel", posted.channelId)
        assertEquals("Rest is over", shadowOf(posted).contentTitle)
        assertEquals("Time for your next set", shadowOf(posted).contentText)
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
