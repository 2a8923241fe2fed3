/*
 * Runs a benefits step as a WorkManager job. When RepositoryProvider.getStoreState() is non-zero,
 * it calls loadCoins(17) and blocks until it finishes, returning failure on an error and success
 * otherwise. When the state is zero, it returns success without doing anything.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BenefitsDataRepository

import kotlinx.coroutines.coroutineScope

class FinishBenefitsWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return coroutineScope {
            if (RepositoryProvider.getStoreState() != 0) {
                val coins =
                    (RepositoryProvider.getBenefitsRepository() as BenefitsDataRepository).loadCoins(17)
                // the blocking wait yields the error, or null when it completed
                if (coins.ignoreElement().blockingGet() != null) Result.failure() else Result.success()

            } else {
                Result.success()
            }
        }
    }
}
