package firebase

import kotlin.coroutines.Continuation
import q6.c_2
import q6.g_2

/**
 * Failure is not rethrown, so a suspended caller never sees an exception from this path.
 */
class ContinuationListener(private val continuation: Continuation<String>) : c_2<String> {

    // Resumes with the task's result on success and with an empty string otherwise.
    override fun onComplete(task: g_2<String>) {
        if (task.o()) {
            continuation.resumeWith(Result.success(task.k()))
        } else {
            continuation.resumeWith(Result.success(""))
        }
    }
}
