/*
 * Fetches VIP daily rewards and reports reward, description and received flag as one comma-joined
 * OUTPUT_STR, for example "5,desc,true". The session update runs after the blocking fetch, whether
 * or not the fetch succeeded.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.SystemDataRepository
import com.elritix.data.VipDataRepository

class GetVipDailyRewardsWorkerFox(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        if (RepositoryProvider.getStoreState() <= 0) {
            return Result.failure()
        }
        var result: Result? = null
        val vipRepository = RepositoryProvider.getVipRepository()
        val repository = vipRepository as VipDataRepository
        repository.getVIPDailyRewards()
            .doOnSuccess { dailyRewards ->
                result = Result.success(
                    workDataOf("OUTPUT_STR" to "${dailyRewards.reward},${dailyRewards.desc},${dailyRewards.hasReceived}")
                )
            }
            .ignoreElement()
            .blockingGet()
        (RepositoryProvider.getSystemRepository() as SystemDataRepository).updateSession()
        // A fetch error comes back from blockingGet instead of being thrown, so it leaves result
        // null and yields failure.
        return result ?: Result.failure()
    }
}
