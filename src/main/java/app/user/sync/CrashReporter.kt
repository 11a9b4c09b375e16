package app.user.sync

import api.model.UpdateRequest
import api.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds the crash.CrashReporter and exposes it as crashlyticsManager; the user coroutines of this
 * package report through it.
 */
class CrashReporter(val crashlyticsManager: crash.CrashReporter) {
    /** Saves the changed profile to Parse and emits it. */
    fun updateUser(request: UpdateRequest): Flow<User?> = flow { saveUser(this, this@CrashReporter, request) }
}
