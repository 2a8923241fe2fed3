/*
 * Runs the H5 offline check and asks WorkManager to retry when the check returns false or throws.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import offline.H5OfflineChecker

class H5OfflineCheckWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        // runAttemptCount starts at 0, so attempts 0 to 3 run the check and a fifth run fails
        // without checking.
        if (runAttemptCount > 3) return Result.failure()
        return try {
            if (H5OfflineChecker().check()) {
                Result.success()
            } else {
                Result.retry()
            }
        } catch (throwable: Throwable) {
            Result.retry()
        }
    }
}
