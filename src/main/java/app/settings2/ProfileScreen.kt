package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import kz.torvelin.fitjournal.R

/** profile: the user's name, the selected diary and the diary count, with the name's edit dialog. */
@Composable
fun ProfileScreen(viewModel: SettingsViewModel) {
    val state by viewModel.state.collectAsState()
    val effect by viewModel.uiState.collectAsState(initial = null)
    LaunchedEffect(Unit) { viewModel.onEvent(LoadUsersEvent) }
    Column {
        when (val profile = state) {
            is ProfileLoaded -> {
                Text(profile.user.name)
                Text(stringResource(R.string.profile_selected_diary, profile.selectedDiary.diaryName))
                Text(stringResource(R.string.profile_diary_count, profile.diaryCount))
                TextButton(onClick = { viewModel.onEvent(EditProfileClickedEvent) }) { Text(stringResource(R.string.profile_edit_name)) }
                TextButton(onClick = { viewModel.onEvent(NavigateDiaryListEvent) }) { Text(stringResource(R.string.profile_diaries)) }
                TextButton(onClick = { viewModel.onEvent(NavigateMeasurementListEvent) }) { Text(stringResource(R.string.profile_measurements)) }
                TextButton(onClick = { viewModel.onEvent(RefreshEvent) }) { Text(stringResource(R.string.profile_relogin)) }
            }
            else -> CircularProgressIndicator()
        }
    }
    (effect as? ShowEditProfileDialog)?.let { EditProfileDialog(it, viewModel) }
}

/** The name field; OK renames only a name of at least 2 characters once trimmed (ActionCallback kind 21's rule). */
@Composable
fun EditProfileDialog(effect: ShowEditProfileDialog, viewModel: SettingsViewModel) {
    var name by remember { mutableStateOf(effect.user.name) }
    AlertDialog(
        onDismissRequest = { viewModel.onEvent(DismissDialogEvent) },
        title = { Text(stringResource(R.string.profile_edit_name)) },
        text = { TextField(name, { name = it }, enabled = !effect.isLoading, label = { Text(stringResource(R.string.profile_name)) }) },
        dismissButton = {
            TextButton(onClick = { viewModel.onEvent(DismissDialogEvent) }) { TextButtonContent.secondLabel(this, currentComposer, 0) }
        },
        confirmButton = {
            TextButton(onClick = {
                val username = name.trim()
                if (username.isNotEmpty() && username.length >= 2) viewModel.onEvent(UpdateUsername(username))
            }, enabled = !effect.isLoading) { TextButtonContent.firstLabelEmphasized(this, currentComposer, 0) }
        },
    )
}
