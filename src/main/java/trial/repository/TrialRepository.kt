/*
 * Works out the signed-in user's trial status from the stored trial's end date, turning any
 * exception thrown by the lookup into a failed Result.
 */
package trial.repository

import app.user.UserManager2
import java.util.Date
import java.util.concurrent.TimeUnit
import subscription.trial.SubscriptionTrialRepository
import trial.TrialActive
import trial.TrialExpired
import trial.TrialNotStarted
import trial.TrialStatus

/** The signed-in user's internal trial, as the backend's AWSSubscriptionTrial records it. */
class TrialRepository(
    private val trials: SubscriptionTrialRepository,
    private val userManager: UserManager2,
) {
    suspend fun status(now: Date = Date()): Result<TrialStatus> = runCatching {
        val trial = trials.findTrial(userManager.getUserId()) ?: return@runCatching TrialNotStarted.INSTANCE
        val left = trial.endDate.toDate().time - now.time
        // Days left round up: 36 hours gives 2, exactly 24 hours gives 1, and even 1 ms gives 1.
        if (left > 0) TrialActive(TimeUnit.MILLISECONDS.toDays(left + TimeUnit.DAYS.toMillis(1) - 1).toInt())
        else TrialExpired.INSTANCE
    }
}
