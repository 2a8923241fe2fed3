/*
 * Fetches VIP daily rewards for a VIP user and returns the reward and premium name as the
 * OUTPUT_STR output, for example "5 Gold". Both RxJava calls are blocked on inside the coroutine,
 * so the doOnSuccess callback has already set result before the method reads it.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import com.elritix.data.VipDataRepository

class GetVipDailyRewardsWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // A store state of zero or less fails at once, before any repository is touched.
        if (RepositoryProvider.getStoreState() <= 0) {
            return Result.failure()
        }
        var result: Result? = null
        val vipRepository = RepositoryProvider.getVipRepository()
        val userRepository = RepositoryProvider.getUserRepository() as UserDataRepository
        userRepository.refreshUserVipDetailInfo()
            .blockingGet()
            .takeIf {
                it.isVip
            }
            ?.let {
                (vipRepository as VipDataRepository).getUserDailyRewards()
                    .doOnSuccess {
                        result = Result.success(
                            workDataOf("OUTPUT_STR" to "${it.reward} ${it.premiumName}")
                        )
                    }
                    .ignoreElement()
                    .blockingGet()
            }
        // result stays null when the user is not VIP or the rewards call errors. The Completable's
        // blockingGet returns that error instead of throwing it, so both cases report failure.
        return result ?: Result.failure()
    }
}
