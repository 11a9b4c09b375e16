/*
 * Sends each analytics event to every tracker in the set, logging its name through that tracker's
 * Firebase Analytics. Events declared as objects get an empty bundle; all others get a bundle
 * built from their params.
 */
package app.analytics

import androidx.core.os.bundleOf
import kz.torvelin.fitjournal.common.analytics.domain.model.SimpleAnalyticsEvent
import trackers.TrackerSet

class AnalyticsEventForwarder(
    val trackers: TrackerSet
) {
    fun logEvent(event: SimpleAnalyticsEvent) {
        for (tracker in trackers) {
            val analytics = tracker.firebaseAnalytics
            // Events declared as objects are logged without parameters.
            if (event::class.objectInstance != null) {
                analytics.logEvent(event.name, bundleOf())
                continue
            }
            analytics.logEvent(event.name, bundleOf(*event.params.toList().toTypedArray()))
        }
    }
}
