/*
 * Builds WorkManager one-time requests from worker name strings and enqueues them as unique work,
 * and also reloads the Facebook SDK's metadata rules from fetched app settings. Each companion
 * helper passes a fixed name, with or without input data, to the shared requestFactory's
 * createWorkRequest. It casts the result to OneTimeWorkRequest and enqueues it under that same
 * name with REPLACE, so getWorkInfoLiveData can watch it by that name. Every helper needs
 * workManager to be assigned first. fetchAppSettings runs apart from the queue under
 * CrashShieldHandler guards, and DeferredFlagTask calls it before setting enabled.
 */
package app.work


import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf

import com.facebook.FacebookSdk
import com.facebook.appevents.aam.MetadataRule
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler


import group.deny.app.data.worker.ActFetcherWorker
import group.deny.app.data.worker.AdCovertWorker
import group.deny.app.data.worker.AddToBookshelfWorker
import group.deny.app.data.worker.AdsConfigSyncWorker
import group.deny.app.data.worker.AsyncUserPreferenceWorker
import group.deny.app.data.worker.BookHistoryPullWorker
import group.deny.app.data.worker.BookHistoryPushWorker
import group.deny.app.data.worker.BookshelfPullWorker
import group.deny.app.data.worker.BookshelfPushWorker
import group.deny.app.data.worker.FinishBenefitsWorker
import group.deny.app.data.worker.GetVipDailyRewardsWorker
import group.deny.app.data.worker.GetVipDailyRewardsWorkerFox
import group.deny.app.data.worker.H5OfflineCheckWorker
import group.deny.app.data.worker.InitBookshelfWorker
import group.deny.app.data.worker.NewUserRecommendWorker
import group.deny.app.data.worker.PushRegisterWorker
import group.deny.app.data.worker.ReadingReportWorker
import group.deny.app.data.worker.ReportADIDWorker
import group.deny.app.data.worker.SaveUserPrefersWorker
import group.deny.app.data.worker.ShieldChapterWorker
import group.deny.app.data.worker.SplashActWorker
import group.deny.app.data.worker.UuidLoginWorker
import group.deny.common.BindAppIdWorker


/**
 * Holds no per-instance state, so every instance builds the same requests; the companion's fields
 * supply shared instances used as the request factory and as crash-shield keys.
 */
class WorkScheduler {

    companion object {
        /**
         * Set to true only by DeferredFlagTask, after fetchAppSettings returns and when tracking
         * is not limited; nothing here resets it.
         */
        @JvmField
        var enabled = false
        /**
         * Must be assigned before any enqueue helper or getWorkInfoLiveData runs; reading it
         * earlier throws UninitializedPropertyAccessException.
         */
        lateinit var workManager: WorkManager

        @JvmField
        var instance: WorkScheduler? = null

        /**
         * Serves as the CrashShieldHandler key for the inner block of fetchAppSettings, so a
         * failure there is recorded apart from the class-wide key.
         */
        @JvmField
        val appSettingsSync = WorkScheduler()

        @JvmField
        val networkScheduler = WorkScheduler()

        @JvmField
        val syncScheduler = WorkScheduler()


        /**
         * The instance that every enqueue helper and the companion createWorkRequest delegate to.
         */
        @JvmField
        val requestFactory = WorkScheduler()

        // Reloads the rule set from the raw rules string of the current app settings.
        /** A request from the shared factory, as BaseActivity builds the VIP rewards work. */
        fun createWorkRequest(workerName: String, data: Data?): WorkRequest = requestFactory.createWorkRequest(workerName, data)

        /**
         * Looks up app settings for the SDK's application id and, when both the settings and their
         * rawAamRules are non-null, passes that string to MetadataRule.updateRules; a null at
         * either step leaves the rules as they were.
         */
        @JvmStatic
        fun fetchAppSettings() {
            // Outer guard keyed on the class itself; DeferredFlagTask checks the same key before
            // setting enabled.
            if (CrashShieldHandler.isObjectCrashing(WorkScheduler::class.java)) {
                return
            }
            try {
                // Inner guard with its own key, so the outer try only catches what escapes this
                // check.
                if (!CrashShieldHandler.isObjectCrashing(appSettingsSync)) {
                    try {
                        val appSettingsManager =
                            FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                        if (appSettingsManager != null) {
                            val settingsStr = appSettingsManager.rawAamRules
                            if (settingsStr != null) {
                                MetadataRule.updateRules(settingsStr)
                            }
                        }
                    } catch (t: Throwable) {
                        // Recorded against appSettingsSync, the key the inner guard checks, so the
                        // throw does not reach the caller.
                        CrashShieldHandler.handleThrowable(t, appSettingsSync)
                    }
                }
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, WorkScheduler::class.java)
            }
        }

        /**
         * Every enqueue helper follows this pattern: REPLACE cancels any unfinished work under the
         * same unique name and starts the new request, so repeated calls leave one request under
         * that name. The cast holds because each branch of createWorkRequest builds a
         * OneTimeWorkRequest.
         */
        @JvmStatic
        fun enqueueBindAppId() {
            workManager.beginUniqueWork(
                "BindAppIdWorker",
                ExistingWorkPolicy.REPLACE,
                requestFactory.createWorkRequest("BindAppIdWorker", null) as OneTimeWorkRequest
            ).enqueue()
        }

        /**
         * The AdsConfigSyncWorker branch reads data with !!, so the input map is required;
         * EXTRA_IGNORE_CACHE set to true is the only value passed.
         */
        @JvmStatic
        fun enqueueAdsConfigSync() {
            workManager.beginUniqueWork(
                "AdsConfigSyncWorker",
                ExistingWorkPolicy.REPLACE,
                requestFactory.createWorkRequest(
                    "AdsConfigSyncWorker",
                    workDataOf("EXTRA_IGNORE_CACHE" to true)
                ) as OneTimeWorkRequest
            ).enqueue()
        }

        @JvmStatic
        fun enqueueFinishBenefits() {
            workManager.beginUniqueWork(
                "FinishBenefitsWorker",
                ExistingWorkPolicy.REPLACE,
                requestFactory.createWorkRequest("FinishBenefitsWorker", null) as OneTimeWorkRequest
            ).enqueue()
        }

        /**
         * Despite the parameter name, the argument is matched as a unique work name. Each helper
         * enqueues under the same string it tags with, so passing a worker name such as
         * UuidLoginWorker yields that request's info.
         */
        @JvmStatic
        fun getWorkInfoLiveData(tag: String): LiveData<List<WorkInfo>> =
            workManager.getWorkInfosForUniqueWorkLiveData(tag)

        /**
         * The request built for this name carries a CONNECTED network constraint, so WorkManager
         * holds it until a network is available.
         */
        @JvmStatic
        fun enqueueUuidLogin() {
            workManager.beginUniqueWork(
                "UuidLoginWorker",
                ExistingWorkPolicy.REPLACE,
                requestFactory.createWorkRequest("UuidLoginWorker", null) as OneTimeWorkRequest
            ).enqueue()
        }

        @JvmStatic
        fun enqueueReportAdvertisingId() {
            workManager.beginUniqueWork(
                "ReportADIDWorker",
                ExistingWorkPolicy.REPLACE,
                requestFactory.createWorkRequest("ReportADIDWorker", null) as OneTimeWorkRequest
            ).enqueue()
        }

        @JvmStatic
        fun enqueueBookHistoryPull() {
            workManager.beginUniqueWork(
                "BookHistoryPullWorker",
                ExistingWorkPolicy.REPLACE,
                requestFactory.createWorkRequest("BookHistoryPullWorker", null) as OneTimeWorkRequest
            ).enqueue()
        }

        @JvmStatic
        fun enqueueBookshelfPull() {
            workManager.beginUniqueWork(
                "BookshelfPullWorker",
                ExistingWorkPolicy.REPLACE,
                requestFactory.createWorkRequest("BookshelfPullWorker", null) as OneTimeWorkRequest
            ).enqueue()
        }

        @JvmStatic
        fun enqueueBookHistoryPush() {
            workManager.beginUniqueWork(
                "BookHistoryPushWorker",
                ExistingWorkPolicy.REPLACE,
                requestFactory.createWorkRequest("BookHistoryPushWorker", null) as OneTimeWorkRequest
            ).enqueue()
        }

        @JvmStatic
        fun enqueueBookshelfPush() {
            // The BookshelfPushWorker branch requires data; this helper always sends is_first as
            // false.
            workManager.beginUniqueWork(
                "BookshelfPushWorker",
                ExistingWorkPolicy.REPLACE,
                requestFactory.createWorkRequest(
                    "BookshelfPushWorker",
                    workDataOf("is_first" to false)
                ) as OneTimeWorkRequest
            ).enqueue()
        }

        @JvmStatic
        fun enqueuePushRegister() {
            workManager.beginUniqueWork(
                "PushRegisterWorker",
                ExistingWorkPolicy.REPLACE,
                requestFactory.createWorkRequest("PushRegisterWorker", null) as OneTimeWorkRequest
            ).enqueue()
        }

        /**
         * prefers is stored as an int array under extra_prefers; an empty array is still passed
         * through, since only a null Data would fail in createWorkRequest.
         */
        @JvmStatic
        fun enqueueSaveUserPrefers(prefers: IntArray) {
            workManager.beginUniqueWork(
                "SaveUserPrefersWorker",
                ExistingWorkPolicy.REPLACE,
                requestFactory.createWorkRequest(
                    "SaveUserPrefersWorker",
                    workDataOf("extra_prefers" to prefers)
                ) as OneTimeWorkRequest
            ).enqueue()
        }
    }

    /** [createWorkRequest] under the name the application's start calls. */
    fun createRequest(workerName: String, data: Data?): WorkRequest = createWorkRequest(workerName, data)

    /**
     * Maps a worker name to a one-time request for that worker class, tagged with the same name.
     * Five names apply data with !!: BookshelfPushWorker, AdsConfigSyncWorker, AdCovertWorker,
     * AddToBookshelfWorker and SaveUserPrefersWorker. Passing null for any of them throws
     * NullPointerException, while the other names ignore data. For example, ("AdCovertWorker",
     * null) throws, while ("BookshelfPullWorker", null) succeeds. An unknown name throws
     * IllegalArgumentException.
     */
    fun createWorkRequest(
        workerName: String,
        data: Data?
    ): WorkRequest {
        return when (workerName) {
            "UuidLoginWorker" -> {
                // Only this branch and AddToBookshelfWorker add a constraint, requiring a
                // connected network before the worker runs.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                OneTimeWorkRequest.Builder(UuidLoginWorker::class.java)
                    .setConstraints(constraints)
                    .addTag(workerName)
                    .build()
            }
            "BookshelfPushWorker" -> {
                OneTimeWorkRequest.Builder(BookshelfPushWorker::class.java)
                    .setInputData(data!!)
                    .addTag(workerName)
                    .build()
            }
            "BookshelfPullWorker" -> {
                OneTimeWorkRequest.Builder(BookshelfPullWorker::class.java).addTag(workerName).build()
            }
            "BookHistoryPullWorker" -> {
                OneTimeWorkRequest.Builder(BookHistoryPullWorker::class.java).addTag(workerName).build()
            }
            "BookHistoryPushWorker" -> {
                OneTimeWorkRequest.Builder(BookHistoryPushWorker::class.java).addTag(workerName).build()
            }
            "AdsConfigSyncWorker" -> {
                OneTimeWorkRequest.Builder(AdsConfigSyncWorker::class.java)
                    .setInputData(data!!)
                    .addTag(workerName)
                    .build()
            }
            "AdCovertWorker" -> {
                OneTimeWorkRequest.Builder(AdCovertWorker::class.java)
                    .setInputData(data!!)
                    .addTag(workerName)
                    .build()
            }
            "AddToBookshelfWorker" -> {
                // Needs non-null data when the request is built and a connected network before the
                // worker runs.
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                OneTimeWorkRequest.Builder(AddToBookshelfWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(data!!)
                    .addTag(workerName)
                    .build()
            }
            "ActFetcherWorker" -> {
                OneTimeWorkRequest.Builder(ActFetcherWorker::class.java).addTag(workerName).build()
            }
            "AsyncUserPreferenceWorker" -> {
                OneTimeWorkRequest.Builder(AsyncUserPreferenceWorker::class.java).addTag(workerName).build()
            }
            "BindAppIdWorker" -> {
                OneTimeWorkRequest.Builder(group.deny.common.BindAppIdWorker::class.java).addTag(workerName).build()
            }
            "FinishBenefitsWorker" -> {
                OneTimeWorkRequest.Builder(FinishBenefitsWorker::class.java).addTag(workerName).build()
            }
            "GetVipDailyRewardsWorker" -> {
                OneTimeWorkRequest.Builder(GetVipDailyRewardsWorker::class.java).addTag(workerName).build()
            }
            "GetVipDailyRewardsWorkerFox" -> {
                OneTimeWorkRequest.Builder(GetVipDailyRewardsWorkerFox::class.java).addTag(workerName).build()
            }
            "H5OfflineCheckWorker" -> {
                OneTimeWorkRequest.Builder(H5OfflineCheckWorker::class.java).addTag(workerName).build()
            }
            "InitBookshelfWorker" -> {
                OneTimeWorkRequest.Builder(InitBookshelfWorker::class.java).addTag(workerName).build()
            }
            "NewUserRecommendWorker" -> {
                OneTimeWorkRequest.Builder(NewUserRecommendWorker::class.java).addTag(workerName).build()
            }
            "PushRegisterWorker" -> {
                OneTimeWorkRequest.Builder(PushRegisterWorker::class.java).addTag(workerName).build()
            }
            "ReadingReportWorker" -> {
                OneTimeWorkRequest.Builder(ReadingReportWorker::class.java).addTag(workerName).build()
            }
            "ReportADIDWorker" -> {
                OneTimeWorkRequest.Builder(ReportADIDWorker::class.java).addTag(workerName).build()
            }
            "ShieldChapterWorker" -> {
                OneTimeWorkRequest.Builder(ShieldChapterWorker::class.java).addTag(workerName).build()
            }
            "SplashActWorker" -> {
                OneTimeWorkRequest.Builder(SplashActWorker::class.java).addTag(workerName).build()
            }
            "SaveUserPrefersWorker" -> {
                // Takes the Data built by enqueueSaveUserPrefers, which holds the prefers array
                // under extra_prefers.
                OneTimeWorkRequest.Builder(SaveUserPrefersWorker::class.java)
                    .setInputData(data!!)
                    .addTag(workerName)
                    .build()
            }
            else -> throw IllegalArgumentException("no such TAG to create workRequest")
        }
    }

}
