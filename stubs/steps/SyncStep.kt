// Stand-in for one step of a run of sync steps (steps.*).
package steps

fun interface SyncStep {
    suspend fun run()
}
