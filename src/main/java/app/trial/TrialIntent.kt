package app.trial

import trial.TrialState

/** What the trial screen asks of TrialViewModel. */
interface TrialIntent {
    object Initialize : TrialIntent

    data class Loaded(val state: TrialState) : TrialIntent

    object ConfigurationMigration : TrialIntent
}

/** An action taken on the paywall. */
interface TrialAction : TrialIntent

/** The snackbar's action was tapped. */
object ActionPerformed : TrialIntent
