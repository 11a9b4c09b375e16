// Stand-in for accompanist navigation-material under an invented name (sheetcontrol.BottomSheetController): the navigator with its sheet state.
package sheetcontrol

import androidx.compose.material.ModalBottomSheetState
import sheets.BottomSheetNavigator

class BottomSheetController(val navigator: BottomSheetNavigator, val sheetState: ModalBottomSheetState)
