/*
 * Keeps the typed text in local state and passes it to the view model only when the button is
 * pressed. The view model then saves it and navigates up.
 */
package textentry

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import kz.torvelin.fitjournal.R

/** The comment of a workout exercise: typed, then saved. */
@Composable
fun TextEntryScreen(viewModel: TextEntryViewModel) {
    // The field starts empty and is not prefilled with any existing comment. Because plain
    // remember is used, the text is lost if the activity is recreated.
    var text by remember { mutableStateOf("") }
    Column {
        // Each keystroke replaces the whole text.
        TextField(text, { text = it }, label = { Text(stringResource(R.string.workout_comment_label)) })
        // Sends the current text, even when it is empty.
        Button(onClick = { viewModel.onEvent(SubmitText(text)) }) { Text(stringResource(R.string.workout_comment_save)) }
    }
}
