package app.session

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kz.torvelin.fitjournal.feature.workouttimer.data.receiver.WorkoutTimerBroadcastReceiver

/** The rest timer's alarm: the steps of MultiHandler kind 11 (app/dispatch/MultiHandler.kt, pending as a whole). */
class TimerScheduler(private val context: Context, private val alarmManager: AlarmManager, notificationManager: NotificationManager) {
    init {
        val channel = NotificationChannel("workout_timer_channel", "Timer", 4)
        channel.description = "Timer notifications"
        notificationManager.createNotificationChannel(channel)
    }

    fun scheduleTimer(seconds: Long) {
        val alarm = PendingIntent.getBroadcast(context, 1001, Intent(context, WorkoutTimerBroadcastReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(alarm)
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, seconds * 1000 + System.currentTimeMillis(), alarm)
    }
}
