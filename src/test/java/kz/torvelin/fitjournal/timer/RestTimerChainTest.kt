/*
 * Follows the rest timer through the UI, the session timer, its stored state and the system alarm.
 * A timer started on the workout timer screen keeps counting in a new MainActivity, stores its
 * configuration, schedules a wall-clock alarm, and posts a notification when that alarm fires. The
 * other tests write a timer end time straight into the settings DataStore and check what a
 * SessionTimer from the component makes of it. After each test the application scope is cancelled,
 * so countdowns do not run into the next test. await polls for at most five seconds while pumping
 * the main looper.
 */
package kz.torvelin.fitjournal.timer

import kz.torvelin.fitjournal.subscribe
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.compose.ui.platform.ScreenDriver
import app.session.SessionTimer
import app.session.ui.SessionTick
import app.settings.SettingsStore
import app.timer.TimerConfigRepository
import app.timer.TimerState
import app.timer.model.TimerConfig
import di.AppComponentImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import diary.Diary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(AppTestRunner::class)
class RestTimerChainTest {
    private val app = RuntimeEnvironment.getApplication() as FitJournalApplication
    private val component = app.generatedComponent() as AppComponentImpl
    /**
     * Shadow of the system alarm manager, used to inspect the scheduled alarm and fire it.
     */
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @After
    fun stopCountdowns() = component.applicationScopeProvider.get().cancel()

    @Test
    fun startedTimerRunsAndItsAlarmPostsTheNotification() = runBlocking {
        // A signed-in user: MainActivity's gate clears the stores of a logged-out one.
        component.userManagerProvider.get().saveUser(User("u1", "f", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
        component.userManagerProvider.get().saveDiary(Diary("d1", "Personal diary", null, true))
        subscribe()
        // The timer's state is polled below to see that the countdown started from the UI is
        // running.
        val timer = component.sessionTimerProvider.get()
        // Wall-clock start taken before the click; it is the lower bound for the alarm's trigger
        // time.
        val start = System.currentTimeMillis()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenDriver.click("Menu")
        ScreenDriver.click("Workout history")
        component.composeNavigatorProvider.get().navigate("workout_timer") // the workout day's timer button
        ScreenDriver.settle()
        // A duration of 90 s with auto-start on must later read back as TimerConfig(90, true).
        ScreenDriver.type("Duration, seconds", "90")
        ScreenDriver.click("Auto-start next timer")
        ScreenDriver.click("Start")
        // A tick at or below 90 s shows the countdown has started.
        awaitState(timer) { it is SessionTick && it.seconds <= 90 }
        // A new start of the app shows the time left on the timer.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ScreenDriver.click("Menu")
        ScreenDriver.click("Workout history")
        component.composeNavigatorProvider.get().navigate("workout_timer")
        ScreenDriver.settle()
        // Up to two seconds may have passed since the start, so 90, 89 or 88 is accepted.
        assertTrue(ScreenDriver.outline(), Regex("Text \"(90|89|88) s\"").containsMatchIn(ScreenDriver.outline()))
        assertEquals(TimerConfig(90, true), TimerConfigRepository(component.dataStoreManagerProvider.get()).getTimerConfig())

        // The alarm is set for the end (wall clock); Robolectric fires it as the alarm manager would.
        await { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // The trigger must fall between 90 s after the start and 90 s after now. For example, when
        // checked 1.5 s after the start, the window is 90 000 to 91 500 ms.
        assertTrue(alarm.triggerAtTime - start in 90_000..System.currentTimeMillis() - start + 90_000)
        // The alarm is fired through the shadow, and the main looper then runs so the receiver can
        // post the notification.
        alarms.fireAlarm(alarm)
        ShadowLooper.idleMainLooper()

        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(100)
        assertEquals("Rest is over", shadowOf(posted).contentTitle)
        assertEquals("Time for your next set", shadowOf(posted).contentText)
        // The notification's content intent opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun restartedAppResumesWithTheWholeSecondsLeft() = runBlocking {
        // The end is 42.9 s ahead and the state shows whole seconds rounded down, so it reads 42
        // once a little time has passed.
        storeLastEnd(System.currentTimeMillis() + 42_900)
        val timer = component.sessionTimerProvider.get()
        awaitState(timer) { it is SessionTick && it.seconds == 42 }
    }

    @Test
    fun expiredTimerShowsTheConfiguredDuration() = runBlocking {
        TimerConfigRepository(component.dataStoreManagerProvider.get()).saveTimerConfig(TimerConfig(75, false))
        // The end passed a second ago, so the timer does not resume: the state shows the saved 75
        // s duration, with no countdown job and no alarm.
        storeLastEnd(System.currentTimeMillis() - 1_000)
        val timer = component.sessionTimerProvider.get()
        awaitState(timer) { it !is SessionTick && it.seconds == 75 }
        assertNull(timer.countdownJob)
        assertNull(alarms.peekNextScheduledAlarm())
    }

    private suspend fun storeLastEnd(millis: Long) {
        val store = component.dataStoreManagerProvider.get() as SettingsStore
        // The end is stored as a wall-clock millisecond time, on the same clock as
        // System.currentTimeMillis used by the callers.
        with(store) { store.context.settingsStore }.edit { it[longPreferencesKey("timer_last_end")] = millis }
    }

    private fun awaitState(timer: SessionTimer, test: (TimerState) -> Boolean) =
        await { test(timer.state.value) }.also { assertEquals(true, test(timer.state.value)) }

    private fun await(condition: () -> Boolean) {
        // The deadline is five seconds ahead on the monotonic clock.
        val end = System.nanoTime() + 5_000_000_000
        // Each pass sleeps 20 ms and runs the main looper, so state updates posted from other
        // threads are applied.
        while (!condition() && System.nanoTime() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }
}
