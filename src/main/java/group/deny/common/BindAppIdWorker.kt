/*
 * Background WorkManager job that sends the cached distinct_id and sensors_channel values to the
 * system repository's bindAppId call, together with the device advertising ID when one can be
 * read. It asks to be retried until both cached values are present. When the bind call reports an
 * error, it fails without a retry.
 */
package group.deny.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.elritix.data.SystemDataRepository
import io.reactivex.internal.operators.completable.CompletableFromSingle
import app.mapper.ModelMapper

/**
 * 绑定 AppId (埋点)
 */
class BindAppIdWorker(context: Context, params: WorkerParameters) :
  CoroutineWorker(context, params) {

  private var advertisingId: String = ""

  override suspend fun doWork(): Result {
    return ModelMapper.executeSuspend {
      val repository = RepositoryProvider.getSystemRepository() as SystemDataRepository
      val distinctId = repository.dataSources.cache.getString("distinct_id", "")
      val sensorsChannel = repository.dataSources.cache.getString("sensors_channel", "")
      // A blank value makes WorkManager schedule another attempt rather than binding with that
      // value missing.
      if (distinctId.isBlank() || sensorsChannel.isBlank()) {
        return@executeSuspend Result.retry()
      }
      try {
        // Any lookup error leaves advertisingId empty, and the bind still goes ahead. An all-zero
        // ID such as "00000000-0000-0000-0000-000000000000" matches the pattern below and is also
        // sent as empty.
        advertisingId =
          AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id.orEmpty()
        // 全为 0 或 '-' 的广告 ID 视为无效
        if (advertisingId.isNotEmpty() && advertisingId.matches("^[0\\-]+$".toRegex())) {
          advertisingId = ""
        }
      } catch (e: Exception) {
        // ignore
      }
      // blockingGet returns the error the Single ended with, or null on success.
      val throwable = CompletableFromSingle(
        repository.bindAppId(advertisingId, distinctId, sensorsChannel)
      ).blockingGet()
      return@executeSuspend if (throwable != null) Result.failure() else Result.success()
    }
  }
}
