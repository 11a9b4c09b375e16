/*
 * Maps the two diary_graph destinations to screens: each enum constant is itself the destination's
 * content lambda, with LIST drawing the diary list and ENTRY the diary details. Both screens
 * collect their view model's state flow, show a spinner until it holds the loaded type, and send
 * taps back as events or intents. Their view models come from hiltViewModel, which in a navigation
 * host is scoped to the back stack entry.
 */
package diaryui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.diary2.CreateDiary
import app.diary2.CreateDiaryButton
import app.diary2.DiaryActionHandler
import app.diary2.DiaryListLoaded
import app.diary2.DiaryViewModel
import app.diary2.NavigateBack
import app.diary2.RefreshDiaries
import app.diaryitem.DiaryItem
import diary.details.DiaryDetailsViewModel
import diary.details.DiaryIssueRef
import diary.details.PageLoaded
import diary.details.SaveDiary
import kz.torvelin.fitjournal.R

/** The contents of diary_graph's destinations: the diary list and the diary details. */
enum class DiaryContents : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    LIST, ENTRY;

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) =
        if (this == LIST) DiaryListScreen() else DiaryDetailsScreen()
}

/** The user's diaries, loaded on entry; the selected one is checked. */
@Composable
fun DiaryListScreen(viewModel: DiaryViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.onEvent(RefreshDiaries) }
    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.diaries)) },
            navigationIcon = {
                IconButton(onClick = { viewModel.onEvent(NavigateBack) }) {
                    Icon(Icons.Default.ArrowBack, stringResource(R.string.diary_back))
                }
            },
        )
        // Any state other than DiaryListLoaded, such as one still loading, shows the spinner in
        // place of the list.
        val loaded = state as? DiaryListLoaded
        if (loaded == null) {
            CircularProgressIndicator()
        } else {
            LazyColumn {
                // Keying rows by diary id keeps each row's state with its diary when the list
                // changes; two items with the same id would make LazyColumn throw.
                items(loaded.items, key = { it.id }) { DiaryRow(it, viewModel) }
            }
        }
        // The create button stays visible while the list is still loading.
        Button(onClick = { viewModel.onEvent(CreateDiary) }, content = CreateDiaryButton)
    }
}

/** A tap on the diary selects it; a diary other than the personal one can be edited and deleted. */
@Composable
private fun DiaryRow(item: DiaryItem, viewModel: DiaryViewModel) {
    val diary = item.diary
    Row {
        // A new DiaryActionHandler is built on each tap and called with the row's diary: kind 0
        // for the row, 1 for Edit and 2 for Delete.
        Row(Modifier.clickable { DiaryActionHandler(viewModel, 0)(diary) }) {
            // A null onCheckedChange leaves the checkbox display-only, so taps reach the row's
            // clickable instead.
            Checkbox(item.isSelected, null)
            // The personal diary shows a fixed localized title rather than its stored name.
            Text(if (diary.isPersonal) stringResource(R.string.personal_diary) else diary.diaryName)
        }
        if (!diary.isPersonal) {
            TextButton(onClick = { DiaryActionHandler(viewModel, 1)(diary) }) { Text(stringResource(R.string.diary_edit)) }
            TextButton(onClick = { DiaryActionHandler(viewModel, 2)(diary) }) { Text(stringResource(R.string.diary_delete)) }
        }
    }
}

/** The name and comment of a new diary, or of the diary the route names; Save keeps them. */
@Composable
fun DiaryDetailsScreen(viewModel: DiaryDetailsViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.diary_details)) },
            navigationIcon = {
                IconButton(onClick = { viewModel.handleIntent(DiaryIssueRef) }) {
                    Icon(Icons.Default.ArrowBack, stringResource(R.string.diary_back))
                }
            },
        )
        val page = state as? PageLoaded
        if (page == null) {
            CircularProgressIndicator()
        } else {
            // Keyed on the loaded values, so when the view model delivers a different name or
            // comment the fields reset to it and drop unsaved typing; a null value, as for a new
            // diary, starts the field empty.
            var name by remember(page.diaryName) { mutableStateOf(page.diaryName.orEmpty()) }
            var comment by remember(page.diaryComment) { mutableStateOf(page.diaryComment.orEmpty()) }
            TextField(name, { name = it }, label = { Text(stringResource(R.string.diary_name)) })
            TextField(comment, { comment = it }, label = { Text(stringResource(R.string.diary_comment)) })
            // Save sends the fields as typed, untrimmed, with an empty comment as an empty string,
            // and is disabled while page.isLoading is true.
            Button(onClick = { viewModel.handleIntent(SaveDiary(name, comment)) }, enabled = !page.isLoading) {
                Text(stringResource(R.string.diary_save))
            }
        }
    }
}
