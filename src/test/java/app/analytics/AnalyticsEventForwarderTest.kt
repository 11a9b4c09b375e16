/*
 * Checks that the forwarder logs events to Firebase Analytics under snake_case names, with each
 * event's fields as parameters, by reading back what the analytics instance recorded.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.feature.auth.domain.event.SignUp
import kz.torvelin.fitjournal.home.domain.event.HomePage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import trackers.TrackerSet

@RunWith(AppTestRunner::class)
class AnalyticsEventForwarderTest {
    @Test
    fun eventsAreLoggedInSnakeCaseWithTheirFields() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val forwarder = AnalyticsEventForwarder(TrackerSet(setOf(TrackerSet.Tracker(analytics))))

        forwarder.logEvent(HomePage)
        forwarder.logEvent(SignUp("google"))

        // Events are read back by index, so this relies on them being recorded in the order they
        // were sent.
        val (homeName, homeParams) = analytics.loggedEvents[0]
        assertEquals("home_page", homeName)
        // An event with no fields still has a parameter bundle, only an empty one.
        assertTrue(homeParams!!.isEmpty)
        val (signUpName, signUpParams) = analytics.loggedEvents[1]
        assertEquals("sign_up", signUpName)
        assertEquals("google", signUpParams!!.getString("method"))
    }
}
