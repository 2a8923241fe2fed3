/*
 * Shows the settings screen: it binds the settings layout, shows or hides rows by login and
 * notification state, and sends clicks for update checks, cache clearing and logout to the view
 * model. Results come back through the view model's subjects, which onViewCreated subscribes to on
 * the main thread. An update result opens either a dismissable or a forced dialog, and the
 * positive action of each hands off to the in-app update observer. That observer is created
 * lazily, added to the lifecycle at the end of onViewCreated and removed in onDestroyView. Picking
 * another environment in the radio group clears stored data, saves the choice and kills the
 * process.
 */
package app.framework.common.ui.settings

import constants.LegalConstants
import app.framework.common.ui.web.ExternalWebActivity
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.framework.common.BaseFragment
import app.framework.common.ui.dialog.AppUpdateDialog
import app.framework.common.ui.main.MainActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.assetpacks.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.tencent.mmkv.MMKV
import databinding.SettingsBinding
import group.deny.app.util.InputMethodUtil
import group.deny.common.InAppUpdateLifecycle
import app.support.AppHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import errors.ErrorMessageFormatter
import org.json.JSONObject
import resource.ResourceState
import s1.ClickDispatcher
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Reports itself to the screen tracker through getScreenUrl and getTrackProperties.
 */
class SettingsFragment : BaseFragment<SettingsBinding>(), ScreenAutoTracker {

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so the same instance survives
     * configuration changes. The lazy delegate defers creation until the first use in
     * onViewCreated or onResume.
     */
    private val mViewModel: SettingsViewModel by lazy {
        ViewModelProvider(this,
            SettingsViewModel.ViewModelFactory()
        ).get(SettingsViewModel::class.java)
    }

    /**
     * The Lazy object is kept apart from the delegated property so the observer is built only on
     * first access. Because it calls requireActivity(), that access must come after the fragment
     * is attached.
     */
    private val inAppUpdateLifecycleLazy = lazy {
        object : InAppUpdateLifecycle(requireActivity()) {
            /**
             * Once the update download finishes, asks the user to install it.
             */
            override fun onUpdateDownloaded() {
                mBinding.snackbarShow()
            }
        }
    }
    val inAppUpdateLifecycle by inAppUpdateLifecycleLazy

    /**
     * An extension on the binding so that rootView resolves to the binding's root. The snackbar
     * stays until dismissed, and its action calls completeUpdate to install the downloaded update.
     */
    private fun SettingsBinding.snackbarShow() {
        Snackbar.make(
            rootView, getString(R.string.in_app_update_desc), Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(
                getString(R.string.in_app_update_install)
            ) { inAppUpdateLifecycle.completeUpdate() }
            setActionTextColor(resources.getColor(R.color.bg_sign_user_color))
        }.show()
    }

    /**
     * Inflates settings_frag without attaching it, because the container attaches the returned
     * root itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SettingsBinding = SettingsBinding.bind(
        inflater.inflate(
            R.layout.settings_frag,
            container,
            false
        )
    )

    override fun getTrackProperties(): JSONObject? {
        // The dollar sign is escaped so the key is the literal $title and not a string template.
        return JSONObject().put("\$title", "settings")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver call at the end of onViewCreated.
        lifecycle.removeObserver(inAppUpdateLifecycle)
    }

    /**
     * Checked on every resume because the user may change the notification permission in system
     * settings and then return.
     */
    override fun onResume() {
        super.onResume()
        val appNotificationsEnabled = NotificationManagerCompat.from(
            requireContext()
        ).areNotificationsEnabled()
        // The row that prompts the user to enable notifications shows only while they are off.
        mBinding.settingNotifyView.isGone = appNotificationsEnabled
        // The divider hides only when the user is signed out and notifications are on. Signed out
        // with notifications off keeps it visible, and a signed-in user sees it either way.
        mBinding.notificationDivider.isGone = !mViewModel.isLoggedIn && appNotificationsEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.getPhotoCacheDir(requireContext())?.absolutePath
        // The computed cache size arrives later as text through messageSubject.
        mViewModel.requestImageCache(
            Glide.getPhotoCacheDir(requireContext())
        )
        // Sets the initial visibility; the withModels block below repeats this on each model
        // build.
        mBinding.logoutButton.isVisible = mViewModel.isLoggedIn
        mBinding.accountSection.isVisible = mViewModel.isLoggedIn
        mBinding.copyrightText.text = getString(
            R.string.about_copyright,
            "1.1.0",
            "95014140e8"
        )
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        mBinding.aboutButton.setOnClickListener {
            // Replaces the activity's content with AboutFragment and adds it to the back stack, so
            // Back returns to settings.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AboutFragment()).addToBackStack(null).commit()
        }
        mBinding.privacyButton.setOnClickListener {
            ExternalWebActivity.start(requireContext(), LegalConstants.PRIVACY_POLICY)
        }
        mBinding.termsButton.setOnClickListener {
            ExternalWebActivity.start(requireContext(), LegalConstants.SERVICE_TERMS)
        }
        // throttleFirst passes the first click and drops any others within 400 ms, so rapid taps
        // send one update request.
        mBinding.settingsCheckUpdate.clicks()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .subscribe {
                mViewModel.requestUpdate()
            }
        mBinding.settingsClearCache.clicks()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .subscribe {
                // The caches are cleared only when the confirmation dialog's right button is
                // tapped.
                val bean = CommonTwoDialog.newInstance(
                    null,
                    resources.getString(R.string.setting_clear_dia_content),
                    null,
                    resources.getString(R.string.setting_clear_dia_positive)
                )
                    .apply {
                        // The memory cache is cleared on the calling thread and the disk cache on
                        // an IO thread. The label is set to 0KB at once, without waiting for the
                        // disk clear to finish.
                        onRightClick = {
                            Glide.get(this@SettingsFragment.requireContext()).clearMemory()
                            // The disk cache may only be cleared off the main thread
                            Observable.fromCallable {
                                Glide.get(this@SettingsFragment.requireContext()).clearDiskCache()
                            }.subscribeOn(
                                Schedulers.io()
                            ).observeOn(AndroidSchedulers.mainThread())
                                .subscribe()
                            this@SettingsFragment.mBinding.cacheSizeText.text = "0KB"
                        }
                    }
                bean.show(childFragmentManager, "ClearCache")
            }
        mBinding.logoutButton.setOnClickListener {
            // The visibility change after logout happens when refreshSubject triggers a model
            // build.
            mViewModel.logout()
        }
        // The list's controller: each model build (the refresh after signing out) shows what only
        // a signed-in user gets as the login state now stands.
        mBinding.tagList.withModels {
            mBinding.logoutButton.isVisible = mViewModel.isLoggedIn
            mBinding.accountSection.isVisible = mViewModel.isLoggedIn
        }
        mBinding.accountSection.setOnClickListener(ClickDispatcher(this, 21))

        // Environment
        mBinding.aboutEnvironment.isVisible = false
        // Preselects the button for the stored environment, using test when the value is missing
        // or null. An unknown stored value leaves no button checked. This runs before the listener
        // is set on the next step, so it cannot start a switch.
        when (AppHelper.mEnvironmentPreference.getString("current_environment", "test") ?: "test") {
            "test" -> mBinding.aboutEnvironment.check(R.id.about_environment1)
            "stage" -> mBinding.aboutEnvironment.check(R.id.about_environment2)
            "product" -> mBinding.aboutEnvironment.check(R.id.about_environment3)
        }
        // Each later change launches switchEnvironment in the fragment's lifecycle scope, which
        // ends the process.
        mBinding.aboutEnvironment.setOnCheckedChangeListener { group, _ ->
            lifecycleScope.launch { switchEnvironment(group) }
        }

        // event section
        val version = mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when {
                    // Only Success with non-null data is handled here; any state other than
                    // Success or Error is ignored.
                    result.state == ResourceState.Success -> {
                        val entity = result.data
                        if (entity != null) {
                            val lastVersionCode = entity.versionCode
                            val currentVersion = InputMethodUtil.getVersionCode(requireContext())
                            // An update is offered when the server's version code is higher than
                            // the installed one, or when updateVersion is 1. For example, server
                            // 120 against installed 118 offers an update. Otherwise the user is
                            // told the app is up to date.
                            if (lastVersionCode > currentVersion || entity.updateVersion == 1) {
                                // When forcedUpdate is 0, shows a dialog the user can dismiss and
                                // records the check time under version_check_time. Any other value
                                // shows a dialog that cannot be cancelled, whose negative button
                                // opens MainActivity.
                                if (entity.forcedUpdate == 0) {
                                    AppUpdateDialog.newDismissableInstance(
                                        getString(R.string.discover_new_version),
                                        getString(R.string.version_dia_desc),
                                        getString(R.string.version_dia_negative),
                                        getString(R.string.version_dia_positive)
                                    ).apply {
                                        // Passes the forcedUpdate flag on to updateApp.
                                        onPositive = { inAppUpdateLifecycle.updateApp(entity.forcedUpdate) }
                                    }.show(childFragmentManager, null)
                                    AppHelper.mPreferences2.edit { putLong("version_check_time", System.currentTimeMillis()) }
                                } else {
                                    AppUpdateDialog.newInstance(
                                        getString(R.string.discover_new_version),
                                        getString(R.string.version_dia_desc_forced),
                                        getString(R.string.version_dia_negative_forced),
                                        getString(R.string.version_dia_positive),
                                        false
                                    ).apply {
                                        isCancelable = false
                                        onNegative = { MainActivity.start(this@SettingsFragment.requireContext()) }
                                        onPositive = { inAppUpdateLifecycle.updateApp(entity.forcedUpdate) }
                                    }.show(childFragmentManager, null)
                                }
                            } else {
                                ToastUtils.show(
                                    requireContext(),
                                    getString(R.string.setting_up_to_date)
                                )
                            }
                        }
                    }
                    // Hides the progress indicator and re-enables the button so the user can
                    // retry. It then toasts a message built from the error's code and description.
                    result.state is ResourceState.Error -> {
                        mBinding.settingsCheckUpdateProgress.isGone = true
                        mBinding.settingsCheckUpdate.isEnabled = true
                        ToastUtils.show(
                            requireContext(),
                            ErrorMessageFormatter.format(requireContext(), result.state.code, result.state.desc)
                        )
                    }
                }
            }
        // Receives the cache size text requested earlier, as well as any later messages from the
        // view model.
        val imageCache = mViewModel.messageSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
            mBinding.cacheSizeText.text = message
        }
        disposables.addAll(version, imageCache)

        disposables.add(mViewModel.refreshSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Requesting a model build runs the withModels block, which updates the views that
            // only signed-in users see.
            mBinding.tagList.requestModelBuild()
        })
        // This is the first access to the lazy observer, so the observer is created here.
        lifecycle.addObserver(inAppUpdateLifecycle)
    }

    override fun getScreenUrl() = "settings"

    /**
     * The advertising ID lookup blocks, so it runs on the IO dispatcher, and the view is updated
     * in a child coroutine on Main. Any exception is swallowed, leaving the view as it was.
     */
    private suspend fun toastAdId() = withContext(Dispatchers.IO) {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(requireContext().applicationContext)
            val adId = adInfo.id
            launch(Dispatchers.Main) {
                mBinding.adIdText.isVisible = true
                mBinding.adIdText.setTextIsSelectable(true)
                mBinding.adIdText.text = adId
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Deletes the files at that directory path and clears all MMKV default data on IO. It then
     * stores the chosen environment, sets modify_environment, and kills its own process.
     */
    private suspend fun switchEnvironment(group: RadioGroup) = coroutineScope {
        withContext(Dispatchers.IO) {
            File("data/data/${requireContext().packageName}").deleteRecursively()
            MMKV.defaultMMKV().clearAll()
            MMKV.defaultMMKV().clearMemoryCache()
        }
        // Each value is committed right away because the process is killed afterwards
        when (group.checkedRadioButtonId) {
            R.id.about_environment1 -> {
                AppHelper.mEnvironmentPreference.edit {
                    putString("current_environment", "test").commit()
                    putBoolean("modify_environment", true).commit()
                }
            }
            R.id.about_environment2 -> {
                AppHelper.mEnvironmentPreference.edit {
                    putString("current_environment", "stage").commit()
                    putBoolean("modify_environment", true).commit()
                }
            }
            R.id.about_environment3 -> {
                AppHelper.mEnvironmentPreference.edit {
                    putString("current_environment", "product").commit()
                    putBoolean("modify_environment", true).commit()
                }
            }
            else -> {
                AppHelper.mEnvironmentPreference.edit {
                    putString("current_environment", "test").commit()
                    putBoolean("modify_environment", true).commit()
                }
            }
        }
        // The process ends right after the writes, so nothing in this coroutine runs after this
        // call.
        Process.killProcess(Process.myPid())
    }

    /** Static markers the Java listeners read. */
    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
        const val INITIAL_VALUE = 0
    }
}
