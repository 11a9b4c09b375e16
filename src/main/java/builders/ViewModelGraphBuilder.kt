package builders

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.di.ApplicationGraph
import app.di.RetainedGraph
import hilt.viewmodel.RetainedGraphHolder
import hilt.viewmodel.ViewModelFactory
import kz.torvelin.fitjournal.FitJournalApplication

/**
 * Builds the view-model component of an activity: the application component and the activity's
 * retained component, plus the saved-state handle of the view model being created.
 */
class ViewModelGraphBuilder(activity: ComponentActivity) {
    @JvmField
    var applicationGraph: Any? = (activity.application as FitJournalApplication).generatedComponent() as ApplicationGraph

    @JvmField
    var retainedGraph: Any? =
        ViewModelProvider(activity, ViewModelFactory(activity, 1))[RetainedGraphHolder::class.java].retainedGraph

    @JvmField
    var savedStateHandle: SavedStateHandle? = null
}
