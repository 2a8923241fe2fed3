/*
 * Background worker that fetches the popup acts and hands each act's image to Glide for
 * preloading. It records the fetch time in milliseconds under last_fetch_acts_time only when the
 * fetch succeeds.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import app.support.AppHelper
import com.elritix.data.ActDataRepository
import app.mapper.ModelMapper.executeSuspend
import com.bumptech.glide.Glide

class ActFetcherWorker(
  context: Context,
  parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

  override suspend fun doWork(): Result {
    return executeSuspend {
      val repository = RepositoryProvider.getActRepository()
      (repository as ActDataRepository).fetchPopupActs()
        .doOnSuccess { poster ->
          // Preload every act image
          poster.forEach {
            Glide.with(applicationContext).load(it.image).preload()

          }
        }
        .ignoreElement()
        .blockingGet()
        ?.let {
          // blockingGet on the Completable returns the error or null, so any fetch error ends here
          // with Failure and leaves the stored timestamp unchanged.
          return@executeSuspend Result.Failure()
        }
      AppHelper.mPreferences.edit {
        putLong(
          "last_fetch_acts_time",
          System.currentTimeMillis(),
        )
      }
      Result.Success()
    }
  }
}
