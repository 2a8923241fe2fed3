package firebase

import kotlin.coroutines.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Failure is not rethrown, so a suspended caller never sees an exception from this path.
 */
class ContinuationListener(private val continuation: Continuation<String>) : OnCompleteListener<String> {

    // Resumes with the task's result on success and with an empty string otherwise.
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            continuation.resumeWith(Result.success(task.result))
        } else {
            continuation.resumeWith(Result.success(""))
        }
    }
}
