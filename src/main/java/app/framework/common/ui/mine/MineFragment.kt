/*
 * Shows the account screen: a header with avatar, nickname, three balances, login-method badge and
 * user id, two server-driven menu lists, an event banner and badge counters. In onViewCreated the
 * fragment subscribes to AccountCenterViewModel and MainViewModel streams on the main thread and
 * routes each value to a handler (setUpUser, onUserBadge, onActOperations, onMotionMenus,
 * onShareInfo) that writes into the binding. onResume emits into balanceActionSubject and requests
 * warnings and menus from the view model. setUpUser and onUserBadge share hasUnsignedRewards and
 * earnRewardsRead to decide the earn-rewards red dot. Most clicks are throttled to 300 ms and run
 * through a login helper before opening another screen.
 */
package app.framework.common.ui.mine

import route.ReportSubmitter
import app.framework.common.ui.web.ExternalWebActivity
import imageloader.GlideApp
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ActivityCenterActivity
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.main.MainViewModel
import app.framework.common.ui.message.NotificationActivity
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.payment.log.PaymentLogActivity
import app.framework.common.ui.payment.premium.PremiumActivity
import app.framework.common.ui.profile.ProfileActivity
import app.framework.common.ui.settings.SettingsActivity
import app.framework.common.ui.share.ShareDialogFragment
import app.framework.common.ui.subscribe.record.SubscribeRecordActivity
import app.framework.common.ui.help.FeedBackActivity
import statusbar.StatusBarUtil
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import dialog.LoadingDialog
import app.work.WorkScheduler
import group.deny.app.analytics.BookEventTracker
import app.model.ActOperation
import app.model.ActOperationList
import app.model.MotionMenu
import app.model.ShareInfo2
import app.model.User
import app.model.UserBadge
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.view.clicks
import org.json.JSONObject
import errors.ErrorMessageFormatter
import app.ui.binding.MineFragmentBinding as MineFragBinding
import elritix.io.component.widget.BannerView
import resource.Resource
import resource.ResourceState
import java.util.concurrent.TimeUnit

/**
 * Implements ScreenAutoTracker by returning the fixed screen name "mine" from getScreenUrl and
 * getTrackProperties.
 */
class MineFragment : BaseFragment<MineFragBinding>(), ScreenAutoTracker {
    companion object {
        const val classInitTrigger = 0
        const val initMarker = 0
        const val DEFAULT_FLAG = 0
    }

    /**
     * Scoped to this fragment, so it lives as long as the fragment does; being lazy, it is created
     * on first access, which must come after the fragment is attached.
     */
    private val accountViewModel: AccountCenterViewModel by lazy {
        ViewModelProvider(this, AccountCenterViewModel.Factory())
            .get(AccountCenterViewModel::class.java)
    }

    /**
     * Scoped to the host activity through requireActivity(), so other fragments of that activity
     * get the same instance and its userBadgeObservable.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory())
            .get(MainViewModel::class.java)
    }

    /**
     * Fragment-scoped view model that only the banner code uses, to start a show timer for
     * whichever banner is current.
     */
    private val analyticsViewModel by lazy {
        ViewModelProvider(this, SensorsAnalyticsViewModel.Factory())
            .get(SensorsAnalyticsViewModel::class.java)
    }


    /**
     * Inflates with attachToRoot false, leaving it to the fragment machinery to add the view to
     * the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MineFragBinding {
        return MineFragBinding.bind(inflater.inflate(R.layout.mine_frag, container, false))
    }

    /**
     * True when the last user from setUpUser had checkIn false; onUserBadge reads it, so its value
     * depends on which stream emitted first.
     */
    private var hasUnsignedRewards = false
    /**
     * Only ever turns from false to true: once any taskDaily badge arrives with show true, it
     * stays true for this fragment instance.
     */
    private var earnRewardsRead = false

    /**
     * Lazy because it needs a context; onShareInfo shows it on Loading and dismisses it on Success
     * or Error.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireContext()).apply {
            message = getString(R.string.loading_message)
        }
    }
    /**
     * Indexed directly by lastLoginType in the historyUsers subscription; entries 0, 1, 2 and 5
     * are transparent colours, so those login types show no visible badge.
     */
    private val levelIcons = arrayOf(
        R.color.transparent,
        R.color.transparent,
        R.color.transparent,
        R.drawable.ic_user_info_google,
        R.drawable.ic_user_info_facebook,
        R.color.transparent,
        R.drawable.ic_user_info_email
    )

    /**
     * Adapts an ActOperation for BannerView; getItem returns the same ActOperation, which the
     * banner click listener casts back at click time.
     */
    class EventBannerItem(val act: ActOperation) : BannerView.BannerItem {
        override fun getImageUrl(): String {
            return act.image
        }

        override fun getItem(): Any {
            return act
        }
    }

    /**
     * Writes "0" into all three balance fields; onResume calls it when the view model reports no
     * balance, and setUpUser then leaves them untouched.
     */
    private fun MineFragBinding.resetCounters() {
        headerView.nCoinsValue.text = "0"
        headerView.nGemsValue.text = "0"
        headerView.nVouchersValue.text = "0"
    }

    /**
     * Builds a new JSONObject on each call; the escaped "\$title" keeps Kotlin from treating it as
     * a template, so the key is the literal text $title.
     */
    override fun getTrackProperties(): JSONObject {
        val properties = JSONObject()
        properties.put("\$title", "mine")
        return properties
    }
    override fun getScreenUrl(): String {
        return "mine"
    }

    /**
     * Runs on every resume, not just the first, so the requests below repeat each time the user
     * returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightMode(requireActivity().window, false)
        // Pushes 1 into the view model's balanceActionSubject; what that triggers is handled
        // inside the view model.
        accountViewModel.balanceActionSubject.onNext(1)
        accountViewModel.requestSystemWarn()
        accountViewModel.getUserCenterMotionMenu()
        // Clears balances left over from an earlier user, because setUpUser writes nothing when
        // hasBalance() is false.
        if (!accountViewModel.hasBalance()) {
            mBinding.resetCounters()
        }
    }

    /**
     * One class serves both the upper and the lower menu list; each item is a MotionMenu drawn
     * with user_center_motion_menu_item.
     */
    class MotionMenuAdapter :
        BaseQuickAdapter<MotionMenu, BaseViewHolder>(R.layout.user_center_motion_menu_item) {
        /**
         * showType picks the marker: 1 shows only the red dot, 2 or 3 show the message text and
         * its background, and any other value shows none. Example: showType 2 with showValue "5"
         * shows "5" and hides the dot.
         */
        override fun convert(helper: BaseViewHolder, item: MotionMenu) {
            val icon = helper.getView<ImageView>(R.id.motion_menu_icon)
            val messageTextBg = helper.getView<ShapeableImageView>(R.id.motion_menu_message_text_bg)
            // Uses the same grey colour as placeholder and error, so a failed icon load looks like
            // one still loading.
            GlideApp.with(icon)
                .load(item.icon)
                .error(R.color.color_E8E6E6)
                .placeholder(R.color.color_E8E6E6)
                .into(icon)
            helper.setText(R.id.motion_menu_title, item.title)
            helper.setVisible(R.id.motion_menu_message_text, (item.showType == 2 || item.showType == 3))
                .setVisible(R.id.motion_menu_message_text_bg, (item.showType == 2 || item.showType == 3))
                .setVisible(R.id.motion_menu_red_dot, item.showType == 1)
                .setText(R.id.motion_menu_message_text, item.showValue)
            // An empty showColor keeps the layout's default colours; a non-empty one must be a
            // format Color.parseColor accepts, such as "#FF0000", or parseColor throws.
            if (item.showColor.isNotEmpty()) {
                when (item.showType) {
                    1 -> {
                        // Type 1 tints the red-dot view through the view holder, while types 2 and
                        // 3 tint the ShapeableImageView fetched at the top of convert.
                        helper.setBackgroundColor(
                            R.id.motion_menu_red_dot,
                            Color.parseColor(item.showColor)
                        )
                    }

                    2, 3 -> {
                        messageTextBg.setBackgroundColor(Color.parseColor(item.showColor))
                    }

                }
            }

        }
    }

    /**
     * Separate adapter instances, so the upper and lower lists hold their own data and onItemClick
     * reads from the list that was tapped.
     */
    private val motionMenuUpAdapter: MotionMenuAdapter by lazy {
        MotionMenuAdapter()
    }

    private val motionMenuDownAdapter: MotionMenuAdapter by lazy {
        MotionMenuAdapter()
    }

    /**
     * Binds lists, banner, click streams and view-model subscriptions; it expects mBinding to be
     * created already by BaseFragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.motionMenuUp.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = motionMenuUpAdapter
            // Passes the adapter along with the position, so one onItemClick serves both lists by
            // indexing that adapter's own data.
            motionMenuUpAdapter.setOnItemClickListener { _, _, position ->
                onItemClick(motionMenuUpAdapter, position)
            }
        }
        mBinding.motionMenuDown.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = motionMenuDownAdapter
            motionMenuDownAdapter.setOnItemClickListener { _, _, position ->
                onItemClick(motionMenuDownAdapter, position)
            }
        }

        // The cast holds only while setData receives EventBannerItem objects, whose getItem
        // returns an ActOperation.
        mBinding.mineRecommendBanner.setOnBannerClickListener { _, item ->
            onFilterChipSelected(item as ActOperation)
        }
        // throttleFirst lets the first click through and drops the rest for 300 ms: taps at 0, 100
        // and 350 ms open the profile twice, at 0 and 350.
        val headerDisposable = mBinding.headerView.clSignIn.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                requireLoginThenCall(source = "mine") {
                    val context = requireContext()
                    context.startActivity(Intent(context, ProfileActivity::class.java))
                    BookEventTracker.mFbLogger.logEvent("mine_profile_click", null)
                    BookEventTracker.mAnalytics.mineProfileClick()
                }
            }

        // Opens PayActivity with source "mine" and logs a view_pay event with position "mine" to
        // both trackers.
        val rechargeDisposable = mBinding.headerView.rechargeBtn.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {

            requireLoginThenRun(source = "mine") {
                val intent = PayActivity.createIntent(
                    requireContext(),
                    source = "mine",
                )
                startActivity(intent)
                BookEventTracker.mFbLogger.logEvent(
                    "view_pay",
                    bundleOf("position" to "mine")
                )
                BookEventTracker.mAnalytics.viewPay("mine")
            }
        }

        // This subscription is not added to the fragment's disposables.
        mBinding.earnRewards.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .doOnNext {
                val context = requireContext()
                // Builds an implicit navigation Intent whose scheme and host come from string
                // resources and whose path is "lottery"; setPackage below limits resolution to
                // this app's own components.
                val uri = Uri.Builder()
                    .scheme(context.getString(R.string.navigation_uri_scheme))
                    .authority(context.getString(R.string.navigation_uri_host))
                    .path("lottery")
                    .build()
                val intent = Intent("elritix.intent.action.NAVIGATION", uri)
                intent.setPackage(context.packageName)
                intent.addCategory("android.intent.category.DEFAULT")
                // startActivity throws ActivityNotFoundException if no component in this package
                // matches the action, category and URI.
                startActivity(intent)
                BookEventTracker.mFbLogger.logEvent(
                    "earn_reward_click",
                    bundleOf("position" to " menu")
                )
                BookEventTracker.mAnalytics.earnRewardClick()
            }
            .subscribe()

        // Opens NotificationActivity with argument 2 and logs mine_notification_click.
        val messageDisposable = mBinding.message.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                requireLoginThenRun(source = "mine") {
                    NotificationActivity.start(requireContext(), 2)
                    BookEventTracker.mFbLogger.logEvent("mine_notification_click", null)
                    BookEventTracker.mAnalytics.mineNotificationClick()
                }
            }
        // Opens ActivityCenterActivity after the login helper; unlike most other handlers, this
        // one logs no event.
        val activityDisposable = mBinding.activity
            .clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                requireLoginThenRun(source = "mine") {
                    val context = requireContext()
                    context.startActivity(Intent(context, ActivityCenterActivity::class.java))
                }
            }
        // Only asks the view model for share info; the dialog opens later, when a Success value
        // reaches onShareInfo through shareInfoSubject.
        val shareDisposable = mBinding.share.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                requireLoginThenRun(source = "mine") {
                    accountViewModel.getShareInfo()
                    BookEventTracker.logShareClick("mine")

                }
            }

        // Help centre, settings and rating open without the login helper, so they also work when
        // no one is logged in.
        val helpCenterDisposable = mBinding.helpCenter.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            val context = requireContext()
            context.startActivity(Intent(context, FeedBackActivity::class.java))
            BookEventTracker.mFbLogger.logEvent("help_center_click", null)
            BookEventTracker.mAnalytics.helpCenterClick()
        }
        val settingDisposable = mBinding.setting.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            val context = requireContext()
            context.startActivity(Intent(context, SettingsActivity::class.java))
            BookEventTracker.mFbLogger.logEvent("settings_click", null)
            BookEventTracker.mAnalytics.settingsClick()
        }

        // Shown with childFragmentManager, so the rating dialog belongs to this fragment rather
        // than to the activity.
        val ratingDisposable = mBinding.rating.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            RatingDialog().show(childFragmentManager, "RatingDialog")
            BookEventTracker.mFbLogger.logEvent("mine_rating_click", null)
            BookEventTracker.mAnalytics.mineRatingClick()
        }
        val unlockedDisposable = mBinding.clickUnlocked.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            requireLoginThenRun(source = "mine") {
                SubscribeRecordActivity.start(requireContext())
            }
        }

        // Both views feed one merged stream with a single throttle window: tapping clickRecharge
        // and then clickCoin within 300 ms opens PaymentLogActivity once.
        val clickRechargeDisposable = mBinding.clickRecharge.clicks().mergeWith(mBinding.headerView.clickCoin.clicks())
            .throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                requireLoginThenRun(source = "mine") {
                    val context = requireContext()
                    context.startActivity(Intent(context, PaymentLogActivity::class.java))
                }
            }

        // Three views share one throttle window in the same way, and any of them opens
        // PremiumActivity after the login helper.
        val vouchersDisposable = Observable.merge(
            mBinding.clickVouchers.clicks(),
            mBinding.headerView.clickGems.clicks(),
            mBinding.headerView.clickVoucher.clicks()
        ).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
            requireLoginThenRun(source = "mine") {
                val context = requireContext()
                context.startActivity(Intent(context, PremiumActivity::class.java))
            }
        }

        mDisposables.addAll(
            headerDisposable,
            activityDisposable,
            rechargeDisposable,
            unlockedDisposable,
            clickRechargeDisposable,
            vouchersDisposable,
            messageDisposable,
            shareDisposable,
            helpCenterDisposable,
            settingDisposable,
            ratingDisposable
        )

        // hide() hands out the subject as a plain Observable, so this code cannot emit into it;
        // observeOn moves each value to the main thread before views are touched.
        addDisposable(
            accountViewModel.userInfoSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { user ->
                    setUpUser(user)
                })

        // The header's login badge and id are written only while getStoreState() is above zero;
        // otherwise they keep whatever they already showed.
        addDisposable(
            accountViewModel.historyUsersSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { users ->
                    if (RepositoryProvider.getStoreState() > 0) {
                        // Reached only when RepositoryProvider.getStoreState() > 0, and it reads
                        // users[0], so the list must be non-empty then; loginType must be 0..6 or
                        // the levelIcons lookup throws.
                        mBinding.headerView.bgLoginMethod.setImageResource(levelIcons[users[0].lastLoginType])
                        // Inserts users[0].id into the mine_user_id format string.
                        mBinding.headerView.accountCenterHeaderId.text =
                            String.format(getString(R.string.mine_user_id), users[0].id)
                    }
                })


        // Badge data comes from the activity-scoped MainViewModel, so this screen shows whatever
        // that shared instance emits.
        addDisposable(
            mainViewModel.userBadgeObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { userBadge ->
                    onUserBadge(userBadge)
                })


        addDisposable(
            accountViewModel.actOperationSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onActOperations)
        )

        // Routes every Resource state, including Loading and Error, through doOnNext to
        // onShareInfo; the empty subscribe only starts the stream.
        addDisposable(
            accountViewModel.shareInfoSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onShareInfo(it) }
                .subscribe()
        )

        // Each emission replaces both menu lists through onMotionMenus.
        addDisposable(
            accountViewModel.userCenterMenuSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onMotionMenus)
        )
    }

    /**
     * Does nothing when hasBalance() is false, so the header keeps the zeros set by resetCounters
     * and the previous avatar and nickname.
     */
    private fun setUpUser(user: User) {
        if (accountViewModel.hasBalance()) {

            GlideApp.with(this)
                .load(user.avatar)
                .apply(
                    RequestOptions().placeholder(R.drawable.ic_user_default)
                        .error(R.drawable.ic_user_default)
                        .circleCrop()
                        .dontAnimate()
                )
                .into(mBinding.headerView.accountCenterHeaderAvatar)

            // The nickname appears only when id > 0 and userIdentity == 2; for example id 0, or
            // userIdentity 1, shows the mine_welcome string instead.
            mBinding.headerView.accountCenterHeaderNick.text =
                if (user.id > 0 && user.userIdentity == 2) user.nick
                else getString(R.string.mine_welcome)

            mBinding.headerView.nCoinsValue.text = user.coin.toString()
            mBinding.headerView.nGemsValue.text = user.premium.toString()
            mBinding.headerView.nVouchersValue.text = user.dedicatedPremium.toString()

            hasUnsignedRewards = !user.checkIn

            // Trace: checkIn false and earnRewardsRead false hides the dot; checkIn true always
            // shows it; checkIn false with earnRewardsRead true shows it.
            mBinding.earnRewardsRedDot.isGone = hasUnsignedRewards && !earnRewardsRead

            // The icon depends only on checkIn, not on the badge data, so it can differ from the
            // red dot's state.
            mBinding.earnRewardsIcon.setImageResource(if (hasUnsignedRewards) R.drawable.ic_mine_earn_rewards_unsign else R.drawable.ic_mine_earn_rewards)
        }
    }

    /**
     * Navigates with the item's deepLink and "19", then reports it read by showType: 1 calls
     * redDotRead, 2 calls messageRead, and 3 calls neither. The adapter's data is not changed
     * here.
     */
    private fun onItemClick(adapter: MotionMenuAdapter, position: Int) {
        val menu = adapter.data[position]
        ReportSubmitter().navigate(requireContext(), menu.deepLink, "19")
        if (menu.showType == 1) accountViewModel.redDotRead(menu.id)
        if (menu.showType == 2) accountViewModel.messageRead(menu.id)
    }

    /**
     * Type 0 opens act.url in ExternalWebActivity; any other type passes the url to the same
     * navigate call that menu items use, with "19".
     */
    private fun onFilterChipSelected(act: ActOperation) {
        if (act.type == 0) {
            ExternalWebActivity.start(
                requireContext(),
                act.url
            )
        } else {
            ReportSubmitter().navigate(
                requireContext(),
                act.url,
                "19"
            )
        }
    }

    /**
     * Loading shows the dialog; Success and Error both dismiss it; any other state is ignored. A
     * Success with null data dismisses the dialog but shows no share sheet.
     */
    private fun onShareInfo(share: Resource<ShareInfo2>) {
        when (val state = share.state) {
            is ResourceState.Loading -> loadingDialog.show()
            is ResourceState.Success -> {
                loadingDialog.dismiss()
                val shareInfo = share.data
                if (null != shareInfo) {
                    // Passes title, content, image and link to ShareDialogFragment under the keys
                    // title, des, img_url and link.
                    val args = bundleOf(
                        "title" to shareInfo.title,
                        "des" to shareInfo.content,
                        "img_url" to shareInfo.img,
                        "link" to shareInfo.link
                    )
                    val shareDialogFragment = ShareDialogFragment()
                    shareDialogFragment.arguments = args
                    shareDialogFragment.show(childFragmentManager, "ShareDialogFragment")
                    // Enqueued only after the share dialog is shown, never on Error or on null
                    // data.
                    WorkScheduler.enqueueFinishBenefits()
                }
            }
            is ResourceState.Error -> {
                loadingDialog.dismiss()
                val message = ErrorMessageFormatter.format(
                    requireContext(),
                    state.code,
                    state.desc
                )
                // Shows the message built from the error's code and desc.
                ToastUtils.show(context, message)
            }
            else -> Unit // no op
        }
    }

    /**
     * Each of the four badge sections is applied only when non-null, so a missing section leaves
     * its views as they were.
     */
    private fun onUserBadge(userBadge: UserBadge) {
        val helpNotification = userBadge.feedback
        if (null != helpNotification) {
            mBinding.helpCenterText.isVisible = helpNotification.show
            // A shown help badge displays unreadNum uncapped; a hidden one also clears the text.
            if (helpNotification.show) {
                mBinding.helpCenterText.isVisible = true
                mBinding.helpCenterText.text = helpNotification.unreadNum.toString()
            } else {
                mBinding.helpCenterText.isVisible = false
                mBinding.helpCenterText.text = ""
            }
        }
        val earnRewardsNotification = userBadge.taskDaily
        if (null != earnRewardsNotification) {
            // Updates the shared flag before the dot, so a later setUpUser sees whether a
            // taskDaily badge was ever shown.
            earnRewardsRead = earnRewardsNotification.show || earnRewardsRead
            // Trace: show true keeps the dot visible; show false with hasUnsignedRewards true
            // hides it; show false with it false shows it. setUpUser also writes this dot, so the
            // last writer wins.
            mBinding.earnRewardsRedDot.isGone = !earnRewardsNotification.show && hasUnsignedRewards
        }
        val activeNotification = userBadge.eventCenter
        if (null != activeNotification) {
            mBinding.activeCenterRedDot.isVisible = activeNotification.show
        }

        val messages = userBadge.message
        if (null != messages) {
            if (messages.show) {
                // Counts are capped for display: 98 shows "98", while 99 and 150 both show "99+".
                if (messages.unreadNum >= 99) {
                    mBinding.messageText.text = "99+"
                } else {
                    mBinding.messageText.text = messages.unreadNum.toString()
                }
                mBinding.messageText.isVisible = true
            } else mBinding.messageText.isVisible = false
        }
    }


    private fun onActOperations(actOperationList: ActOperationList) {
        // The banner appears only when total > 0 and the list is non-empty; every other case
        // reaches the hiding code at the end.
        if (actOperationList.total > 0) {
            val acts = actOperationList.list
            if (!acts.isNullOrEmpty()) {
                mBinding.mineRecommendBanner.setPlaceholderDrawable(R.drawable.banner_placeholder, R.drawable.banner_placeholder)
                mBinding.mineRecommendBanner.setData(acts.map {
                    EventBannerItem(
                        it
                    )
                })
                // Uses total, not the list size: total 1 hides the indicator even if the list has
                // more entries.
                mBinding.mineRecommendBanner.indicator.visibility =
                    if (actOperationList.total < 2) View.GONE else View.VISIBLE
                mBinding.mineRecommendBannerWrap.isVisible = true
                mBinding.mineRecommendBanner.isVisible = true
                // Logs one event_banner_show per act, with position "19" and the act's id.
                acts.forEach {
                    BookEventTracker.mFbLogger.logEvent(
                        "event_banner_show",
                        bundleOf(
                            "position" to "19",
                            "event_id" to it.id.toString()
                        )
                    )
                }

                // Starts the timer for the first banner right away, before any indicator position
                // change arrives.
                analyticsViewModel.startBannerShowTimer(
                    "2",
                    acts[0].id.toString(), "0", true,
                    acts[0].title, acts[0].type.toString()
                )
                // An index inside the list times that act; any other index falls back to acts[0].
                // Example: with 3 acts, position 1 times acts[1] and position 3 times acts[0].
                mBinding.mineRecommendBanner.setOnIndicatorPositionChangedListener(
                    fun(position: Int) {
                        if (position < acts.size) {
                            analyticsViewModel.startBannerShowTimer(
                                "2",
                                acts[position].id.toString(), "0", true,
                                acts[position].title, acts[position].type.toString()
                            )
                        } else if (acts.isNotEmpty()) {
                            analyticsViewModel.startBannerShowTimer(
                                "2",
                                acts[0].id.toString(), "0", true,
                                acts[0].title, acts[0].type.toString()
                            )
                        }
                    }
                )
                // Returns early so the hiding lines below run only when there is nothing to show.
                return
            }
        }
        mBinding.mineRecommendBannerWrap.isVisible = false
        mBinding.mineRecommendBanner.isVisible = false
    }

    /**
     * Only position "up" goes to the upper list; every other value, including unknown ones, goes
     * down. Example: positions up, down, side give one upper item and two lower ones.
     */
    private fun onMotionMenus(userCenterMenuList: List<MotionMenu>) {
        val upMenuList = arrayListOf<MotionMenu>()
        val downMenuList = arrayListOf<MotionMenu>()
        userCenterMenuList.forEach {
            if (it.position == "up") {
                upMenuList.add(it)
            } else {
                downMenuList.add(it)
            }
        }
        // An empty group hides its RecyclerView but leaves the adapter's earlier data in place, so
        // it comes back if the view becomes visible again.
        if (upMenuList.isNotEmpty()) {
            mBinding.motionMenuUp.visibility = View.VISIBLE
            motionMenuUpAdapter.setNewData(upMenuList)
        } else {
            mBinding.motionMenuUp.visibility = View.GONE
        }
        if (downMenuList.isNotEmpty()) {
            mBinding.motionMenuDown.visibility = View.VISIBLE
            motionMenuDownAdapter.setNewData(downMenuList)
        } else {
            mBinding.motionMenuDown.visibility = View.GONE
        }
    }

    /** The analytics view model, under the name the banner listener reads. */
    val sensorsViewModel get() = analyticsViewModel
}
