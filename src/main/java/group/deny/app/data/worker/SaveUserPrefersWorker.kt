/*
 * Sends the reading preferences from the work input to the preference repository and waits for the
 * call to finish.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.preference.PreferenceDataRepository
import kotlinx.coroutines.coroutineScope

/**
 * 保存用户偏好
 */
class SaveUserPrefersWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return coroutineScope {
            // A missing "extra_prefers" key falls back to an empty array, which is still sent.
            val prefers = inputData.getIntArray("extra_prefers") ?: intArrayOf()
            val error = (RepositoryProvider.getPreferenceRepository() as PreferenceDataRepository)
                .saveUserReadingPrefers(

                    prefers,
                ).ignoreElement().blockingGet()
            // A null error means the save completed.
            if (error == null) Result.success() else Result.failure()
        }
    }
}
