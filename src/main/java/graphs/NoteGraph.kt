/*
 * Registers note_graph, with the notes list as its start and the note editor, whose route and
 * arguments come from NoteDetailsRoute.
 */
package graphs

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.feature.notes.NoteDetailsRoute
import app.feature.notes.NoteDetailsScreen
import notes.ui.NotesScreen

/** note_graph: the notebook (note_list) as its start, and the note editor (note_details[?note_id=]). */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.noteGraph() {
    navigation("note_list", "note_graph") {
        composable("note_list") { NotesScreen() }
        // The cast is unchecked, which the file-level Suppress covers, so the element type of the
        // arguments list isn't verified here.
        composable(NoteDetailsRoute.INSTANCE.route, NoteDetailsRoute.INSTANCE.arguments as List<NamedNavArgument>) { NoteDetailsScreen() }
    }
}
