/*
 * Background worker that reports an ad conversion using the work's input data plus the app's
 * install time. It skips the report when the cached report_ad_convert flag is false, and returns
 * Failure if the report errors.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.ActDataRepository
import com.elritix.data.RepositoryAction
import app.mapper.ModelMapper.executeSuspend
import io.reactivex.Completable
import java.util.LinkedHashMap

class AdCovertWorker(
  context: Context,
  params: WorkerParameters,
) : CoroutineWorker(context, params) {

  override suspend fun doWork(): Result {
    return executeSuspend {
      val data = LinkedHashMap<String, String>()
      inputData.keyValueMap.forEach {
        // Every input value must be a String; any other type throws ClassCastException here.
        data[it.key] = it.value as String
      }
      // Install time in whole seconds: for example, 1_700_000_000_123 ms becomes "1700000000". It
      // is written after the copy, so it replaces any input value under this key.
      data["ndl_install_time"] = (
        applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).firstInstallTime / 1000
        ).toString()
      with(RepositoryProvider.getActRepository() as ActDataRepository) {
        // The conversion is only reported while the config flag is set
        if (coreStore.cache.getBoolean("report_ad_convert", true)) {
          // A missing flag defaults to true, so the report is sent, and RepositoryAction runs only
          // after the report completes.
          coreStore.remoteProvider.api.reportAdConvert(data)
            .doOnComplete(RepositoryAction(this, 0))

        } else {
          // With the flag false, nothing is sent and the worker still succeeds.
          Completable.complete()
        }
      }.blockingGet()?.let {
        return@executeSuspend Result.Failure()
      }

      Result.Success()
    }
  }
}
