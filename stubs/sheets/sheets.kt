// Stand-in for accompanist navigation-material under invented names (sheets.BottomSheetNavigator): sheet destinations show over the screen.
package sheets

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

class BottomSheetNavigator(val sheetState: ModalBottomSheetState) : navcore.Navigator, x2.Q_2

/** bottomSheet(route) { entry -> }: a destination the nav host shows as a sheet over the screen below it. */
fun NavGraphBuilder.bottomSheet(route: String, arguments: List<Any?> = emptyList(),
    content: androidx.compose.foundation.layout.ColumnScope.(NavBackStackEntry) -> Unit) = add(route, "sheet", arguments, content)
