package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

public abstract class IntentResultContract<I, O> {

    /**
     * Creates the intent for the given input.
     *
     * @param context [Context] that can be used to create the intent
     * @param input the input supplied when launching
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * The intent may be null, so implementations must handle a missing intent together with
     * resultCode.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun getSynchronousResult(context: Context, input: I): ActivityResultContract.SynchronousResult<O>? {
        return null
    }
}
