/*
 * Initializes the book library through the recommend repository and maps the blocked-on outcome to
 * a WorkManager result.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.RecommendDataRepository
import kotlinx.coroutines.coroutineScope

class InitBookshelfWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        return@coroutineScope (RepositoryProvider.getRecommendRepository() as RecommendDataRepository)
            .initBookLibrary().blockingGet().let {
                // A non-null value from blockingGet counts as failure, and null counts as success.
                if (it != null) {
                    Result.failure()
                } else {
                    Result.success()
                }
            }
    }
}
