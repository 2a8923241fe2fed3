/*
 * Refreshes the ads configuration unless the last fetch is still fresh, then turns the fetch
 * outcome into a WorkManager result.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.AdsDataRepository
import io.reactivex.internal.operators.completable.CompletableFromSingle
import app.util.AppUtils

/**
 * 同步广告配置信息
 */
class AdsConfigSyncWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private val cacheValidityMillis = 60 * 60 * 1000L //一个小时
    override suspend fun doWork(): Result {
        val ignoreCache = inputData.getBoolean("EXTRA_IGNORE_CACHE", false)
        val repository = RepositoryProvider.getAdsRepository() as AdsDataRepository
        val lastQueryTime = repository.getServerTime()
        // The fetch is skipped only when the last query is from today, is under an hour old and no
        // bypass is requested; a 10:00 query checked at 10:30 gives 11:00 > 10:30, so nothing is
        // fetched.
        if (AppUtils.isToday(lastQueryTime) && lastQueryTime + cacheValidityMillis > System.currentTimeMillis() && !ignoreCache) {
            return Result.success()
        }
        val fetchAdsConfig = repository.fetchAdsConfig()
        // blockingGet on the wrapped Completable waits for the fetch and returns its error, or
        // null on success.
        return if (CompletableFromSingle(fetchAdsConfig).blockingGet() != null) {
            Result.failure()
        } else {
            Result.success()
        }
    }
}
