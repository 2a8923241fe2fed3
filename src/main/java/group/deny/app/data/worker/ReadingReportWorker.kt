/*
 * Reports today's reading time to the book repository as a WorkManager job. When the store state
 * is zero or below it finishes at once; otherwise it blocks on the RxJava call and turns the
 * outcome into a work result.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookDataRepository
import kotlinx.coroutines.coroutineScope
import app.util.AppUtils

/**
 * 上报阅读时间
 */
class ReadingReportWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return coroutineScope {
            val storeId = RepositoryProvider.getStoreState()
            if (storeId <= 0) {
                Result.success()
            } else {
                // The start of the day is passed in whole seconds narrowed to Int; for example,
                // 1700000000000 ms becomes 1700000000.
                val error = (RepositoryProvider.getBookRepository() as BookDataRepository)
                    .reportReadingTime(
                        storeId,
                        (AppUtils.getStartOfDayGmt8(System.currentTimeMillis()) / 1000).toInt(),
                        true
                    )

                    .ignoreElement()
                    .blockingGet()
                // blockingGet on the completable returns the error, or null once it has completed,
                // so any error ends the work as failed, with no retry.
                if (error == null) Result.success() else Result.failure()
            }
        }
    }
}
