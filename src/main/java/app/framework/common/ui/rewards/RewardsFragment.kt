/*
 * Shows a rewards page with check-in, daily missions, one-off missions and rewarded ads, and keeps
 * it in step with MissionViewModel. onViewCreated builds a MissionController and wires its click
 * callbacks to view model calls. It also subscribes to seven view model subjects on the main
 * thread, turning their ResourceState values into loading, content or error views, dialogs, toasts
 * and analytics events. All of these subscriptions are cleared in onDestroyView. When an ad is not
 * ready yet, its page name waits in pendingAdPage with mDialog showing, and setInterstitialState
 * later shows or drops it.
 */
package app.framework.common.ui.rewards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.framework.common.AdBaseFragment
import app.framework.common.ads.AdDelegateFragment
import app.framework.common.ads.LoadingState
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ActivityCenterActivity
import app.framework.common.ui.bookdetail.topfans.ViewClickListener
import app.framework.common.ui.comment.dialog.DialogClickDispatcher
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.rewards.dialog.CheckInSuccessDialog
import app.framework.common.ui.rewards.dialog.MissionAdsDialog
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.MissionListBinding
import com.google.android.play.core.assetpacks.ToastUtils
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import dialog.LoadingDialog
import errors.ErrorMessageFormatter
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import group.deny.app.util.ShareHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.model.AdConfig
import route.ReportSubmitter
import org.json.JSONObject
import resource.ResourceState
import app.work.WorkScheduler

class RewardsFragment : AdBaseFragment<MissionListBinding>(), ScreenAutoTracker {
    /**
     * Created lazily through ViewModelProvider with its factory, so it is scoped to this fragment
     * and outlives view re-creation.
     */
    val mViewModel by lazy {
        ViewModelProvider(
            this,
            MissionViewModel.Factory()
        )[MissionViewModel::class.java]
    }

    /**
     * Built in onViewCreated over missionStatus; it switches the page between loading, content and
     * error, and onResume and onActivityResult use it to show loading before a reload.
     */
    lateinit var mStateHelper: DefaultStateHelper
    private lateinit var controller: MissionController
    /**
     * Shared progress dialog for reward claims, check-in results and waiting on ads; each path
     * sets its own message, and the result subscriptions dismiss it.
     */
    lateinit var mDialog: LoadingDialog
    /**
     * Today's premium value taken from the last successful page load, stored as an Int; it stays 0
     * until a page loads and is used by the check-in dialog and the check_in analytics event.
     */
    private var checkInVouchers: Int = DEFAULT_CODE
    /**
     * The "check_in" entry of the latest ad configs; its reward becomes the dialog's rewardAmount,
     * and that amount is 0 while this is null.
     */
    private var checkInConfig: AdConfig? = null
    /**
     * Set after leaving the page for a daily mission, so that returning reloads the missions
     * exactly once.
     */
    private var needsReloadOnResume = false
    /**
     * Page name of an ad that was asked for but not ready; blank means nothing is waiting.
     */
    private var pendingAdPage: String = ""
    /**
     * Separate dialog used only while share info loads; it is lazy, so requireContext runs on
     * first use, when the fragment is attached.
     */
    private val mLoadingDialog by lazy {
        LoadingDialog(requireContext()).apply {
            message = getString(com.noveldawn.app.R.string.loading_message)
        }
    }

    /**
     * Holds every subscription made in onViewCreated; clear disposes them but keeps the container
     * usable for the next view.
     */
    private val disposables4 = CompositeDisposable()

    companion object {
        const val DEFAULT_CODE = 0
        const val CLASS_INIT = 0
        // Ties the login launched from the daily listener to the reload in onActivityResult.
        private const val REQUEST_CODE_LOGIN = 111
    }

    /**
     * Inflates mission_frag without attaching it to group, leaving attachment to the caller, then
     * binds it.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): MissionListBinding {
        return MissionListBinding.bind(
            inflater.inflate(
                com.noveldawn.app.R.layout.mission_frag,
                group,
                false
            )
        )
    }

    /**
     * Acts only for the "check_in" page, dismissing the check-in dialog found by its tag if it is
     * present; other pages change nothing.
     */
    override fun updateShowNum(page: String, showNum: Int) {
        if (page == "check_in") {
            val fragment: Fragment? = childFragmentManager.findFragmentByTag("CheckInSuccessDialog")
            if (fragment != null) {
                (fragment as CheckInSuccessDialog).dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the login started here triggers a reload; any other result
        // is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            mStateHelper.showLoading()
            mViewModel.requestMissionPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the subscriptions before the view model, which outlives the view, can push into a
        // binding that no longer exists.
        disposables4.clear()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before reloading, so one return from a mission causes a single reload.
        if (needsReloadOnResume) {
            needsReloadOnResume = false
            mStateHelper.showLoading()
            mViewModel.requestMissionPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDialog = LoadingDialog(requireContext())
        mStateHelper = DefaultStateHelper((binding as MissionListBinding).missionStatus)
            .apply {
                attachLifecycle(viewLifecycleOwner)
                // Sets the shared error text and the retry handler of kind 20 for the error state.
                setErrorState(
                    getString(com.noveldawn.app.R.string.error_hint_text_common),
                    DialogClickDispatcher(this@RewardsFragment, 20)
                )
            }

        controller = MissionController()
        controller.setAdvancedTitle(getString(com.noveldawn.app.R.string.rewards_advanced_title))
        controller.setDailyTitle(getString(com.noveldawn.app.R.string.rewards_daily_title))
        // Opens MissionAdsDialog with the current ad list, cleared first so it never keeps earlier
        // entries. If showAd reports the ad is not ready, the page is parked and a loading dialog
        // waits for setInterstitialState.
        controller.adClickedListener = { ads ->
            val dialog = MissionAdsDialog().apply {
                this.ads.clear()
                this.ads.addAll(ads)
                adClickedListener = {
                    if (!AdDelegateFragment.showAd(adsDelegateFragment, it.page)) {
                        pendingAdPage = it.page
                        mDialog.message = getString(com.noveldawn.app.R.string.brvah_loading)
                        mDialog.show()
                    }
                }
            }
            dialog.show(childFragmentManager, "MissionAdsDialog")
        }
        (binding as MissionListBinding).missionList.apply {
            adapter = controller.adapter
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
        }
        (binding as MissionListBinding).toolbar.setNavigationOnClickListener(ViewClickListener(this, 18))
        (binding as MissionListBinding).missionRefresh.setOnRefreshListener(RewardsRefreshListener(this))
        controller.setOnSignListener(RewardsClickHandler(this))
        // A store state at or below 0 sends the user to login. Otherwise "hang_in_the_air" opens
        // the mission, "receive" claims it, and any other status does nothing. For example, a
        // mission with an empty deepLink, a non-empty url and action "share" opens the url,
        // because the checks run in that order.
        controller.setOnDailyListener {
            if (RepositoryProvider.getStoreState() > 0) {
                if(it.statusCode == "hang_in_the_air"){
                    try {
                        if (it.deepLink.isNotEmpty()) {
                            ReportSubmitter().navigate(requireContext(), it.deepLink, "lottery")
                        } else if (it.url.isNotEmpty()) {
                            ReportSubmitter().navigate(requireContext(), it.url, "lottery")
                        } else if ("share" == it.action) {
                            mViewModel.getShareInfo()
                            BookEventTracker.logRate("")
                        } else {
                            // setPackage limits the action intent to this app; if nothing matches,
                            // startActivity throws and the catch below shows the common error
                            // toast.
                            requireContext().startActivity(Intent(it.action).apply { setPackage(requireContext().packageName) })
                        }
                        // Reached only when the navigation did not throw, so a failed launch does
                        // not force a reload.
                        needsReloadOnResume = true
                    }catch (_: Exception){
                        ToastUtils.show(requireContext(), getString(com.noveldawn.app.R.string.error_hint_text_common))
                    }

                }else if ("receive" == it.statusCode){
                    mDialog.message = "Claiming reward"
                    mDialog.show()
                    // The claim result comes back through missionResultSubject, whose subscription
                    // dismisses mDialog.
                    mViewModel.missionClickSubject.onNext(it.id)
                }


            } else {
                startActivityForResult(
                    LoginActivity.createIntent(requireContext()).putExtra("source_page", "lottery"), REQUEST_CODE_LOGIN
                )
            }
        }
        controller.setOnPointStoreListener {

        }
        controller.setOnToActiveCenterListener {
            requireContext().let { it.startActivity(Intent(it, ActivityCenterActivity::class.java)) }
        }

        // Page updates always stop the pull-to-refresh spinner first. A success with null data
        // still switches to content, keeping whatever the controller already holds.
        val disposable1 = mViewModel.pageSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                (binding as MissionListBinding).missionRefresh.isRefreshing = false
                val state = it.state
                if (state == ResourceState.Success) {
                    val data = it.data
                    if (data != null) {
                        val mine = data.checkIn
                        checkInVouchers = mine.todayPremium.toInt()
                        controller.setCheckIn(mine)
                        val mission = data.mission
                        // Daily missions that carry an adId are left out of the daily list.
                        controller.setDailyList(mission.daily.filter { it.adId.isEmpty() })
                        // Tasks of type 1008 are shown as the point store entry instead of the once list
                        controller.setOnceList(mission.newbie.filter { it.taskType != 1008 })
                        // Only the first such task is used; if there is none, the point store
                        // entry is left as it was.
                        mission.newbie.find { it.taskType == 1008 }?.let {
                            controller.setPointStore(it)
                        }
                    }
                    mStateHelper.showContent()
                } else if (state == ResourceState.Loading) {
                    mStateHelper.showLoading()
                } else if (state is ResourceState.Error) {
                    mStateHelper.showError()
                    mStateHelper.setErrorDesc(
                        ErrorMessageFormatter.format(
                            requireContext(),
                            state.code,
                            state.message
                        )
                    )
                }
            }.subscribe()

        // mDialog is dismissed for every state, Loading included. A success with data shows the
        // check-in dialog, and every success reloads the page, marks today checked and logs
        // analytics.
        val disposable2 = mViewModel.checkInResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mDialog.dismiss()
                val state = it.state
                when (state) {
                    ResourceState.Success -> {
                        val data = it.data
                        if (data != null) {
                            val sTitle = getString(com.noveldawn.app.R.string.welfare_check_in_success_title)
                            val adManager = adsDelegateFragment.getAdManager()
                            val checkInAd = adManager.adConfigs["check_in"]
                            // The ad is reported unlocked only when a "check_in" config exists and
                            // the ad manager says it is ready; a missing config gives false
                            // without asking.
                            val unlockSucceed = if (checkInAd == null) false else adManager.isAdReady(checkInAd)
                            val rewardAmount = checkInConfig?.reward ?: 0
                            CheckInSuccessDialog().apply {
                                this.premium = checkInVouchers
                                this.checkInData = data
                                this.message = sTitle
                                this.adUnlocked = unlockSucceed
                                this.rewardAmount = rewardAmount
                                // When the dialog is dismissed, the check-in ad is shown, or it is
                                // parked until it loads.
                                this.dismissCallback = {
                                    if (!AdDelegateFragment.showAd(adsDelegateFragment, "check_in")) {
                                        pendingAdPage = "check_in"
                                        mDialog.message = getString(com.noveldawn.app.R.string.brvah_loading)
                                        mDialog.show()
                                    }
                                }
                            }.show(childFragmentManager, "CheckInSuccessDialog")
                        }
                        // The page reloads even when the result carried no data, so the counts
                        // come from the server.
                        mViewModel.requestMissionPage()
                        controller.markChecked()
                        ToastUtils.show(
                            requireContext(),
                            getString(com.noveldawn.app.R.string.welfare_check_in_success_text)
                        )
                        controller.checkedDays
                        BookEventTracker.mFbLogger.logEvent("fb_mobile_level_achieved")
                        BookEventTracker.mAnalytics.levelUp()
                        // Read after markChecked, so the event carries the controller's day count
                        // after today is marked.
                        val day = controller.checkedDays
                        val vouchers = checkInVouchers
                        val properties = JSONObject()
                        properties.put("days", day)
                        properties.put("vouchers", vouchers)
                        AnalyticsHelper.sensorsApi?.track("check_in", properties)
                    }
                    is ResourceState.Error -> {
                        ToastUtils.show(
                            requireContext(),
                            ErrorMessageFormatter.format(
                                requireContext(),
                                state.code,
                                state.message
                            )
                        )
                    }
                    else -> {}
                }
            }.subscribe()

        // Result of a "receive" claim: success marks that mission finished, using id 0 when data
        // is null; errors show the formatted message.
        val disposable3 = mViewModel.missionResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mDialog.dismiss()
                val state = it.state
                when (state) {
                    ResourceState.Success -> {
                        ToastUtils.show(requireContext(), "Success")
                        controller.markFinished(it.data ?:0)
                    }
                    is ResourceState.Error -> {
                        ToastUtils.show(
                            requireContext(),
                            ErrorMessageFormatter.format(
                                requireContext(),
                                state.code,
                                state.message
                            )
                        )
                    }
                    else -> {}
                }
            }.subscribe()

        // Every user update refreshes the check-in status shown by the controller.
        val disposable4 = mViewModel.userSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                controller.updateCheckStatus(it.checkIn)
            }.subscribe()

        // Completion of an ad mission: success marks the mission ready, using 0 for a null id.
        // Unlike the other result handlers, it leaves mDialog as it is.
        val disposable5 = mViewModel.finishResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val state = it.state
                when (state) {
                    ResourceState.Success -> {
                        ToastUtils.show(
                            requireContext(),
                            getString(com.noveldawn.app.R.string.mission_rewards_ad_success)
                        )
                        controller.markReady(it.data ?: 0)
                    }
                    is ResourceState.Error -> {
                        ToastUtils.show(
                            requireContext(),
                            ErrorMessageFormatter.format(
                                requireContext(),
                                state.code,
                                state.message
                            )
                        )
                    }
                    else -> {}
                }
            }.subscribe()

        // Share info drives its own dialog: Loading shows it, and success or error hides it. Only
        // a success with data opens the share sheet and enqueues the finish-benefits work.
        val disposable6 = mViewModel.shareInfoSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val state = it.state
                if (state is ResourceState.Loading) {
                    mLoadingDialog.show()
                } else if (state is ResourceState.Success) {
                    mLoadingDialog.dismiss()
                    val data = it.data
                    if (data != null) {
                        ShareHelper.shareText(
                            requireContext(),
                            data.title,
                            data.content,
                            data.img,
                            data.link
                        )
                        WorkScheduler.enqueueFinishBenefits()
                    }
                } else if (state is ResourceState.Error) {
                    mLoadingDialog.dismiss()
                    ToastUtils.show(
                        context,
                        ErrorMessageFormatter.format(
                            requireContext(),
                            state.code,
                            state.message
                        )
                    )
                }
            }.subscribe()

        val disposable7 = mViewModel.animSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { }
            .subscribe()

        // Adding all seven here lets the single clear in onDestroyView release every subscription.
        disposables4.addAll(
            disposable1,
            disposable2,
            disposable3,
            disposable4,
            disposable5,
            disposable6,
            disposable7
        )
    }

    override fun setInterstitialState(state: LoadingState) {
        // Acts only while an ad is waiting, with mDialog open and a page parked. LOADED shows that
        // page's ad, FAILED shows a toast, and both clear the page and close the dialog. Other
        // states keep waiting; for example, LOADING leaves "check_in" parked.
        if (mDialog.isShowing && pendingAdPage.isNotBlank()) {
            if (state == LoadingState.LOADED) {
                AdDelegateFragment.showAd(adsDelegateFragment, pendingAdPage)
                pendingAdPage = ""
                mDialog.dismiss()
            } else if (state == LoadingState.FAILED) {
                ToastUtils.show(requireContext(), getString(com.noveldawn.app.R.string.failed_to_load))
                pendingAdPage = ""
                mDialog.dismiss()
            }
        }
    }

    override fun setAdConfigs(configs: Map<String, AdConfig>) {
        // Must run after onViewCreated, since it uses the controller set up there.
        checkInConfig = configs["check_in"]
        val rewards =
            configs.filterValues { it.advertisType == 2 }.values.toList()
        controller.setAds(rewards)
        // An open ads dialog, found by its tag, gets the same list so it matches the page.
        val tag: Fragment? = childFragmentManager.findFragmentByTag("MissionAdsDialog")
        if (tag != null) {
            (tag as MissionAdsDialog).controller.setData(rewards)
        }
    }

    override fun getScreenUrl(): String {
        // "lottery" matches the source_page sent to login and the tag used when opening missions.
        return "lottery"
    }

    override fun getTrackProperties(): JSONObject {
        val properties = JSONObject()
        properties.put("\$title", "lottery")
        return properties
    }

    /**
     * A fresh list holding one empty page name on every read.
     */
    override val pages: ArrayList<String> get() {
        return arrayListOf("")
    }

    /** The view model under the name DialogClickDispatcher (kind 20, the error retry) reads. */
    val viewModel get() = mViewModel
}
