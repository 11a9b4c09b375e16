/*
 * Supplies one shared composable row body that shows the measurements goal string, for use as the
 * content of a dropdown menu item.
 */
package app.photos.measurement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.torvelin.fitjournal.R

object DropdownMenuItemLambda {
    /**
     * Because this belongs to an object, the lambda is created once and every caller gets the same
     * instance.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.measurements_goal))
    }
}
