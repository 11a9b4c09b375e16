package tasks

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to onSuccess. kind tells the call sites apart; every kind does the same.
 */
class TaskSuccessListener(private val onSuccess: (Any?) -> Any?, val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        onSuccess.invoke(result)
    }
}
