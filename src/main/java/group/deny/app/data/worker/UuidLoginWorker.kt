package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import app.tracking.AttributionTracker
import com.elritix.data.AuthDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Signs the device in by its install id while no user is signed in (SplashFragment enqueues it
 * then), so that the app gets a user of its own.
 */
class UuidLoginWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val repository = RepositoryProvider.getAuthRepository() as AuthDataRepository
        val uuid = AttributionTracker.getInstallId(applicationContext)
        try {
            repository.loginWithUUID(RepositoryProvider.getStoreState().toLong(), uuid).blockingGet()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
