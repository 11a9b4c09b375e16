/*
 * Action carrying the trial status when a paywall is skipped; it prints as Skip.
 */
package app.trial

import trial.TrialState

public data class SkipAction(val status: TrialState) :
    TrialAction {
        override fun toString(): String = "Skip(status=$status)"
    }
