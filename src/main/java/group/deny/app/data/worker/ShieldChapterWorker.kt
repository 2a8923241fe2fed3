/*
 * Fetches the user's shield list through the user repository, blocks until the call completes, and
 * reports success or failure to WorkManager.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import kotlinx.coroutines.coroutineScope

/**
 * 屏蔽章节
 */
class ShieldChapterWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return coroutineScope {
            // When the store state is zero or below, nothing is fetched and the job still counts
            // as successful.
            if (RepositoryProvider.getStoreState() <= 0) {
                Result.success()
            } else {
                val error = (RepositoryProvider.getUserRepository() as UserDataRepository)
                    .userShieldList.ignoreElement().blockingGet()

                // Only completion is checked here, and the fetched list is discarded.
                if (error == null) {
                    Result.success()
                } else {
                    Result.failure()
                }
            }
        }
    }
}
