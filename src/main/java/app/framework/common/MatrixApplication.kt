/*
 * Sets up process-wide state when the app starts and turns incoming deep-link strings into Uris
 * that observers of uriLiveData pick up. onCreate fills static holders (attribution tracker, API
 * config, repository provider, analytics trackers, error reporter) in a fixed order. Preferences
 * and the stores come first, because later steps read RepositoryProvider.store,
 * AppHelper.preferences and the ApiConfig values. handleOneLinkUrl and handleFirebaseDeeplink add
 * query parameters to a link and post the result. Background work such as push registration,
 * dialog-data clearing, offline-package checks and a delayed user-event sync is queued through
 * WorkManager or coroutines.
 */
package app.framework.common

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import androidx.room.b0_2
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.framework.common.ui.login.LoginExpiredAlertActivity
import app.framework.common.actiondialog.ClearUserActionDialogDataWorker
import app.framework.common.injection.RepositoryProvider
import app.model.Notice
import app.network.ApiConfig
import app.offline.ErrorReporter
import app.service.ReadingApi
import app.service.SessionState
import app.support.AppHelper
import app.tracking.AttributionTracker
import app.work.WorkScheduler
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.applinks.AppLinkData
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.noveldawn.app.R
import com.squareup.moshi.JsonDataException
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.ApiClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.CoreStore
import com.elritix.data.drawer.cache.CacheClient
import com.elritix.data.search.SearchStore
import io.reactivex.plugins.RxJavaPlugins
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import group.deny.app.util.LocaleUtils
import group.deny.platform_api.PushProvider
import group.deny.reader.config.OptionLoader
import io.reactivex.functions.Consumer
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.PaymentPlatforms
import platform.PushRegistry
import storage.CommentStore
import util.DensityUtil

open class MatrixApplication : Application() {
    /**
     * Resolved once, on first access. The JvmName keeps the generated getter from clashing with
     * the explicit getSystemRepository() below, which returns this same instance.
     */
    @get:JvmName("systemRepositoryLazy")
    private val systemRepository: SessionState by lazy { RepositoryProvider.getSystemRepository() }
    /**
     * Lazy, so it is looked up only when the Rx error handler first reports a JSON error.
     */
    private val issueReportRepository by lazy { RepositoryProvider.getIssueReportRepository() }
    /**
     * Receives each deep-link Uri built here. postValue allows posting from any thread, and if
     * several posts land before the main thread runs, observers see only the latest.
     */
    val uriLiveData = MutableLiveData<Uri?>()

    /** The user-action dialogs of every page, as ActionDialogWorker last fetched them. */
    @JvmField
    var sessionHolder: domain.PageModel? = null

    /**
     * An empty url does nothing. Otherwise three parameters are appended, for example a url with
     * query a=1 and mediaSource m gives
     * a=1&auto_add_library=true&ddl_media_source=m&ddl_type=ddl_type_onelink. The auto_add_library
     * value written is the literal true; the argument only decides whether the link's parameters
     * are reported.
     */
    fun handleOneLinkUrl(
        url: String,
        mediaSource: String,
        auto_add_library: Boolean
    ) {
        if (url.isEmpty()) {
            return
        }
        var builder = Uri.parse(url).buildUpon()
        builder.appendQueryParameter("auto_add_library", "true")
        builder.appendQueryParameter("ddl_media_source", mediaSource)
        builder.appendQueryParameter("ddl_type", "ddl_type_onelink")
        val uri = builder.build()
        // The ndl_pid parameter wins when present; otherwise pid falls back to mediaSource, so the
        // tracked value is never null.
        var pid = uri.getQueryParameter("ndl_pid")
        if (pid == null) {
            pid = mediaSource
        }
        uriLiveData.postValue(uri)
        if (!auto_add_library) {
            reportOneLinkParams(uri, pid)
        }
        AttributionTracker.trackEvent(applicationContext, "12000", pid)
    }

    /**
     * Set only in onCreate for VIP sessions and null otherwise, in which case the unregister call
     * in handleFirebaseDeeplink does nothing.
     */
    private var deepLinkPreferences: SharedPreferences? = null
    /**
     * Makes handleFirebaseDeeplink act once per process, although both the read in onCreate and
     * the preference listener call it.
     */
    private var deepLinkHandled = false
    private var deepLinkListener: DeepLinkPrefListener? = null

    /**
     * Empty strings return before the flag is set, so a later non-empty link from the listener
     * still counts. After the first real link the listener is unregistered, and later preference
     * changes no longer arrive here.
     */
    fun handleFirebaseDeeplink(deeplinkStr: String) {
        if (deeplinkStr.isEmpty() || deepLinkHandled) {
            return
        }
        deepLinkHandled = true
        var builder = Uri.parse(deeplinkStr).buildUpon()
        builder.appendQueryParameter("auto_add_library", "true")
        builder.appendQueryParameter("ddl_type", "ddl_type_firebase")
        val uri = builder.build()
        uriLiveData.postValue(uri)
        deepLinkPreferences?.unregisterOnSharedPreferenceChangeListener(deepLinkListener)
    }

    /** The deferred-deeplink preference listener's name for [handleFirebaseDeeplink]. */
    fun handleDeepLink(deeplinkStr: String) = handleFirebaseDeeplink(deeplinkStr)

    fun getSystemRepository(): SessionState {
        return systemRepository
    }


    /**
     * Keeps only parameters whose names start with ndl_ and whose first value is not blank, in the
     * Uri's order, then puts media_source last. For example, ndl_pid=x&ndl_c=&foo=1 with media
     * source m logs {ndl_pid=x, media_source=m}.
     */
    fun reportOneLinkParams(uri: Uri, mediaSource: String) {
        val eventParam = LinkedHashMap<String, String>()
        for (key in uri.queryParameterNames) {
            if (key.startsWith("ndl_")) {
                uri.getQueryParameter(key)?.let {
                    if (it.isNotBlank()) {
                        eventParam[key] = it
                    }
                }
            }
        }
        eventParam["media_source"] = mediaSource
        AnalyticsHelper.logOneLink("onelink", eventParam)
    }

    override fun onCreate() {
        super.onCreate()
        //fb
        FacebookSdk.setAutoLogAppEventsEnabled(true)

        //渠道埋点相关
        val prefs = getSharedPreferences("channel", MODE_PRIVATE)
        // A missing value defaults to "1". Either way the tracker's channel ends up equal to the
        // stored string.
        val channelInProcess = prefs.getString("fc", "1") ?: "1"
        if (channelInProcess == "1") {
            AttributionTracker.channel = "1"
        } else {
            AttributionTracker.channel = channelInProcess
        }

        // Empty when no media source was ever saved.
        AttributionTracker.mediaSource = prefs.getString("media_source", "")

        // On NameNotFoundException the version is left as it was. The same lookup is repeated
        // below for ApiConfig and ErrorReporter.
        try {
            AttributionTracker.version = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Default reader options: 16dp font size and 6dp line spacing, converted to pixels for
        // this display's density, with bold and night mode off.
        OptionLoader.config = OptionLoader.create("").apply {
            setFontSize(DensityUtil.dp2px(16f))
            setLineSpacing(DensityUtil.dp2px(6f))
            setBold(false)
            setNightMode(false)
        }

        // These preference files must be assigned before anything below reads
        // AppHelper.preferences, such as the push-token callback and the offline-package check.
        AppHelper.preferences = getSharedPreferences("global_pref", Context.MODE_PRIVATE)
        AppHelper.preferencesSecondary = getSharedPreferences("global_pref_2", Context.MODE_PRIVATE)
        AppHelper.preferencesTertiary = getSharedPreferences("select_environment_name", Context.MODE_PRIVATE)

        // Network and store setup runs only while the flag is unset. Later code in onCreate relies
        // on RepositoryProvider.store being set here.
        if (!RepositoryProvider.initialized) {
            RepositoryProvider.initialized = true
            // User agent is a fixed prefix plus the URL-encoded device model, so a model "AB 12"
            // becomes "AB+12".
            val encodedModel = "StoryHub/Android " + URLEncoder.encode(
                android.os.Build.MODEL,
                "utf-8"
            )
            val installId = AttributionTracker.getInstallId(this)
            //language
            val lang = RepositoryProvider.getLanguageTag()
            val timezone = TimeZone.getDefault().id
            val manager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            // SIM operator code and network country ISO joined by ';'.
            val operatorInfo = manager.simOperator + ";" + manager.networkCountryIso
            try {
                val packageInfo = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
                ApiConfig.APP_VERSION = packageInfo.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            ApiConfig.UA = encodedModel
            ApiConfig.DEVICE_ID = installId
            ApiConfig.LANG = lang
            ApiConfig.TIMEZONE = timezone
            ApiConfig.OPERATOR_INFO = operatorInfo
            // One client instance is shared by every store created below.
            val client = ApiClient()
            RepositoryProvider.store = CoreStore(this, client)
            ApiConfig.CHANNEL_NAME = "1"
            RepositoryProvider.commentStore = CommentStore(this, client)
            RepositoryProvider.userActionStore = com.elritix.data.useraction.UserActionStore(this, client)
            client.create(ReadingApi::class.java)
            CacheClient(this)
            RepositoryProvider.searchStore = SearchStore(this, client)
            RepositoryProvider.preferenceStore = androidx.appcompat.widget.f_2(this, client)
            val deviceIdStr = AttributionTracker.channel
            RepositoryProvider.setDeviceId(deviceIdStr)
            // Restores the saved language tag. An empty value lets LocaleUtils resolve from null.
            // The resolved tag is written back, so the next start reads the resolved value, and it
            // replaces the ApiConfig.LANG set from getLanguageTag above.
            val m = RepositoryProvider.store.cache.getString("system:lang", "")
            RepositoryProvider.userLocale = if (m.isEmpty()) {
                LocaleUtils.resolveLocale(null)
            } else {
                LocaleUtils.resolveLocale(Locale.forLanguageTag(m))
            }
            RepositoryProvider.store.cache.putString("system:lang", RepositoryProvider.userLocale.toLanguageTag())
            // Stores the numeric language id that LocaleUtils maps from the resolved locale.
            RepositoryProvider.store.cache.putInt("section", LocaleUtils.languageId(RepositoryProvider.userLocale))
            ApiConfig.LANG = RepositoryProvider.userLocale.toLanguageTag()
            RepositoryProvider.restoreDefaultLocale()
        }
        val applicationContext = applicationContext
        // Must be set before anything in this class schedules work through WorkScheduler.
        WorkScheduler.workManager = WorkManager.getInstance(applicationContext.applicationContext)
        io.reactivex.android.plugins.RxAndroidPlugins.setInitMainThreadSchedulerHandler { io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper()) }
        // The second handler passes true, so main-thread Rx work is posted as asynchronous
        // messages that sync barriers do not hold back.
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler { io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper(), true) }

        // Global handler for Rx errors with no subscriber to receive them. Only JSON parsing
        // failures are recorded as text: either the direct cause, or the throwable inside a
        // ResolvedErrorException cause. Other errors fall through the when and are ignored instead
        // of reaching the default crash path.
        val errorConsumer = {
            error: Throwable ->
            when {
                error.cause is JsonDataException -> {
                    issueReportRepository.setCurrentBook(AppHelper.toDisplayString(error.cause as JsonDataException))
                }
                error.cause is ResolvedErrorException -> {
                    if ((error.cause as ResolvedErrorException).getThrowable() is JsonDataException) {
                        (error.cause as ResolvedErrorException).getThrowable()?.let {
                            issueReportRepository.setCurrentBook(AppHelper.toDisplayString(it))
                        }
                    }
                }
            }
        }
        RxJavaPlugins.setErrorHandler(Consumer(errorConsumer))

        // Runs when the session-expired notice fires. It refreshes app settings, then opens the
        // alert. NEW_TASK is required because an Application context has no task to start into.
        val listener = { _: Notice ->
            WorkScheduler.fetchAppSettings()
            // The session has expired: the alert offers to sign in again.
            startActivity(Intent(this, LoginExpiredAlertActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        val store = RepositoryProvider.store
        // The registration is kept in the store's disposables so it can be disposed together with
        // the store's other subscriptions.
        val disposable = ExceptionTransform.registerExpiredCallback(listener)
        store.disposables.add(disposable)

        val fbLogger = AppEventsLogger.newLogger(this)
        BookEventTracker.fbLogger = fbLogger
        BookEventTracker.analytics = PaymentPlatforms.createAnalytics(this)
        BookEventTracker.preferences = getSharedPreferences("user_action_pref", Context.MODE_PRIVATE)
        // A stored distinct id is used directly. Otherwise the advertising id is fetched, prefixed
        // and stored as the session token.
        val distinctId = getSystemRepository().getDistinctId()

        if (distinctId.isNotBlank()) {
            AnalyticsHelper.setUserId(distinctId, this)
        } else {
            // Starts on the main thread, moves to IO for the blocking advertising-id call, and
            // turns any failure or null id into an empty string.
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
                // Find GAID on non-UI thread asap
                val gaid = withContext(Dispatchers.IO) {
                    try {
                        AdvertisingIdClient.getAdvertisingIdInfo(this@MatrixApplication).id ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                }
                // Matches ids made only of zeros and dashes that start and end with 0, such as
                // 00000000-0000-0000-0000-000000000000. Such ids are treated as empty.
                val allZeroIdMax40Pattern = Pattern.compile("^0[0\\-]+0$")
                var finalGAID = gaid
                if (allZeroIdMax40Pattern.matcher(gaid).matches()) finalGAID = ""
                // A usable id is stored with a fixed prefix as the session token and also set as
                // the analytics user id. A blank id is passed to analytics as it is.
                if (finalGAID.isNotBlank()) {
                    val storedDistinctId = "storyhub_$finalGAID"
                    getSystemRepository().setSessionToken(storedDistinctId)
                    AnalyticsHelper.setUserId(storedDistinctId, this@MatrixApplication)
                } else {
                    AnalyticsHelper.setUserId(finalGAID, this@MatrixApplication)
                }
            }
        }

        //initNotification
        PushRegistry.registerProviders()
        // Each registered provider is initialized before a token is requested.
        PushProvider.providers.values.forEach {
            it.init(this)
        }
        // The token is saved under a per-platform key only for the two platform strings checked.
        // Push registration is queued for every platform.
        PushProvider.requestToken(this) { platformString, token ->
            if (platformString == "Huawei") {
                AppHelper.preferences.edit().putString("hw_push_token", token).apply()
            } else if (platformString == "Google") {
                AppHelper.preferences.edit().putString("fcm_token", token).apply()
            }
            WorkScheduler.enqueuePushRegister()
        }

        registerActivityLifecycleCallbacks(AppLifecycleTracker())

        // Clear data on app open.
        with(WorkManager.getInstance(this)) {
            // Enqueued on every start without a unique name, so each app open adds its own
            // request.
            val data = Data.Builder().putBoolean("clear_all", false).build()
            enqueue(
                OneTimeWorkRequest.Builder(ClearUserActionDialogDataWorker::class.java)
                    .setInputData(data)
                    .build()
            )
        }

        // appsflyer
        AppsFlyerLib.getInstance().init(resources.getString(R.string.appsflyer_dev_key), DeepLinkConversionListener(this), applicationContext)
        // start must follow init, which registers the dev key and the conversion listener.
        AppsFlyerLib.getInstance().start(this)
        AppsFlyerLib.getInstance().subscribeForDeepLink(b0_2(this))
        // end appsflyer

        // Facebook deferred deeplink
        AppLinkData.fetchDeferredAppLinkData(applicationContext, AppCallbacks(this))
        // end facebook deferred deeplink

        // firebase deeplink
        if (getSystemRepository().isVip()) {
            // Only VIP sessions read the deferred link: a value already stored is handled now, and
            // the listener catches one written later.
            deepLinkPreferences = applicationContext.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)

            deepLinkPreferences?.getString("deeplink", "")?.let {
                handleFirebaseDeeplink(it)
            }

            deepLinkListener = DeepLinkPrefListener(this)
            deepLinkPreferences?.registerOnSharedPreferenceChangeListener(deepLinkListener)
        }
        // end firebase deeplink

        val reportErrorCookie = HashSet(setOf("native"))
        // ApiConfig values are read after the setup above and handed to the error reporter.
        val token = ApiConfig.TOKEN
        val deviceId = ApiConfig.DEVICE_ID
        // The host set ends up with two entries: "native" and the fixed domain.
        reportErrorCookie.addAll(setOf(".storyhub.example"))
        val lang = ApiConfig.LANG
        val operatorInfo = ApiConfig.OPERATOR_INFO
        val timezone = ApiConfig.TIMEZONE
        val ua = ApiConfig.UA
        try {
            ErrorReporter.version = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        ErrorReporter.app = this@MatrixApplication
        // Offline web content is kept under the app's cache directory.
        val cachePath = "${cacheDir.absolutePath}/h5_offline"
        ErrorReporter.cachePath = cachePath
        ErrorReporter.url = ApiConfig.baseUrl
        ErrorReporter.hosts = reportErrorCookie
        ErrorReporter.ua = ua
        ErrorReporter.deviceId = deviceId
        ErrorReporter.lang = lang
        ErrorReporter.timezone = timezone
        ErrorReporter.operatorInfo = operatorInfo
        ErrorReporter.token = token

        // Re-check the offline web package at most every 5 minutes
        val pref2 = AppHelper.preferencesSecondary
        // Checks only if the last check is more than 300000 ms old. A missing timestamp counts as
        // 0, so the first start always checks. Stored 1000000 with now 1250000 gives 1300000 <
        // 1250000, which is false, so the check is skipped.
        if (pref2.getLong("package_time", 0)
            + (5 * 60 * 1000) < System.currentTimeMillis()
        ) {

            // REPLACE cancels any pending check of the same name before this one is queued.
            WorkScheduler.workManager.enqueueUniqueWork(
                "H5OfflineCheckWorker",
                ExistingWorkPolicy.REPLACE,
                WorkScheduler.requestFactory.createRequest("H5OfflineCheckWorker", null) as OneTimeWorkRequest
            )

            // The timestamp is written when the work is queued, not when the check finishes.
            with(AppHelper.preferencesSecondary.edit()) {
                putLong(
                    "package_time",
                    System.currentTimeMillis()
                )
                apply()
            }
        }

        // Waits 5 seconds on the main thread, then syncs with the fixed value "google".
        MainScope().launch {
            delay(5000)
            syncUserEvent(this@MatrixApplication, "google")
        }
    }

    companion object {
        const val classInitTrigger = 0
        const val defaultIndex = 0

        /**
         * Does nothing for logged-out sessions. When logged in, it stores the given string as the
         * account name and queues the login work.
         */
        fun syncUserEvent(
            context: MatrixApplication,
            appsFlyerID: String
        ) {
            if (context.getSystemRepository().isLoggedIn()) {
                context.getSystemRepository().setAccountName(appsFlyerID)
                WorkScheduler.enqueueUuidLogin()
            }
        }
    }
}
