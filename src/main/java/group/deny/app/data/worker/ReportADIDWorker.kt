/*
 * Reads the device's advertising ID and reports it to the user repository only when it is usable
 * and differs from the stored device ID. When the report comes back bound, the ID is written to
 * the saved preference and the repository, so a later run with the same ID skips the network call.
 */
package group.deny.app.data.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.framework.common.injection.RepositoryProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import prefs.UserSpUtil

/**
 * ADID上报
 */
class ReportADIDWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return coroutineScope {
            suspend fun checkAndReportADID(): Result {
                var adId = ""

                // The advertising-ID lookup blocks, so it runs on the IO dispatcher and passes its
                // result out through the captured variable.
                withContext(Dispatchers.IO) {
                    try {
                        val adIdInfo =
                            AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                        adId = adIdInfo.id ?: ""
                        // An ID made only of zeros and hyphens is cleared and handled like a
                        // missing one.
                        if (adId.isNotEmpty() && adId.matches(Regex("^[0\\-]+$"))) {
                            adId = ""
                        }

                        Log.d("ReportADIDWorker", "checkAndReportADID: adId-->$adId")
                    } catch (e: Exception) {
                        // Any lookup exception leaves the ID empty, which leads to the failure
                        // result.
                        adId = ""
                    }
                }

                if (adId.isNotEmpty() && adId != UserSpUtil.deviceId) {
                    val error = RepositoryProvider.getUserRepository()
                        .reportAdid(adId)
                        .doOnSuccess {
                            if (it.isBound) {
                                UserSpUtil.deviceId = adId
                                RepositoryProvider.setDeviceId(adId)
                            }
                        }
                        .ignoreElement()
                        .blockingGet()
                    return if (error != null) Result.failure() else Result.success()
                }
                return Result.failure()
            }

            checkAndReportADID()
        }
    }
}
