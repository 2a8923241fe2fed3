/*
 * WorkManager job that loads user-action dialog data and caches it on the application. Any
 * throwable, including a failed cast of the context or repository, ends in Result.failure.
 */
package app.framework.common.actiondialog

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.framework.common.MatrixApplication
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.useraction.UserActionDialogDataRepository

class ActionDialogWorker(
    @JvmField val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return try {
            val application = appContext.applicationContext as MatrixApplication
            val dao = RepositoryProvider.getUserActionDialogRepository() as UserActionDialogDataRepository
            // blockingGet holds the worker thread until the repository emits, and an error it
            // throws goes to the catch.
            val pageModel = dao.getUserActionDialogData().blockingGet()
            // The current store state is written as pageId before the model is published to
            // sessionHolder.
            pageModel.pageId = RepositoryProvider.getStoreState()
            application.sessionHolder = pageModel
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
