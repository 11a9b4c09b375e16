/*
 * Launch activity that shows the SplashPage composable. It follows MainActivity's wiring: an
 * ActivityInitializer, constructed here with 1 instead of 0, is registered in init and fills the
 * injected fields during super.onCreate, and view models come from the same factory setup.
 */
package kz.torvelin.fitjournal.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import app.navigation2.NavControllerStack
import builders.ViewModelGraphBuilder
import app.ui.ActivityInitializer
import app.ui.SplashPage
import dagger.hilt.android.AndroidEntryPoint
import di.AppComponent
import di.AppComponentImpl
import hilt.viewmodel.ViewModelFactory
import javax.inject.Inject
import kz.torvelin.fitjournal.FitJournalApplication
import service.AppService

@AndroidEntryPoint
class StartActivity : ComponentActivity() {

    @Inject
    lateinit var appService: AppService

    @JvmField
    var injected = false

    lateinit var navigationManager: NavControllerStack

    init {
        addOnContextAvailableListener(ActivityInitializer(this, 1))
    }

    /**
     * Exposes the application's component as an AppComponent; both casts throw ClassCastException
     * when the application or its component has another type.
     */
    fun generatedComponent(): Any =
        AppComponent((application as FitJournalApplication).generatedComponent() as AppComponentImpl)

    /** View models of this activity and its screens come from the app's view-model component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory(ViewModelGraphBuilder(this), 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // ActivityInitializer injects navigationManager during super.onCreate; enableEdgeToEdge
        // above runs before it and must not use it.
        super.onCreate(savedInstanceState)

        // Content is set only after super.onCreate, so SplashPage runs after the injected fields
        // are filled.
        setContent {
            SplashPage(this@StartActivity)
        }
    }
}
