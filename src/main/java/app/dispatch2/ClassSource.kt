package app.dispatch2

import account.UserSyncService
import app.notes.model.Note
import app.subscription.status.SubscriptionStatusSync
import kotlinx.coroutines.flow.Flow

/** A use case over one source of the app. */
class ClassSource(val source: Any?) {
    /** Syncs the subscription status and returns when the sync is done. */
    suspend fun waitForSync() {
        (source as SubscriptionStatusSync).syncStatus()
    }

    /** The signed-in user's notes as stored on this device, again on each change; the source is the notes' UserSyncService. */
    suspend operator fun invoke(): Flow<List<Note>> {
        val notes = source as UserSyncService
        return notes.repository.observeNotesForUser(notes.userManager.getUserId())
    }

    /** The signed-in user's notes fetched from the backend into the local table, emitted once. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchConfig(): Flow<List<Note>> {
        val notes = source as UserSyncService
        return notes.repository.syncNotesForUser(notes.userManager.getUserId()) as Flow<List<Note>>
    }
}
