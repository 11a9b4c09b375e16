package app.migration

import app.datastore.DataStoreManager
import app.user.UserManager2
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendRun
import config.RemoteConfig
import crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kz.torvelin.fitjournal.feature.notes.data.entity.B4NoteObject
import notes.CreateNoteCoroutine
import notes2.NoteRepository

/**
 * The user's notes moved from Parse to AppSync once per user and notes_migration_version: SyncNode kind 4's
 * steps (readMigrationKey, checkMigrationDone, runMigration, replaceNotes, storeFlagLocal) with those of
 * TaggedCollector tag 12, which collects the fetch (app/migration/SyncNode.kt and app/sync/TaggedCollector.kt,
 * pending as a whole).
 */
class NotesMigration(
    private val userManager: UserManager2,
    private val datastoreManager: DataStoreManager,
    private val repository: NoteRepository,
    private val crashlyticsManager: CrashReporter,
    private val remoteConfigManager: RemoteConfig,
) {
    /** User "u1" with version "2" gives "u1_notes_migration_finished_2"; a new version gives a new key. */
    suspend fun readMigrationKey(): String {
        val prefix = userManager.getUserId()
        return "${prefix}_notes_migration_finished_${remoteConfigManager.services.getString("notes_migration_version")}"
    }

    suspend fun checkMigrationDone(): Boolean = datastoreManager.readBoolean(readMigrationKey()) ?: false

    suspend fun runMigration() {
        // Once the flag for the current key is set, no fetch happens.
        if (checkMigrationDone()) {
            return
        }
        val uid = userManager.getUserId()
        val items = fetchNotes(uid)
        // A failed copy is reported and leaves the flag unset, so the next run tries again.
        try {
            replaceNotes(uid, items)
            datastoreManager.writeBoolean(readMigrationKey(), true)
        } catch (e: Exception) {
            crashlyticsManager.recordException(e)
        }
    }

    /** The user's Parse notes, the way a_2.findBodyMeasurements queries the measurements. */
    private suspend fun fetchNotes(uid: String): List<B4NoteObject> =
        ParseQuery.getQuery(B4NoteObject::class.java).whereEqualTo("userId", uid).setLimit(10000).suspendFind()

    /** Clears the local table, re-creates the notes on AppSync oldest first, deletes them on Parse, then syncs. */
    private suspend fun replaceNotes(uid: String, items: List<B4NoteObject>) {
        val dao = repository.localDataSource.dao
        dao.sqlDriver.execute(-335727123, "DELETE FROM notes", 0)
        dao.notifyQueries({ emit -> emit("notes") }, -335727123)
        if (items.isNotEmpty()) {
            for (remote in items.sortedBy { it.createdAt }) {
                CreateNoteCoroutine(remote.userId, remote.text, remote.isPinned).flowOn(Dispatchers.IO).collect()
            }
            // The Parse objects are deleted only after every create has been collected.
            ParseObject.deleteAllInBackground(items).suspendRun()
        }
        repository.syncNotesForUser(uid).collect()
    }
}
