/*
 * Requests the open_new_user_books gifts with a null second argument, discards every emitted item
 * and waits for completion.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import kotlinx.coroutines.coroutineScope

/**
 * open_new_user_books 新人禮書架推薦
 */
class NewUserRecommendWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        return@coroutineScope RepositoryProvider.getRecommendRepository().observeGifts("open_new_user_books", null)
            .ignoreElements().blockingGet().let {
                // ignoreElements().blockingGet() returns the error, or null on completion, so a
                // non-null value marks failure.
                if (it != null) {
                    Result.failure()
                } else {
                    Result.success()
                }
            }
    }
}
