package home.notes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

fun PinnedNotesRepository.noteSaveJob(
  shouldSync: Boolean
): suspend CoroutineScope.() -> Unit = {
  val userId = userManager.userId()
  if (shouldSync) {
    // The user's notes are fetched from the backend into the local store.
    notesSource.syncNotesForUser(userId).collect {}
  }
}
