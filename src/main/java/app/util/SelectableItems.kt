package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import api.model.UnitSystem
import app.common.SelectableLine
import app.settings5.SettingsMeasurementItemViewState
import combinators.IntermediateFormat

object SelectableItems {
    /** A weight-system cell: the system's title, checked when selected; a click picks the system. */
    @JvmStatic
    @Composable
    fun SelectableItem(modifier: IntermediateFormat?, state: SettingsMeasurementItemViewState, onClick: (UnitSystem) -> Unit,
        composer: compose.Composer, changed: Int) {
        SelectableLine(stringResource(state.system.titleResId), state.selected) { onClick(state.system) }
    }
}
