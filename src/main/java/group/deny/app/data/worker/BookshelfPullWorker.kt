/*
 * Fetches the cloud bookshelf through the bookshelf repository and blocks until the request
 * finishes. A non-positive store state skips the fetch entirely. Any error returned by the request
 * makes the worker fail.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookShelfDataRepository
import kotlinx.coroutines.coroutineScope

/**
 * 这个是同步云端书架
 * 类型二: 将云端数据同步到本地
 */
class BookshelfPullWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        if (RepositoryProvider.getStoreState() <= 0) {
            return@coroutineScope Result.success()
        }
        val bsApi = RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository
        // blockingGet returns the request's error, or null when it completed.
        val error = bsApi.pullCloudBookShelfAllWithResponse(2, null).blockingGet()
        if (error != null) Result.failure() else Result.success()
    }

}
