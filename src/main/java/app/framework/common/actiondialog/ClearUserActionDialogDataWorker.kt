/*
 * WorkManager job that clears stored dialog show counts through the user-action dialog repository.
 * Any throwable yields Result.failure.
 */
package app.framework.common.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.useraction.UserActionDialogDataRepository

class ClearUserActionDialogDataWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            val data = RepositoryProvider.getUserActionDialogRepository()
            // The "clear_all" input defaults to false when absent and is passed straight to
            // clearShowTimes.
            val isClearAll = inputData.getBoolean("clear_all", false)
            (data as UserActionDialogDataRepository).clearShowTimes(isClearAll)
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
