package home.notes

import app.history.PrimaryPolicy
import app.language.workoutDays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * forceLoad reaches only the entries source; the block collects until its scope is cancelled.
 */
fun PinnedNotesRepository.pinnedNotesStateJob(
  forceLoad: Boolean
): suspend CoroutineScope.() -> Unit = {
  val userId = userManager.userId()
  // A day's records make one workout, as in the workout history.
  val recentEntries = dispatchWrapper.getEntriesForPeriod(userId, userManager.getDiaryId(), PrimaryPolicy.INSTANCE, forceLoad)
    .map { records -> records.workoutDays() }
  val pinnedNotes = notesSource.observeNotesForUser(userId).map { notes -> notes.filter { it.isPinned } }
  val accounts = prefsStore.accounts()
  val diaries = modeHandler.fetchData()

  // Rebuilds the home items whenever one of the sources emits.
  combine(
    recentEntries,
    pinnedNotes,
    accounts,
    diaries
  ) { entries, notes, accountList, diaryList ->
    pinnedNotesLoadJob(
      recentEntries = entries,
      pinnedNotes = notes,
      accounts = accountList,
      diaries = diaryList
    )
  }.collect {
    // combine emits nothing until all four sources have emitted once; each new list replaces the
    // last.
    stateFlow.emit(it)
  }
}
