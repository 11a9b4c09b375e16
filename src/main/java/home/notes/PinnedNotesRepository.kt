package home.notes

import androidx.credentials.playservices.controllers.BeginSignIn.a_2
import app.account.Account
import app.diary.DiariesItem
import app.entries.EntriesItem
import app.header.AccountHeaderItem
import app.section.SectionType
import home.header.HomeHeaderViewState
import app.dispatch2.MultiModeHandler
import app.sync.DiaryRepository
import app.user.UserManager2
import diary.Diary
import notes2.NoteRepository
import home.pinned.HomePinnedNotesViewState
import home.pinned.LogbookNotePostOutput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class PinnedNotesRepository(
  val userManager: UserManager2,
  val dispatchWrapper: DiaryRepository,
  val modeHandler: MultiModeHandler,
  val signInController: a_2,
  val notesSource: NoteRepository,
  val prefsStore: MultiModeHandler
) {
  /**
   * Starts as null so that stateHolder, which drops nulls, emits nothing before the first build.
   * Each build emits, an unchanged one too, so a pull's refreshing ends.
   */
  val stateFlow = MutableSharedFlow<Any?>(replay = 1).apply { tryEmit(null) }

  val stateHolder = stateFlow.filterNotNull()

  /**
   * Saves the account (after a sync when forced) and rebuilds the home items from their sources;
   * force reaches the entries source too. Returns when the caller's scope ends.
   */
  suspend fun refreshPinnedNotes(force: Boolean) = coroutineScope {
    launch(block = noteSaveJob(force))
    launch(block = pinnedNotesStateJob(force))
  }

  /**
   * Item order is fixed: header, analytics section, optional entries, signInController item,
   * optional diaries, optional pinned notes.
   */
  internal suspend fun buildItems(
    recentEntries: List<EntryFull>,
    pinnedNotes: List<LogbookNotePostOutput>,
    accounts: List<Account>,
    diaries: List<Diary>
  ): List<Any> {
    val items = ArrayList<Any>()
    // The account of the signed-in user; throws when it is not in the list.
    val account = accounts.first { it.id == userManager.accountId() }
    items.add(AccountHeaderItem(account))
    items.add(HomeHeaderViewState(SectionType.ANALYTICS))
    items.add(modeHandler.buildAnalytics(recentEntries, 42))
    // The analytics item is added even when there are no entries; EntriesItem is not.
    if (recentEntries.isNotEmpty()) {
      items.add(EntriesItem(recentEntries))
    }
    items.add(signInController.i(recentEntries))
    if (diaries.isNotEmpty()) {
      val settings = userManager.profile().measurementSystem
      val preferences = userManager.profile().lengthMeasurementSystem
      items.add(DiariesItem(diaries, settings, preferences))
    }
    // Section header and pinned notes are added together or not at all, always last.
    if (pinnedNotes.isNotEmpty()) {
      items.add(HomeHeaderViewState(SectionType.OTHER))
      items.add(HomePinnedNotesViewState(pinnedNotes))
    }
    return items
  }
}
