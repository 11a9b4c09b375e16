/*
 * Holds composable lambdas that a navigation graph can register as destination content. The first
 * three draw full screens inside an AnimatedContentScope, and the rest draw sheet bodies inside a
 * ColumnScope. Each lambda ignores the NavBackStackEntry it receives and draws one fixed
 * composable, so no route arguments reach these screens.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.pages.PageScreen
import app.pages.PageSheet
import app.panels.PanelSheet
import app.screens.ActionsSheet
import app.screens.DetailScreen
import app.screens.OverviewScreen
import app.screens.SheetContent
import app.sheets.OptionsSheet

internal val overviewDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    OverviewScreen()
}

internal val detailDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DetailScreen()
}

internal val pageDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PageScreen()
}

internal val optionsSheetDestination: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    OptionsSheet()
}

internal val pageSheetDestination: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    PageSheet()
}

internal val panelSheetDestination: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    PanelSheet()
}

internal val actionsSheetDestination: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    ActionsSheet()
}

/**
 * The height is read from the current configuration during composition, so on an 800 dp tall
 * screen the box is 800 dp high, and a configuration change such as rotation resizes it on
 * recomposition.
 */
internal val fullHeightSheetDestination: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    // Sheet body as tall as the screen
    Box(Modifier.fillMaxWidth().height(LocalConfiguration.current.screenHeightDp.dp)) {
        SheetContent(true)
    }
}
