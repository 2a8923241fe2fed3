/*
 * Background WorkManager job that pushes the whole bookshelf to the cloud through the bookshelf
 * repository, waiting on the call with blockingGet. It finishes at once with success when the
 * store value is not positive.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookShelfDataRepository
import kotlinx.coroutines.coroutineScope

class BookshelfPushWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        coroutineScope {
            println()
            val uid = RepositoryProvider.getStoreState()
            // A value of zero or below skips the push entirely and still reports success, so
            // WorkManager will not retry it.
            if (uid <= 0) {
                Result.success()
            } else {
                (RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository)
                    .pushCloudBookShelfAllWithResponse(null)
                    .blockingGet()

                    ?.let {
                        Result.failure()
                    }
                    ?: Result.success()
            }
        }
}
