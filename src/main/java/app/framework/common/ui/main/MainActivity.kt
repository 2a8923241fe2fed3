/*
 * Hosts the app's main screen, choosing between the privacy agreement page on first launch and the
 * tabbed MainFragment, and running a one-time setup the first time the main page is shown.
 * showPage is the hub: onCreate, onNewIntent and the privacy-agreement observer all call it. Its
 * `first` argument decides whether the setup runs; on later calls that argument comes from
 * skinEnabled. The setup covers push topics, deferred and push deep links, receivers, bill
 * restoring, update checks and background work. The activity is also the PaymentEmitter for the
 * payment clients, feeding restored purchases into RestoreBillViewModel, and onResume shows the
 * splash overlay and schedules the VIP daily reward.
 */
package app.framework.common.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.workDataOf
import app.framework.common.BaseActivity
import app.framework.common.MatrixApplication
import app.framework.common.UserLocales
import app.framework.common.ads.AdManager
import app.network.ApiConfig
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.dialog.AppUpdateDialog
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.payment.PaymentOrder
import app.framework.common.ui.splash.PrivacyAgreementFragment
import app.framework.common.ui.splash.SplashFragment
import app.framework.common.ui.splash.SplashViewModel
import billing.PaymentEmitter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.util.InputMethodUtil
import group.deny.app.util.LocaleUtils
import group.deny.common.InAppUpdateLifecycle
import group.deny.platform_api.PushProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import s1.ClickDispatcher
import platform.PaymentPlatforms
import purchase.PaymentEvent
import purchase.PaymentResult
import purchase.PurchaseInfo
import receiver.LoginReceiver
import resource.ResourceState
import route.ReportSubmitter
import skin.SkinInflater
import skin.SkinLayoutFactory
import skin.TextSkinHandler
import app.support.AppHelper
import app.util.AppUtils
import app.work.WorkScheduler
import org.json.JSONObject

class MainActivity : BaseActivity(), PaymentEmitter {

    /**
     * Limits the VIP daily reward dialog to one showing per activity instance, because onResume
     * can add a new WorkInfo observer on each resume and each observer may deliver SUCCEEDED.
     */
    var vipRewardDialogShown = false

    /**
     * Set in onCreate and consumed once by onResume, which adds SplashFragment.
     * onSaveInstanceState persists whatever is left, so a restored activity whose splash already
     * ran restores false.
     */
    var showSplash = false

    /**
     * True only when the skin factory was installed on a first launch. It is later passed as the
     * `first` argument of showPage, so the one-time setup runs on the first main-page display
     * after agreement, and that setup clears it.
     */
    var skinEnabled = false

    // 是否已处理过来自 firebase 的延迟深链
    var gadsTracked = false

    /**
     * The array position is the tab index written to stateFlow. For example, "genres" gives 2,
     * which matches the value set for the "/genre" path. A missing or unknown name gives -1, which
     * showPage turns into 1.
     */
    private val tabs = arrayOf("bookshelf", "recommend", "genres", "user")

    /**
     * Public because setChannelProfile in the companion reads accountManager through it.
     */
    val mainViewModel by lazy { ViewModelProvider(this, MainViewModel.Factory()).get(MainViewModel::class.java) }
    private val splashViewModel by lazy { ViewModelProvider(this, SplashViewModel.ViewModelFactory()).get(SplashViewModel::class.java) }

    private val disposables = CompositeDisposable()

    private val platforms by lazy { AppHelper.storeChannels.toList() }

    // 在应用更新下载完成后，显示 Snackbar 提示
    @JvmField
    val inAppUpdateLifecycle = object : InAppUpdateLifecycle(this) {
        override fun onUpdateDownloaded() {
            // Anchors on main_home_container when it is already inflated and otherwise on the
            // decor view. The indefinite length keeps the prompt up until it is acted on or
            // dismissed.
            Snackbar.make(this@MainActivity.findViewById<View>(R.id.main_home_container) ?: this@MainActivity.window.decorView, getString(R.string.in_app_update_desc), Snackbar.LENGTH_INDEFINITE)
                .apply {
                    setAction(getString(R.string.in_app_update_install), ClickDispatcher(this@MainActivity, 17))
                }.apply {
                    // Recolors the action text by casting the Snackbar view's first child to
                    // SnackbarContentLayout, so this depends on the Material Snackbar view
                    // hierarchy.
                    val textColor = this@MainActivity.resources.getColor(R.color.bg_sign_user_color)
                    (((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView).setTextColor(textColor)
                }
                .show()
        }
    }

    private val skinInflater: SkinInflater = SkinInflater()

    /**
     * Builds one client per store channel, with this activity as both the context and the
     * PaymentEmitter, and makes each client a lifecycle observer. This happens once, on first
     * access, which comes through restoreBillViewModel.
     */
    private val paymentClients by lazy {
        PaymentPlatforms.createPayments(this, this, platforms)
            .onEach {
                lifecycle.addObserver(it.value)
            }
    }

    /**
     * Its factory needs paymentClients, so the first use of this view model also creates the
     * payment clients. That first use can come from onResume's reward check, the showPage setup or
     * the restore receiver.
     */
    private val restoreBillViewModel by lazy {
        val viewModelFactory = RestoreBillViewModel.Factory(paymentClients)
        ViewModelProvider(this, viewModelFactory).get(RestoreBillViewModel::class.java)
    }

    /**
     * Only onRestoreSkus acts on a callback; the other PaymentEmitter callbacks here are empty.
     */
    override fun onBillError(result: PaymentResult) {}

    override fun onBillEvent(event: PaymentEvent) {}

    override fun onRestoreSubsSkus(restoreSubsSkus: List<PurchaseInfo>) {}

    /**
     * Turns each restored purchase into a PaymentOrder for this package and pushes it to
     * orderSubject. An empty list pushes nothing.
     */
    override fun onRestoreSkus(restoreSkus: List<PurchaseInfo>) {
        restoreSkus.forEach { purchase ->
            restoreBillViewModel.orderSubject.onNext(
                PaymentOrder(packageName, purchase.skuId, purchase.purchaseToken, purchase.orderId, purchase.signature)
            )
        }
    }

    override fun onBillingReset() {}

    private val loginReceiver = LoginReceiver()

    /**
     * Registered with LocalBroadcastManager only during showPage's one-time setup; each matching
     * broadcast starts another bill restore.
     */
    private val restoreBillsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Analytics auto-track hook, called before the receiver's own work.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            restoreBillViewModel.restoreBills()
        }
    }

    // 处理从推荐位跳转过来的 H5 页面跳转，以及从 PUSH 来的应用内跳转
    private fun handlePushAndH5() {
        // Handles only an exact path match; a uri without data does nothing here. For "/h5", a
        // missing url parameter or one ReportSubmitter cannot handle is ignored.
        intent.data?.also { uri ->
            when (uri.path) {
                "/h5" ->
                    uri.getQueryParameter("url")?.also {
                        if (ReportSubmitter.canHandle(it)) {
                            ReportSubmitter().navigate(this, it)
                        }
                    }

                // 跳转类型
                "/genre" -> {
                    lifecycleScope.launch {
                        // 2 is the "genres" position in tabs.
                        mainViewModel.stateFlow.value = 2
                    }
                }

                // showPage has read the link's tab; routing it would start this activity again.
                "/home" -> {}

                else -> if (ReportSubmitter.canHandle(uri.toString())) {
                    ReportSubmitter().navigate(this, uri.toString())
                }
            }
        }
        // The "deeplink" extra is handled separately from intent.data, so one intent can trigger
        // both kinds of navigation.
        val deeplink = intent.getStringExtra("deeplink")
        if (deeplink != null && deeplink.isNotEmpty()) {
            // 无论如何要取消 deeplink
            this.intent = Intent()
            // Because the intent is replaced first, a later showPage call on this activity no
            // longer sees this intent's tab or data, and falls back to tab 1.
            if (ReportSubmitter.canHandle(deeplink)) {
                ReportSubmitter().navigate(this, deeplink, "push")
            }
        }
    }

    /**
     * Rebuilds the resources and skin for the new configuration, then recomputes the locale from
     * locales[0] on N and later or the older locale field before N. It feeds the result to the
     * badge source, the repository, the cached "system:lang" tag and ApiConfig.LANG, and finally
     * resubscribes push topics.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val context = createConfigurationContext(newConfig)
        resources.updateConfiguration(newConfig, resources.displayMetrics)
        skinInflater.applySkin(context, findViewById(android.R.id.content))
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newConfig.locales[0]
        } else {
            newConfig.locale
        }.let { LocaleUtils.resolveLocale(it) }
        mainViewModel.userBadgeSource.updateLanguage(LocaleUtils.languageId(locale))

        // updatePushTopics reads userLocale, and the language tag is read after
        // restoreDefaultLocale, so this assignment has to come first.
        RepositoryProvider.userLocale = locale
        RepositoryProvider.restoreDefaultLocale()
        val langTag = RepositoryProvider.getLanguageTag()
        RepositoryProvider.store.cache.putString("system:lang", langTag)
        ApiConfig.LANG = langTag
        updatePushTopics()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The skin factory is installed before super.onCreate and setContentView so the
        // activity_main inflation goes through SkinLayoutFactory. This happens only on first
        // launch.
        if (mainViewModel.accountManager.isFirstLaunch()) {
            LayoutInflater.from(this).let { layoutInflater ->
                layoutInflater.factory2 = SkinLayoutFactory(skinInflater)
                skinInflater.apply {
                    val defaultSkin = TextSkinHandler()
                    register("TextView", defaultSkin)
                    register("Button", defaultSkin)
                    register("Switch", defaultSkin)
                    register("EditText", defaultSkin)
                    register("CheckBox", defaultSkin)
                    register("RadioButton", defaultSkin)
                    register("ToggleButton", defaultSkin)
                    register("Chronometer", defaultSkin)
                    register("Switch", defaultSkin)
                    skinEnabled = true
                }
            }
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // 默认需要展示启动动画
        showSplash = true
        // Present only on recreation; if the key is absent, the splash is not shown.
        savedInstanceState?.run {
            // 当从后台恢复的时候，不需要再次显示
            showSplash = getBoolean("should_show_splash", false)
        }

        // On first launch this shows only PrivacyAgreementFragment; otherwise it shows
        // MainFragment and runs the one-time setup.
        showPage(true)
        // Agreeing in PrivacyAgreementFragment is recorded, then the main page and its one-time
        // setup follow, as for an intent that reopens home.
        mainViewModel.agreePrivacyLiveData.observe(this, Observer { agreed ->
            if (agreed == true && mainViewModel.accountManager.isFirstLaunch()) {
                // showPage checks isFirstLaunch again, so the session is saved before it.
                // skinEnabled is true here from onCreate's first-launch branch, so the one-time
                // setup runs.
                mainViewModel.accountManager.saveSession()
                showPage(skinEnabled)
            }
        })

        onBackPressedDispatcher.addCallback(BackPressExitCallback(this))
    }

    /**
     * Disposes the update and splash subscriptions and detaches the observer and receivers that
     * the showPage setup attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        lifecycle.removeObserver(inAppUpdateLifecycle)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(restoreBillsReceiver)
    }

    /**
     * Launcher intents are ignored, so reopening from the launcher keeps the current tab and page.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 从启动器再次打开时不做处理
        val categories = intent.categories
        if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
            return
        }
        // Must be set before showPage, which reads the tab from intent. skinEnabled is normally
        // false by now, so the one-time setup does not repeat.
        this.intent = intent
        showPage(skinEnabled)
        handlePushAndH5()
    }

    override fun onResume() {
        super.onResume()

        if (showSplash) {
            showSplash = false
            // The splash is added without animation on top of the main container and put on the
            // back stack.
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(0, 0)
                add(R.id.main_fragment_container, SplashFragment(), "SplashFragment")
                addToBackStack(null)
                commit()
            }
        }

        mainViewModel.badgeTriggerSubject.onNext(Unit)

        // VIP 每日签到
        restoreBillViewModel.accountRepository.getPreferenceTime().let {
            if (it == 0L || !AppUtils.isSameDayGmt8(it, System.currentTimeMillis())) {
                // REPLACE restarts any pending or running reward work instead of queueing a second
                // one.
                WorkScheduler.workManager.beginUniqueWork(
                    "GetVipDailyRewardsWorker",
                    ExistingWorkPolicy.REPLACE,
                    WorkScheduler.requestFactory.createWorkRequest("GetVipDailyRewardsWorker", null) as OneTimeWorkRequest
                ).enqueue()
                WorkScheduler.getWorkInfoLiveData("GetVipDailyRewardsWorker")
                    .observe(this, Observer<List<WorkInfo>> { workInfoList ->
                        if (workInfoList.isNotEmpty()) {
                            // Only the first WorkInfo of the unique work is inspected; a SUCCEEDED
                            // result without OUTPUT_STR shows nothing.
                            val workInfo = workInfoList[0]
                            if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                                workInfo.outputData.run {
                                    getString("OUTPUT_STR")
                                        ?.let { str ->
                                            restoreBillViewModel.accountRepository.updateSession()
                                            if (!vipRewardDialogShown) {
                                                val dialog = VipDailyRewardSuccessfulDialog().apply {
                                                    arguments = bundleOf("dialog_title" to str)
                                                }
                                                dialog.show(supportFragmentManager, "VipDailyRewardSuccessfulDialog")
                                                vipRewardDialogShown = true
                                            }
                                        }
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Because onResume resets the flag, a state saved after the splash was shown stores false.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 保存是否显示启动动画
        outState.putBoolean("should_show_splash", showSplash)
        super.onSaveInstanceState(outState)
    }

    /**
     * With first false it only swaps the page and selects the tab; with first true on a non-first
     * launch it also runs the one-time setup below.
     */
    fun showPage(first: Boolean) {
        if (mainViewModel.accountManager.isFirstLaunch()) {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                replace(R.id.main_fragment_container, PrivacyAgreementFragment(), null)
                commit()
            }
        } else {
            // 是否从 URI，还是从 PUSH 的 tab 参数打开
            val tab: String? = intent.data.let { if (it != null) it.getQueryParameter("tab") else intent.getStringExtra("tab") }
            lifecycleScope.launch {
                mainViewModel.stateFlow.value = tabs.indexOf(tab).takeIf { it >= 0 } ?: 1
            }
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                // Replaces the page on every call, so each onNewIntent that reaches here recreates
                // MainFragment.
                replace(R.id.main_fragment_container, MainFragment(), "MainFragment")
                commit()
            }

            if (first) {
                // Cleared first so later showPage(skinEnabled) calls take the non-setup path.
                skinEnabled = false
                updatePushTopics()

                // 处理延迟深链
                val application = (application as MatrixApplication)
                // distinctUntilChanged skips re-emission of an equal uri, and the value is reset
                // to null after handling; null values are ignored.
                application.uriLiveData.distinctUntilChanged()
                    .observe(this@MainActivity, Observer {
                        it?.let { uri ->
                            val params = uri.queryParameterNames
                                .filter { n -> n.startsWith("ndl_") }
                                .mapNotNull { k ->
                                    uri.getQueryParameter(k)
                                        ?.takeIf { !it.isBlank() }
                                        ?.let { k to it }
                                }
                            // Only non-blank parameters starting with "ndl_" are passed on. For
                            // example, "?ndl_a=x&ndl_b=&c=y" becomes ndl_a=x.
                            val workData = workDataOf(*params.toTypedArray())
                            WorkScheduler.workManager.beginUniqueWork(
                                "AdCovertWorker",
                                ExistingWorkPolicy.REPLACE,
                                WorkScheduler.requestFactory.createWorkRequest("AdCovertWorker", workData) as OneTimeWorkRequest
                            ).enqueue()

                            // A missing ddl_type becomes "", which matches no branch, so only the
                            // worker above runs.
                            when (uri.getQueryParameter("ddl_type") ?: "") {
                                "ddl_type_fb" -> {
                                    setChannelProfile(this@MainActivity, "fbads")
                                    AnalyticsHelper.trackDeferredDeeplink("facebook", params.toMap())
                                    try {
                                        ReportSubmitter().navigate(this@MainActivity, uri.toString(), "ddl_onelink")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                "ddl_type_onelink" -> ReportSubmitter().navigate(this@MainActivity, uri.toString(), "ddl_onelink")
                                "ddl_type_firebase" -> {
                                    val refer = "gads"
                                    // Makes this branch run at most once per activity instance.
                                    if (!gadsTracked) {
                                        AnalyticsHelper.trackDeferredDeeplink("google", params.toMap())
                                        setChannelProfile(this@MainActivity, "gads")
                                        gadsTracked = true
                                        // 如果跳转到对应页面没有成功，则打开登录页
                                        if (!ReportSubmitter().navigate(this@MainActivity, uri.toString(), refer)) {
                                            // 如果配置了 refer 参数
                                            val referCustom = uri.getQueryParameter("refer").orEmpty().let { it.ifBlank { refer } }
                                            val intent = Intent(this@MainActivity, LoginActivity::class.java)
                                            intent.putExtra("source_page", referCustom)
                                            this@MainActivity.startActivity(intent)
                                        }
                                    }
                                }
                            }
                            // Reset after handling so the same link is not processed again.
                            application.uriLiveData.value = null
                        }
                    })

                // Routes the launching intent's links here; later intents reach handlePushAndH5
                // through onNewIntent.
                handlePushAndH5()

                WorkScheduler.enqueueBookHistoryPush()

                LocalBroadcastManager.getInstance(this).apply {
                    val filter = IntentFilter("elritix.intent.action.USER_LOGIN")
                    registerReceiver(loginReceiver, filter)
                }
                LocalBroadcastManager.getInstance(this).apply {
                    val filter = IntentFilter("elritix.intent.action.ACTION_RESTORE_BILLS")
                    registerReceiver(restoreBillsReceiver, filter)
                }

                // Starts the initial restore; this also builds the payment clients through the
                // lazy view model.
                restoreBillViewModel.restoreBills()

                // app 更新
                val updateDisposable = mainViewModel.updateSubject
                    .share()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Acts only on a Success that carries data. An update is offered when the
                        // server versionCode is above the installed one or updateVersion is 1.
                        if (it.state == ResourceState.Success) {
                            it.data?.let { version ->
                                if (version.versionCode > InputMethodUtil.getVersionCode(this) || version.updateVersion == 1) {
                                    // 0:可选更新，其它:强制更新
                                    if (version.forcedUpdate == 0) {
                                        AppUpdateDialog.newDismissableInstance(
                                            getString(R.string.discover_new_version),
                                            getString(R.string.version_dia_desc),
                                            getString(R.string.version_dia_negative),
                                            getString(R.string.version_dia_positive)
                                        ).apply {
                                            onPositive = {
                                                inAppUpdateLifecycle.updateApp(version.forcedUpdate)
                                            }
                                        }.run {
                                            show(supportFragmentManager, null)
                                        }

                                        // Only the optional path records the check time, so after
                                        // a forced prompt the daily check below runs again on the
                                        // next setup.
                                        AppHelper.mPreferences2.edit {
                                            putLong("version_check_time", System.currentTimeMillis())
                                        }
                                    } else {
                                        AppUpdateDialog.newInstance(
                                            getString(R.string.discover_new_version),
                                            getString(R.string.version_dia_desc_forced),
                                            getString(R.string.version_dia_negative_forced),
                                            getString(R.string.version_dia_positive),
                                            false
                                        ).apply {
                                            onNegative = {
                                                finish()
                                            }
                                            onPositive = {
                                                inAppUpdateLifecycle.updateApp(version.forcedUpdate)
                                            }
                                        }.apply {
                                            // The forced dialog cannot be cancelled; its negative
                                            // button finishes the activity.
                                            isCancelable = false
                                        }.run {
                                            show(supportFragmentManager, null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    .subscribe()
                disposables.add(updateDisposable)

                val splashDisposable = splashViewModel.finishSubject
                    .share()
                    .doOnNext(MainEventConsumer(this, 1))
                    .subscribe()
                disposables.add(splashDisposable)

                // 每日第一次打开时检查版本
                if (!AppUtils.isToday(AppHelper.mPreferences2.getLong("version_check_time", 0))) {
                    mainViewModel.requestUpdate()
                }

                WorkScheduler.workManager.beginUniqueWork(
                    "SplashActWorker",
                    ExistingWorkPolicy.REPLACE,
                    WorkScheduler.requestFactory.createWorkRequest("SplashActWorker", null) as OneTimeWorkRequest
                ).enqueue()

                WorkScheduler.enqueueAdsConfigSync()

                WorkScheduler.enqueueBindAppId()

                // Added only here and removed in onDestroy.
                lifecycle.addObserver(inAppUpdateLifecycle)
                lifecycle.addObserver(AdManager.instance)
                AdManager.instance.apply {
                    // 仅在首次绑定上下文时初始化
                    if (appContext == null) {
                        appContext = this@MainActivity.applicationContext
                        initialize()
                    }
                }
            }
        }
    }

    private fun updatePushTopics() {
        // The language "in" is mapped to the key "id" before lookup. If localeMap has no entry for
        // the key, no topic is subscribed or unsubscribed.
        val media = RepositoryProvider.userLocale.language.let { it.takeIf { it != "in" } ?: "id" }
        UserLocales.localeMap[media]?.also { topic ->
            PushProvider.providers.values.forEach { it.subscribeTopics(this, topic) }
            // 取消掉其它语言关注
            val otherTopics = UserLocales.localeMap.filter { it.key != media }.values.toList()
            // Every provider drops all other languages' topics, so only one language topic stays
            // subscribed.
            PushProvider.providers.values.forEach { it.unsubscribeTopics(this, otherTopics) }
        }
    }

    companion object HomeNavigator {
        /**
         * Exposes the companion instance as a static field for Java callers.
         */
        @JvmField
        val HOME_NAVIGATOR: HomeNavigator = this

        /** Opens the main screen. */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * setPackage limits the implicit "open.page.HOME" action to components of this app.
         */
        fun openHome(context: Context) {
            val openHomeIntent = Intent("open.page.HOME")
            openHomeIntent.setPackage(context.packageName)
            openHomeIntent.putExtra("skip_login", true)
            context.startActivity(openHomeIntent)
        }

        /**
         * Acts only while isFirstUpdateChannel is true: it stores the channel, sets the profile
         * property once and enqueues the app-id binding work again.
         */
        fun setChannelProfile(activity: MainActivity, channel: String) {
            // 设置渠道到用户属性 "from_channel"
            if (activity.mainViewModel.accountManager.isFirstUpdateChannel()) {
                activity.mainViewModel.accountManager.setChannel(channel)
                AnalyticsHelper.sensorsApi?.profileSetOnce(JSONObject().put("from_channel", channel))
                WorkScheduler.enqueueBindAppId()
            }
        }
    }
}
