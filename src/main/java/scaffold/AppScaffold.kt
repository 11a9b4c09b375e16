package scaffold

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop
import androidx.compose.ui.res.stringResource
import destinations.NavItem
import menu.MenuManager
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scaffoldconfig.ScaffoldConfig

/**
 * MainActivity's scaffold: the side menu with the app's destinations and its version, around the
 * content of the selected destination. [content] is called with the selected NavItem.
 */
object AppScaffold {
    /** The menu's order. */
    private val items = listOf(
        NavItem.HOME, NavItem.WORKOUT_HISTORY, NavItem.MEASUREMENTS, NavItem.EXERCISES, NavItem.NOTEBOOK,
        NavItem.CALCULATOR, NavItem.SETTINGS,
    )

    /** A screen's own scaffold, around [content], with the bars its [config] asks for. */
    @Composable
    operator fun invoke(modifier: Modifier, config: ScaffoldConfig, scaffoldState: ScaffoldState, content: @Composable () -> Unit) {
        Scaffold(modifier = modifier, scaffoldState = scaffoldState) { content() }
    }

    @JvmStatic
    @Composable
    fun show(menuManager: MenuManager, systemUiController: V5.a_2, appVersion: String, enabled: Boolean, content: i0.b_2,
        composer: a0.m_2, changed: Int) {
        val selected = remember { mutableIntStateOf(0) }
        // Counts the menu's choices: each one, the current entry's too, shows its entry's start screen.
        val choices = remember { mutableIntStateOf(0) }
        val isOpen by menuManager.isOpen.collectAsState()
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        LaunchedEffect(isOpen) {
            if (isOpen) drawerState.open() else drawerState.close()
        }
        LaunchedEffect(drawerState) {
            snapshotFlow { drawerState.currentValue }.drop(1).collect {
                if (it == DrawerValue.Closed && menuManager.isOpen.value) menuManager.close()
            }
        }
        // The open menu takes the back press and closes, as a drawer sheet that handles back does.
        BackHandler(isOpen) { menuManager.close() }
        ModalNavigationDrawer(
            drawerState = drawerState,
            gesturesEnabled = enabled,
            drawerContent = {
                ModalDrawerSheet {
                    items.forEachIndexed { index, item ->
                        NavigationDrawerItem(
                            label = { Text(stringResource(item.title)) },
                            selected = index == selected.intValue,
                            onClick = {
                                selected.intValue = index
                                choices.intValue++
                                menuManager.close()
                            },
                        )
                    }
                    Text(appVersion)
                }
            },
        ) {
            Column {
                key(choices.intValue) { content.invoke(items[selected.intValue], composer, 0) }
            }
        }
    }
}
