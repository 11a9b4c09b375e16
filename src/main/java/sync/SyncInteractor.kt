package sync

import androidx.activity.ComponentActivity
import compat.EdgeToEdgeApi29

/** Merged helper; kind 20 is the edge-to-edge set-up that MainActivity uses below API 31. */
class SyncInteractor(activity: ComponentActivity, val kind: Int) : EdgeToEdgeApi29(activity)
