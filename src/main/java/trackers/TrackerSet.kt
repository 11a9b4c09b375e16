package trackers

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics trackers an event is sent to.
 */
class TrackerSet(trackers: Set<Tracker>) : Iterable<TrackerSet.Tracker> by trackers {
    class Tracker(val firebaseAnalytics: FirebaseAnalytics)
}
