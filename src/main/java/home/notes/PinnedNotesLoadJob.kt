/*
 * Adapts one combined snapshot of the four home sources into the list of home items.
 */
package home.notes

import app.account.Account
import diary.Diary
import home.pinned.LogbookNotePostOutput

suspend fun PinnedNotesRepository.pinnedNotesLoadJob(
  recentEntries: List<EntryFull>,
  pinnedNotes: List<LogbookNotePostOutput>,
  accounts: List<Account>,
  diaries: List<Diary>
): List<Any> {
  // Throws when the signed-in user's account is not among the accounts, because buildItems uses
  // first on them.
  return buildItems(
    recentEntries = recentEntries,
    pinnedNotes = pinnedNotes,
    accounts = accounts,
    diaries = diaries
  )
}
