/*
 * Uploads the stored fcm_token preference as the push id for a signed-in user and blocks until the
 * upload ends.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import kotlinx.coroutines.coroutineScope
import app.support.AppHelper

/**
 * 刷新 push token.
 */
class PushRegisterWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val userRepository = RepositoryProvider.getUserRepository() as UserDataRepository
        val user = userRepository.dataProvider.user

        // With no user there is nothing to register, so the job succeeds without calling the API.
        if (user != null) {
            // A missing preference falls back to an empty string, which is still uploaded.
            val token = AppHelper.mPreferences.getString("fcm_token", "") ?: ""
            val result = userRepository.dataProvider.remoteProvider
                .api.uploadPushId(token).ignoreElement().blockingGet()
            // The Completable's blockingGet returns the upload error instead of throwing it, so
            // any error fails the job.
            if (result != null) {
                return@coroutineScope Result.failure()
            }
        }
        return@coroutineScope Result.success()
    }
}
