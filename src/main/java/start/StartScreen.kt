package start

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.rememberNavController
import app.ui.NavigationFlowCollector
import kotlinx.coroutines.CoroutineScope
import app.ui.DispatchFunction1
import navhost.NavHostKt
import navigation.NavigationManager

/** StartActivity's screen: the "auth" nav host, whose controller the navigation manager drives. */
object StartScreen {
    @JvmStatic
    fun show(navigationManager: NavigationManager, composer: a0.m_2, changed: Int) {
        val navController = rememberNavController()
        navigationManager.bindController(navController)
        // The view models' navigation commands reach the current nav controller.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(navigationManager, NavigationFlowCollector(navigationManager, null) as suspend CoroutineScope.() -> Unit)
        NavHostKt.NavHost(navController, "auth", null, null, null, null, null, null, DispatchFunction1(0), composer, 0, 6)
    }
}
