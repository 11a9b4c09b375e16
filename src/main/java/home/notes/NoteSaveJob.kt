package home.notes

import kotlinx.coroutines.CoroutineScope

fun PinnedNotesRepository.noteSaveJob(
  shouldSync: Boolean
): suspend CoroutineScope.() -> Unit = {
  val userId = userManager.userId()
  val accountId = userManager.accountId()
  if (shouldSync) {
    // Sync completes before the save starts; both use the ids read above.
    syncStore.repository.sync(userId)
  }
  cacheStore.repository.save(userId, accountId)
}
