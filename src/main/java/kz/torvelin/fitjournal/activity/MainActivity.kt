/*
 * Main screen activity. An ActivityInitializer registered at construction supplies the injected
 * services and navigation state, and view models come from a factory over the app component.
 * onCreate turns on edge-to-edge drawing, runs super.onCreate, sets the theme and then composes
 * MainActivityContent. Anything that reads the lateinit fields must run after super.onCreate.
 */
package kz.torvelin.fitjournal.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import app.navigation2.NavControllerStack
import builders.ViewModelGraphBuilder
import app.ui.ActivityInitializer
import app.ui.MainActivityContent
import compat.EdgeToEdgeApi29
import dagger.hilt.android.AndroidEntryPoint
import di.AppComponent
import di.AppComponentImpl
import hilt.viewmodel.ViewModelFactory
import javax.inject.Inject
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.R
import menu.MenuManager
import service.AppService
import sync.SyncInteractor

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    @Inject
    lateinit var appService: AppService

    @Inject
    lateinit var menuManager: MenuManager

    lateinit var extraText: String

    @JvmField
    var injected = false

    lateinit var navigationManager: NavControllerStack

    lateinit var appVersion: String

    init {
        addOnContextAvailableListener(ActivityInitializer(this, 0))
    }

    /**
     * Wraps the application's component in an AppComponent; the casts throw ClassCastException if
     * the application is not a FitJournalApplication or its component is not an AppComponentImpl.
     */
    fun generatedComponent(): Any =
        AppComponent((application as FitJournalApplication).generatedComponent() as AppComponentImpl)

    /** View models of this activity and its screens come from the app's view-model component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory(ViewModelGraphBuilder(this), 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Picks the implementation that fits the running API level.
        val enableEdgeToEdgeDelegate =
            if (Build.VERSION.SDK_INT >= 31) {
                EdgeToEdgeApi29(this)
            } else {
                SyncInteractor(this, 20)
            }
        // The chosen delegate's enable runs first, then the library enableEdgeToEdge call runs
        // after it.
        enableEdgeToEdgeDelegate.enable()
        enableEdgeToEdge()

        // ActivityInitializer fills navigationManager, menuManager and appVersion inside
        // super.onCreate, so nothing above this line may touch them.
        super.onCreate(savedInstanceState)
        // Set after super.onCreate and before setContent, so setContent runs with this theme
        // already applied to the activity.
        setTheme(R.style.Theme_AppCompat_Empty)

        setContent {
            MainActivityContent(this@MainActivity)
        }
    }


    companion object {

        internal const val DEFAULT_CODE = 0

    }
}
