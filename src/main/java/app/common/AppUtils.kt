package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import api.model.LengthUnit
import app.settings4.SettingsLengthCellState
import combinators.IntermediateFormat
import kz.torvelin.fitjournal.R

object AppUtils {
    /** A length-unit cell: the unit's title, checked when selected; a click picks the unit. */
    @JvmStatic
    @Composable
    fun SelectableRow(modifier: IntermediateFormat?, state: SettingsLengthCellState, onClick: (LengthUnit) -> Unit,
        composer: compose.Composer, changed: Int) {
        val title = if (state.system == LengthUnit.CENTIMETERS) R.string.units_centimeters else R.string.units_inches
        SelectableLine(stringResource(title), state.isSelected) { onClick(state.system) }
    }
}

/** A clickable line with its title and a check mark for the selected choice. */
@Composable
fun SelectableLine(title: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick)) {
        Text(title)
        Checkbox(selected, null)
    }
}
