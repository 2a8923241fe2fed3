package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BenefitsDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the splash campaign and caches it for the next start's splash screen (the act cache's
 * act_splash entry); with no campaign running the cached one is cleared.
 */
class SplashActWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val benefits = RepositoryProvider.getBenefitsRepository() as BenefitsDataRepository
        val acts = try {
            benefits.requestSplashActOperation().blockingGet()
        } catch (e: Exception) {
            // The cached campaign stays as it was when the fetch fails.
            return@withContext Result.failure()
        }
        val actRepository = RepositoryProvider.getActRepository()
        val splashAct = acts.list.firstOrNull()
        if (splashAct != null) actRepository.saveDraft(splashAct) else actRepository.clearDrafts()
        Result.success()
    }
}
