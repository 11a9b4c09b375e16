/*
 * Composes StartActivity's screen: SplashPage shows the launcher icon for one second, then either
 * opens the main activity for a logged-in user or switches to the start screen. The start screen
 * uses the same two-level lambda as MainActivityContent: variant 1 wraps variant 0 in
 * AppTheme.apply, and variant 0 shows StartScreen with the activity's navigation manager.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import di.AppComponent
import kotlinx.coroutines.delay
import kz.torvelin.fitjournal.R
import kz.torvelin.fitjournal.activity.StartActivity
import start.StartScreen
import theme.AppTheme

class StartActivityContent(val activity: StartActivity, val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(obj1: Any?, obj2: Any?): Any? {
        when (this.variant) {
            0 -> {
                val composer = obj1 as a0.m_2
                if (((obj2 as Number).toInt() and 3) == 2 && (composer as a0.q_2).y()) {
                    (composer as a0.q_2).L()
                } else {
                    val navigationManager = activity.navigationManager
                    StartScreen.show(navigationManager, composer, 8)
                }
                return Unit
            }
            else -> {
                val composer = obj1 as a0.m_2
                if (((obj2 as Number).toInt() and 3) == 2 && (composer as a0.q_2).y()) {
                    (composer as a0.q_2).L()
                } else {
                    AppTheme.apply(false, i0.c_2.c(-1908932117, composer, StartActivityContent(activity, 0)), composer, 48)
                }
                return Unit
            }
        }
    }
}

/**
 * StartActivity's content: the splash, then the main screen for a logged-in user, else the start
 * screen in the app theme.
 */
@Composable
fun SplashPage(activity: StartActivity) {
    val splash = remember { mutableStateOf(true) }
    // remember keeps splash across recompositions, and LaunchedEffect(Unit) starts its block once
    // when SplashPage enters composition, so the delay and login check do not rerun on
    // recomposition.
    LaunchedEffect(Unit) {
        delay(1000)
        // A user whose profile and diary are stored goes straight on to the main screen.
        val component = (activity.generatedComponent() as AppComponent).appComponentImpl
        // The logged-in path never clears splash, so the icon stays shown until the new task
        // launched with CLEAR_TASK replaces this activity.
        if (component.userManagerProvider.get().isLoggedIn()) component.appEnvironmentProvider.get().openMainActivity()
        else splash.value = false
    }
    if (splash.value) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Image(painterResource(R.drawable.ic_launcher_round), stringResource(R.string.app_name))
        }
    } else {
        // Flag 0 has low bits 0, so variant 1 does not take its L() path on this call.
        StartActivityContent(activity, 1).invoke(currentComposer, 0)
    }
}
