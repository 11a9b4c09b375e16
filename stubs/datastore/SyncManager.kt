// Stand-in for DataStore's store internals under invented names (datastore.Sync*): reading under the coordinator's lock and the in-memory state.
package datastore

/** What one read of the store gave. */
interface SyncResult

/** The read run under the coordinator's lock. */
class SyncBlock(val manager: SyncManager, val owner: Any?, val completion: Any?) {
    suspend fun run(): SyncResult = manager.readData(true)
}

interface SyncCoordinator {
    suspend fun lock(block: SyncBlock): Any?
}

interface SyncStateCache {
    fun tryUpdate(result: SyncResult)
}

interface SyncManager {
    val stateCache: SyncStateCache
    suspend fun readData(requireLock: Boolean): SyncResult
    fun coordinator(): SyncCoordinator
}
