/*
 * Compose row content for an add-note control: draws the add drawable as a white icon, with "Add
 * note" as its content description.
 */
package notes.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import kz.torvelin.fitjournal.R

val AddNoteButton: @Composable RowScope.() -> Unit = {
    Icon(
        painterResource(R.drawable.baseline_add_24),
        "Add note",
        tint = Color.White,
    )
}
