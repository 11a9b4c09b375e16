package app.migration

import app.datastore.DataStoreManager
import app.measurement.sync.CreateMeasurementAction
import app.measurement4.MeasurementRepository
import app.user.UserManager2
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendRun
import config.RemoteConfig
import crash.CrashReporter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kz.torvelin.fitjournal.feature.measurements.data.entity.B4BodyMeasurementObject

/**
 * The user's body measurements moved from Parse to AppSync once per user and
 * body_measurements_migration_version: SyncNode kind 7's steps (readMigrationKey, checkMigrationDone,
 * runMigration, replaceBodyMeasurements, storeFlagRemote) with those of TaggedCollector tag 24, the query of
 * a_2.findBodyMeasurements and the create of ClientFacade.createUserDiary (merged files, pending as a whole).
 */
class MeasurementsMigration(
    private val userManager: UserManager2,
    private val datastoreManager: DataStoreManager,
    private val repository: MeasurementRepository,
    private val crashlyticsManager: CrashReporter,
    private val remoteConfigManager: RemoteConfig,
) {
    suspend fun readMigrationKey(): String {
        val prefix = userManager.getUserId()
        return "${prefix}_body_measurements_migration_finished_${remoteConfigManager.services.getString("body_measurements_migration_version")}"
    }

    /** A missing stored value counts as not done. */
    suspend fun checkMigrationDone(): Boolean = datastoreManager.readBoolean(readMigrationKey()) ?: false

    suspend fun runMigration() {
        if (checkMigrationDone()) {
            return
        }
        val uid = userManager.getUserId()
        // Only exact userId matches, up to 10000 rows in one response.
        val items = ParseQuery.getQuery(B4BodyMeasurementObject::class.java).whereEqualTo("userId", uid).setLimit(10000).suspendFind()
        try {
            replaceBodyMeasurements(uid, items)
            datastoreManager.writeBoolean(readMigrationKey(), true)
        } catch (e: Exception) {
            crashlyticsManager.recordException(e)
        }
    }

    private suspend fun replaceBodyMeasurements(uid: String, items: List<B4BodyMeasurementObject>) {
        val dao = repository.localDataSource.dao
        // The local table is cleared and its queries notified before any remote copy is re-created.
        dao.sqlDriver.execute(1317611256, "DELETE FROM bodyMeasurements", 0)
        dao.notifyQueries({ emit -> emit("bodyMeasurements") }, 1317611256)
        if (items.isNotEmpty()) {
            // Re-created one at a time, oldest first; a missing measurement date becomes the current time.
            for (remote in items.sortedBy { it.createdAt }) {
                flow<Any?> {
                    CreateMeasurementAction(remote.userId, remote.diaryId, remote.type, remote.value,
                        remote.measurementDate ?: Date(), remote.comment.orEmpty())(this as FlowCollector<Any?>)
                }.flowOn(Dispatchers.IO).collect()
            }
            // The Parse objects are deleted only after every create has been collected.
            ParseObject.deleteAllInBackground(items).suspendRun()
        }
        repository.replaceForUser(uid)
    }
}
