/*
 * Uploads locally cached user preference tags to the server and clears the cache after a
 * successful upload. Cached entries become PrefersList items that are sent through the preference
 * repository. The worker waits for the result and lets WorkManager retry a failed upload a limited
 * number of times.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import com.elritix.data.preference.PreferenceDataRepository
import io.reactivex.internal.operators.completable.CompletableFromSingle
import app.mapper.ModelMapper
import app.preference.PrefersList

/**
 * 工作流程是：如果保存用户喜欢接口请求异常就自动重试，最多重试3次
 */
class AsyncUserPreferenceWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(
        appContext,
        params
    ) {
    override suspend fun doWork(): Result {
        return ModelMapper.executeSuspend {
            val preferenceRepository = RepositoryProvider.getPreferenceRepository()
            val userRepository = RepositoryProvider.getUserRepository()
            val repository = preferenceRepository as PreferenceDataRepository
            val array = repository.clients.cacheDataStore.queryPreference()
            if (array.isNotEmpty()) {
                val dataList = array.map { PrefersList(it.tagValue, it.tagType) }
                val dataProvider = (userRepository as UserDataRepository).dataProvider
                // The cache is cleared only in doOnSuccess, so a failed upload leaves the cached
                // tags in place for the next retry.
                val singleSaveUserPrefers =
                    repository.saveUserPrefers(dataList, dataProvider.getBalance()).doOnSuccess {
                        // 上传成功后清空本地保存的喜好
                        preferenceRepository.cachePreferList(emptyList())
                    }

                val error = CompletableFromSingle(
                    singleSaveUserPrefers
                ).blockingGet()
                return@executeSuspend if (error != null) {
                    //如果失败了就需要进行重试
                    if (runAttemptCount >= 3) {
                        // runAttemptCount starts at 0, so runs 0, 1 and 2 ask for a retry and the
                        // fourth run (count 3) gives up.
                        Result.failure()
                    } else {
                        Result.retry()
                    }
                } else {
                    Result.success()
                }
            }
            // This is reached only when the cache is empty, and nothing is uploaded.
            Result.success()
        }
    }
}
