package home.notes

import androidx.credentials.playservices.controllers.BeginSignIn.a_2
import app.account.Account
import app.diary.DiariesItem
import app.entries.EntriesItem
import app.header.AccountHeaderItem
import app.section.SectionHeaderItem
import app.section.SectionType
import app.dispatch.MultiHandler
import app.dispatch2.DispatchWrapper
import app.dispatch2.MultiModeHandler
import app.store.PinnedNoteStatsStore
import app.task.AssetPipelineRegistry
import app.task.StoreAction
import app.user.UserManager2
import home.pinned.HomePinnedNotesViewState
import home.pinned.LogbookNotePostOutput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class PinnedNotesRepository(
  val userManager: UserManager2,
  val analytics: PinnedNoteStatsStore,
  val dispatchWrapper: DispatchWrapper,
  val modeHandler: MultiModeHandler,
  val signInController: a_2,
  val notesSource: MultiHandler,
  val prefsStore: MultiModeHandler,
  val syncStore: StoreAction,
  val cacheStore: StoreAction,
  val assetPipelineRegistry: AssetPipelineRegistry
) {
  /**
   * Starts as null so that stateHolder, which drops nulls, emits nothing before the first build.
   */
  val stateFlow = MutableStateFlow<Any?>(null)

  val stateHolder = stateFlow.asStateFlow().filterNotNull()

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
    // analytics.isEnabled() is read only during a build, so a change shows after a source emits
    // again.
    items.add(AccountHeaderItem(account, analytics.isEnabled()))
    items.add(SectionHeaderItem(SectionType.ANALYTICS))
    items.add(modeHandler.buildAnalytics(recentEntries, 42))
    // The analytics item is added even when there are no entries; EntriesItem is not.
    if (recentEntries.isNotEmpty()) {
      items.add(EntriesItem(recentEntries))
    }
    items.add(signInController.i(recentEntries))
    if (diaries.isNotEmpty()) {
      val settings = userManager.profile().settings
      val preferences = userManager.profile().preferences
      items.add(DiariesItem(diaries, settings, preferences))
    }
    // Section header and pinned notes are added together or not at all, always last.
    if (pinnedNotes.isNotEmpty()) {
      items.add(SectionHeaderItem(SectionType.OTHER))
      items.add(HomePinnedNotesViewState(pinnedNotes))
    }
    return items
  }
}
