/*
 * Shows a two-column grid of recharge products, lets the user pick a payment channel, and drives
 * each purchase through the platform payment clients held in paymentClients, reacting to state
 * streams exposed by PaymentViewModel. onViewCreated builds the list controller and state helper,
 * then subscribes to the view model's channel, product, order, result, restored-bill and banner
 * subjects on the main thread. A successful order either opens a web page or starts the billing
 * flow of the client for currPlatform, and the clients report back through the PaymentEmitter
 * callbacks onBillEvent, onRestoreSkus and onBillError. Restored bills are each submitted to
 * completeOrderSubject and counted in pendingPurchaseCount, and only the last completion result
 * closes the loading dialog and shows the success feedback. currPlatform, channelList,
 * pendingProduct and the restore buffers are shared by these paths, so their order of updates
 * matters.
 */
package app.framework.common.ui.payment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import app.framework.common.BaseFragment
import app.framework.common.ui.home.SensorsAnalyticsViewModel
import app.framework.common.ui.payment.dialog.RechargeSuccessDialog
import app.framework.common.widgets.DefaultStateHelper

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.domain.model.PurchaseProduct

import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import androidx.core.os.bundleOf
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.model.ActionStatus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import org.json.JSONObject

import billing.PaymentEmitter
import app.ui.binding.ProductListBinding
import config.PaymentConfig
import app.framework.common.ui.payment.dialog.PaymentLoadingDialog
import dialog.LoadingDialog
import app.model.PaymentChannel
import route.ReportSubmitter
import platform.PaymentPlatforms
import group.deny.platform_api.payment.model.ProductItem
import purchase.PaymentEvent
import purchase.PurchaseInfo
import purchase.PaymentResult
import io.reactivex.schedulers.Schedulers
import resource.ResourceState
import errors.ErrorMessageFormatter
import statusbar.StatusBarUtil

import java.util.concurrent.atomic.AtomicInteger

/**
 * Implementing PaymentEmitter lets the clients built in paymentClients call back into this
 * fragment, which is passed to PaymentPlatforms.createPayments as the emitter.
 */
class PaymentFragment : BaseFragment<ProductListBinding>(), PaymentEmitter,
    ScreenAutoTracker {

    // 支付平台列表
    private val platforms by lazy {
        // 判断 GMS 是否可用
        val isAvailableGmsService =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        // The configured list is copied so removing an entry leaves PaymentConfig untouched.
        val platformList = PaymentConfig.platforms.toMutableList()
        // "googleplay" is dropped only when Play services are not available and more than one
        // platform is configured. For example, ["googleplay", "huawei"] without Play services
        // becomes ["huawei"], while a lone ["googleplay"] is kept, so this step never empties a
        // non-empty configuration.
        if (platformList.size != 1 && isAvailableGmsService != ConnectionResult.SUCCESS) {
            platformList.remove("googleplay")
        }
        platformList
    }

    /**
     * When true, a confirmed success dialog or a success toast finishes the activity instead of
     * reloading the channels.
     */
    private val autoBack by lazy {
        arguments?.getBoolean("auto_back") ?: false
    }

    // 支付入口
    private val source by lazy {
        // Defaults to "0" and is passed to the view-model factory, to the web payment navigation
        // and to BookEventTracker.logPurchase.
        arguments?.getString("source") ?: "0"
    }
    /**
     * Sent with the view_purchase event and with purchase results reported for restored purchases.
     */
    val sourcePage by lazy {
        arguments?.getString("source_page") ?: ""
    }

    /**
     * Shown only while the selected channel is loading and dismissed for any other state.
     */
    private val paymentLoadingDialog by lazy {
        PaymentLoadingDialog(requireContext())
    }

    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }
    /**
     * 所有支付器的集合
     */
    private val paymentClients: Map<String, IPaymentClient> by lazy {
        // Keys of this map are platform codes; they are looked up by currPlatform, by "huawei" or
        // "google_huawei", and by the result's extra field. Each client is added as a lifecycle
        // observer on the first access of this lazy value, which happens at the latest when
        // viewModel is created.
        val paymentClientMap =
            PaymentPlatforms.createPayments(requireContext(), this@PaymentFragment, platforms)
        // 将支付器注册为 Fragment 生命周期的观察者
        paymentClientMap.values.forEach { client ->
            lifecycle.addObserver(client)
        }
        paymentClientMap
    }

    /**
     * The factory receives a mutable copy of the client map together with source and the filtered
     * platforms.
     */
    val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(
            this,
            PaymentViewModel.PaymentViewModelFactory(paymentClients.toMutableMap(), source, platforms)
        )[PaymentViewModel::class.java]
    }

    /**
     * Shared by order creation, order completion and restored-bill processing; showError, the
     * order stream and the last pending completion dismiss it.
     */
    val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * Products from every successful product emission are appended here; reportPurchaseResult uses
     * the first product whose id matches a sku.
     */
    private val totalProductList by lazy {
        arrayListOf<PurchaseProduct>()
    }

    private val saViewModel by lazy {
        ViewModelProvider(
            this,
            SensorsAnalyticsViewModel.Factory()
        )[SensorsAnalyticsViewModel::class.java]
    }

    /**
     * Only sets a flag, so the reload triggered by the H5 refresh broadcast is deferred until
     * onResume.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            needRefresh = true
        }
    }

    private lateinit var controller: PaymentController
    private lateinit var mStateHelper: DefaultStateHelper

    /**
     * When null, reportPurchaseResult treats a result as belonging to a restored purchase; it is
     * cleared after a report or on user cancel.
     */
    var pendingProduct: PurchaseProduct? = null
    /**
     * Set to platforms[0] in onViewCreated and overwritten by the channel streams; reading it
     * before onViewCreated throws.
     */
    lateinit var currPlatform: String
    var selectedChannel: PaymentChannel? = null
    val channelList = arrayListOf<PaymentChannel>()
    /**
     * Incremented once per restored bill sent for completion and decremented once per completion
     * result, so reaching zero marks the end of a batch.
     */
    private val pendingPurchaseCount = AtomicInteger(0)
    /**
     * Read by onBillError to find amount and currency for a sku.
     */
    val purchaseOrders = linkedMapOf<String, ProductItem?>()
    /**
     * Collects results across platforms until every platform has answered one restore round.
     */
    private val restoreBuffer = arrayListOf<PurchaseInfo>()
    /**
     * Restored purchases kept for analytics; an entry is removed once its result has been
     * reported, so each is reported at most once.
     */
    private val restorableSkus = arrayListOf<PurchaseInfo>()

    /**
     * Set by the toolbar menu and reset at the end of every restore round, so only a user-started
     * restore shows the "no content" dialog.
     */
    @JvmField var showRestoreError = false
    /**
     * Number of onRestoreSkus calls in the current round, compared against platforms.size.
     */
    private var restoreCount = 0
    private var needRefresh = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProductListBinding.bind(inflater.inflate(R.layout.fragment_payment_layout, container, false))

    /**
     * Returns without any UI or analytics when the fragment is not attached; otherwise closes the
     * loading dialog, shows the message or a generic error text, and reports a failure with the
     * error code.
     */
    private fun showError(sku: String?, errorCode: String?, message: String?) {
        if (!isAdded) {
            return
        }
        loadingDialog.dismiss()
        val text = message ?: getString(R.string.dialog_text_error_other)
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(text)
            .setPositiveButton(getString(R.string.confirm), null)
            .setTitle(getString(R.string.dialog_title_error_purchase))
            .create()
            .show()
        reportPurchaseResult(sku, false, errorCode)
    }

    /**
     * Without a pendingProduct, a result is reported only when its sku matches a restorable
     * purchase, using the matching product's data: a price of 499 is sent as 4.99, non-numeric
     * bonusCoins become 0, and the platform label is "huawei" whenever currPlatform contains
     * "huawei" (including "google_huawei"), otherwise "googleplay". With a pendingProduct, only
     * success and message are sent and pendingProduct is cleared.
     */
    private fun reportPurchaseResult(sku: String?, success: Boolean, msg: String?) {
        if (pendingProduct == null) {
            val restorable = restorableSkus.firstOrNull { it.skuId == sku } ?: return
            restorableSkus.remove(restorable)
            totalProductList.find {
                it.id == sku
            }?.let {
                AnalyticsHelper.trackPurchaseResult(
                    it.coins,
                    it.price / 100f,
                    it.bonusCoins.toIntOrNull() ?: 0,
                    it.id,
                    success,
                    if (!currPlatform.contains("huawei")) "googleplay" else "huawei",
                    "1",
                    sourcePage,
                    msg
                )
            }
        } else {
            AnalyticsHelper.trackPurchaseResult(success, msg)
            pendingProduct = null
        }
    }

    /**
     * Each platform answers once per round and results are buffered until restoreCount equals
     * platforms.size. With two platforms returning one and zero purchases, the first call buffers
     * one item and the second call completes the round with one purchase to submit.
     */
    override fun onRestoreSkus(restoreSkus: List<PurchaseInfo>) {
        restoreCount++
        // 所有平台都已回调
        if (restoreCount == platforms.size) {
            restoreBuffer.addAll(restoreSkus)
            // Added before the empty check so later completion results can be matched for
            // analytics.
            restorableSkus.addAll(restoreBuffer)
            if (restoreBuffer.isEmpty()) {
                if (showRestoreError) {
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage(R.string.dialog_text_error_no_content)
                        .setPositiveButton(getString(R.string.confirm), null)
                        .setTitle(R.string.dialog_text_restore_title)
                        .create()
                        .show()
                }
            } else {
                // A copy is sent because restoreBuffer is cleared right after this branch.
                val skus = ArrayList<PurchaseInfo>()
                skus.addAll(restoreBuffer.toList())
                viewModel.purchaseActionSubject.onNext(skus)
            }
            // 重置相关数据
            showRestoreError = false
            restoreBuffer.clear()
            restoreCount = 0
        } else {
            restoreBuffer.addAll(restoreSkus)
        }
    }

    override fun getTrackProperties(): JSONObject {
        // The dollar sign is escaped so the key is the literal "$title".
        return JSONObject().put("\$title", "pay")
    }


    /**
     * 所有平台的支付校验会回调该方法
     */
    override fun onBillEvent(event: PaymentEvent) {
        // NOT_LOGIN is ignored, SUCCESS forwards the purchase, and every status other than
        // USER_CANCEL and PRODUCT_OWNED shows the error dialog.
        when (event.status) {

            ActionStatus.NOT_LOGIN -> {
            }
            ActionStatus.USER_CANCEL -> {
                val sku = event.skuId
                // When detached, the handler returns before cancelling the order and before
                // clearing pendingProduct.
                if (!isAdded) {
                    return
                }
                Toast.makeText(
                    requireContext(),
                    "User canceled",
                    Toast.LENGTH_SHORT
                ).show()
                if (sku.isNotEmpty()) {
                    // Falls back to "googleplay" when no client exists for currPlatform; the
                    // cancel call runs on the io scheduler.
                    val platform = paymentClients[currPlatform]?.getProviderId() ?: "googleplay"
                    io.reactivex.Completable.fromAction { viewModel.cancelOrder(sku, platform) }
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }

                pendingProduct = null
            }
            ActionStatus.PRODUCT_OWNED -> {
                Toast.makeText(
                    requireContext(), "You have owned the product",
                    Toast.LENGTH_SHORT
                ).show()
                // An already owned product is handled through the restore path instead of a new
                // order.
                viewModel.restoreBills()
            }
            ActionStatus.UNKNOWN_ERROR -> {
                showError(event.skuId, event.errorCode, event.message)
            }
            ActionStatus.SUCCESS -> {
                // A SUCCESS event without a purchase does nothing.
                event.purchase?.let {
                    viewModel.purchaseActionSubject.onNext(listOf(it))
                }
            }
            else -> showError(event.skuId, event.errorCode, event.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 交给华为支付器处理
        val client = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        client?.onActivityResult()
    }

    override fun onDestroyView() {
        // Unregistering mirrors the registration in onViewCreated.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let { StatusBarUtil.setLightMode(it, true) }
        (paymentClients["huawei"]
            ?: paymentClients["google_huawei"])?.onResume()

        // 需要刷新
        if (needRefresh) {
            viewModel.loadPaymentChannels()
            needRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 进入充值页埋点
        val properties = JSONObject().put("source_page", sourcePage)
        AnalyticsHelper.sensorsApi?.track("view_purchase", properties)
        // The controller must exist before the span lookup and adapter below read the lateinit
        // controller.
        paymentController()
        // 设置商品栏和控制器
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding!!.productList)
        mBinding!!.productList.itemAnimator = null
        mBinding!!.productList.layoutManager =
            GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
        mBinding!!.productList.adapter = controller.adapter
        mBinding!!.productList.addItemDecoration(PaymentItemDecoration())
        // 设置状态
        val stateHelper = DefaultStateHelper(mBinding!!.productStateLayout)
        stateHelper.attachLifecycle(viewLifecycleOwner)
        stateHelper.setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        stateHelper.setErrorState(getString(R.string.page_retry), PaymentCancelClickListener(this))
        // Must be assigned before subscribeProductStream, whose handler uses mStateHelper.
        mStateHelper = stateHelper
        // 监听 H5 刷新广播
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
        // 设置Toolbar菜单监听
        with(mBinding!!.toolbar) {
            inflateMenu(R.menu.google_play_billing_menu)
            // Setting showRestoreError first makes an empty restore result show a dialog;
            // returning true consumes the click.
            setOnMenuItemClickListener { showRestoreError = true; viewModel.restoreBills(); true }
            setNavigationOnClickListener { activity?.finish() }
        }
        // Throws when platforms is empty.
        currPlatform = platforms[0]
        // Subscriptions are handed to the base class containers so their lifetime is managed
        // there.
        addDisposable { subscribeCurrentChannel() }
        addDisposable { subscribeChannels() }
        disposables.add(subscribeProductStream())
        disposables.add(subscribePaymentOrder())
        disposables.add(subscribeResultStream())
        disposables.add(subscribePurchaseComplete())
        disposables.add(subscribeActOperation())
    }

    //创建商品列表控制器
    private fun paymentController() {
        val newController = PaymentController()
        with(newController) {

            // Item clicks are handled by PaymentClickListener, which holds this fragment.
            setOnEpoxyItemClickedListener(PaymentClickListener(this@PaymentFragment))

            // Every visibility change is logged to the Facebook logger and then forwarded to the
            // analytics view model's banner timer.
            setOnBannerItemVisibleChangeListener { bannerType, bannerId, bannerPosition, isVisible, eventId, groupId ->   // 推荐位展示埋点

                BookEventTracker.mFbLogger
                    .logEvent(
                        "event_banner_show",
                        bundleOf(
                            Pair("position", "23"),
                            Pair("event_id", bannerId)
                        )
                    )
                saViewModel.startBannerShowTimer(bannerType, bannerId, bannerPosition, isVisible, eventId, groupId)
            }

            // When a limited-time countdown ends, channels and products are reloaded.
            limitFinishListener = {
                //倒计时完成时，刷新商品列表
                viewModel.loadPaymentChannels()
            }
        }
        controller = newController
    }

    /**
     * 当前选中的支付渠道
     */
    private fun subscribeCurrentChannel(): Disposable {
        val currentChannel = viewModel.selectedChannelSubject
        return currentChannel.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // paymentLoadingDialog tracks only this stream, shown while Loading and dismissed
                // for any other state.
                if (it.state == ResourceState.Loading) {
                    paymentLoadingDialog.show()
                } else {
                    paymentLoadingDialog.dismiss()
                }
                if (it.state == ResourceState.Success) {
                    // The data is a pair of platform code and channel name; a Success without data
                    // leaves the selection unchanged.
                    val channel = it.data ?: return@doOnNext
                    currPlatform = channel.first
                    controller.updateCurrentChannel(channel.second)
                    // Null when channelList does not yet contain a channel with that name.
                    selectedChannel = channelList.firstOrNull { item -> item.channelName == channel.second }
                    val item = mBinding!!.toolbar.menu.getItem(0)
                    // The restore menu item is visible only for "googleplay" or "huawei".
                    item.isVisible = currPlatform == "googleplay" || currPlatform == "huawei"
                }
            }
            .subscribe()
    }

    /**
     * 可用的支付渠道
     */
    private fun subscribeChannels(): Disposable {
        val channels = viewModel.channelsSubject
        return channels.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // An empty list is ignored; otherwise the first channel's code becomes
                // currPlatform and channelList is replaced.
                if (it.isNotEmpty()) {
                    currPlatform = it[0].channelCode
                    channelList.clear()
                    channelList.addAll(it)
                    val item = mBinding!!.toolbar.menu.getItem(0)
                    item.isVisible = currPlatform == "googleplay" || currPlatform == "huawei"
                }
            }
            .subscribe()
    }

    /**
     * 商品列表
     */
    private fun subscribeProductStream(): Disposable {
        val products = viewModel.productListSubject
        return products.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {

                when (val state = it.state) {
                    ResourceState.Loading -> mStateHelper.showLoading()
                    ResourceState.Success -> {
                        val data = it.data
                        // A Success with null or empty data shows the empty state instead of
                        // content.
                        if (data.isNullOrEmpty()) {
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                            // The controller receives the current channelList together with the
                            // products.
                            totalProductList.addAll(data.map { item -> item.product })
                            controller.setProducts(
                                channelList,
                                data
                            )
                        }
                    }
                    is ResourceState.Error -> {
                        // The formatted code and description become the error text before the
                        // error state is shown.
                        mStateHelper.setErrorDesc(
                            ErrorMessageFormatter.format(
                                requireContext(),
                                state.code,
                                state.desc
                            )
                        )
                        mStateHelper.showError()
                    }
                    ResourceState.Empty -> mStateHelper.showEmpty()
                    else -> {
                    }
                }
            }
            .subscribe()
    }

    /**
     * 支付订单
     */
    private fun subscribePaymentOrder(): Disposable {
        val paymentOrder = viewModel.orderSubject
        return paymentOrder.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val state = it.state) {
                    ResourceState.Loading -> {
                        loadingDialog.message = getString(R.string.dialog_text_purchasing)
                        loadingDialog.show()
                    }
                    ResourceState.Success -> {
                        // A Success without an order returns before dismissing the loading dialog.
                        val order = it.data ?: return@doOnNext
                        loadingDialog.dismiss()
                        // 非谷歌、华为渠道走网页支付
                        if (currPlatform != "huawei" && currPlatform != "googleplay") {
                            ReportSubmitter().navigate(requireContext(), order.paypalUrl, source = source)
                            return@doOnNext
                        }
                        // Does nothing when no client is registered for currPlatform.
                        paymentClients[currPlatform]?.launchBillingFlow(this, order.skuId, order.id)
                    }
                    is ResourceState.Error -> {
                        loadingDialog.dismiss()
                        val message = ErrorMessageFormatter.format(
                            requireContext(),
                            state.code,
                            state.desc
                        )
                        ToastUtils.show(requireContext(), message)
                    }
                    else -> {
                    }
                }
            }
            .subscribe()
    }

    /**
     * 支付结果
     */
    private fun subscribeResultStream(): Disposable {
        val purchaseResult = viewModel.completeOrderResultSubject
        return purchaseResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                when (val state = it.state) {
                    ResourceState.Loading -> {
                        loadingDialog.message = getString(R.string.dialog_text_purchasing)
                        loadingDialog.show()
                    }
                    ResourceState.Success -> {
                        it.data?.let { res ->

                            paymentClients[res.extra]?.let { client ->
                                if (res.code != 200) {
                                    ToastUtils.show(requireContext(), res.message)
                                }
                                requireActivity().setResult(Activity.RESULT_OK)
                                client.acknowledgePurchase(res.purchaseToken, res.skuId)

                                // Only the last result of a batch runs the final steps. For
                                // example, three restored bills set the counter to 3, and the
                                // third result, success or error, brings it to 0.
                                if (pendingPurchaseCount.decrementAndGet() == 0) {

                                    // 关闭订单加载弹窗
                                    loadingDialog.dismiss()
                                    // 发送支付结果广播
                                    LocalBroadcastManager.getInstance(requireContext())
                                        .sendBroadcast(
                                            Intent(
                                                "elritix.intent.action.PAY_RESULT"
                                            )
                                        )
                                    // 支付成功弹窗
                                    val data = res
                                    val autoBack = autoBack
                                    val recommendList = data.data.eventList
                                    // A non-null list with no events shows nothing and does not
                                    // reload; a null list shows a toast and then finishes or
                                    // reloads depending on autoBack.
                                    if (recommendList != null) {
                                        if (recommendList.eventList.isNotEmpty()) {
                                            val dialog = RechargeSuccessDialog()
                                            // The dialog reports whether it was confirmed; only
                                            // autoBack with confirmation finishes the activity.
                                            dialog.onDismiss = { confirmed ->
                                                if (autoBack && confirmed) {
                                                    activity?.finish()
                                                } else {
                                                    viewModel.loadPaymentChannels()
                                                }
                                            }
                                            dialog.rechargeData = data.data
                                            dialog.show(
                                                childFragmentManager,
                                                "RechargeSuccessDialog"
                                            )
                                        }
                                    } else {
                                        ToastUtils.show(requireContext(), data.message)
                                        if (autoBack) {
                                            activity?.finish()
                                        } else {
                                            viewModel.loadPaymentChannels()
                                        }
                                    }
                                }
                                // 上报支付成功
                                if (res.code == 200) {
                                    reportPurchaseResult(
                                        res.skuId,
                                        true,
                                        null
                                    )
                                }


                            }
                        }
                    }
                    is ResourceState.Error -> {
                        val code = state.code
                        // Codes 9130 and 9131 show the fixed google_dialog_text_error_pending text
                        // instead of the formatted error.
                        if (code != 9130 && code != 9131) {
                            // 错误提示
                            ToastUtils.show(
                                requireContext(),
                                ErrorMessageFormatter.format(
                                    requireContext(),
                                    state.code,
                                    state.desc
                                )
                            )
                        } else {
                            ToastUtils.show(
                                requireContext(),
                                getString(R.string.google_dialog_text_error_pending)
                            )
                        }

                        // Errors count toward the batch too, so a failing completion still lets
                        // the last one close the dialog.
                        if (pendingPurchaseCount.decrementAndGet() == 0) {
                            // 关闭订单加载弹窗
                            loadingDialog.dismiss()
                        }
                        // The result is reported with lastOrder's sku and the error code as
                        // message; nothing is reported when there is no lastOrder.
                        viewModel.lastOrder?.let { order ->
                            reportPurchaseResult(
                                order.sku,
                                true,
                                state.code.toString()
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
            .subscribe()
    }

    /**
     * 完成购买的订单
     */
    private fun subscribePurchaseComplete(): Disposable {
        val purchaseComplete = viewModel.restoredBillsSubject
        return purchaseComplete.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // An empty list leaves the loading dialog and counter unchanged.
                if (it.isNotEmpty()) {
                    loadingDialog.message = getString(R.string.dialog_text_finish_purchase)
                    // Touching outside cannot close the dialog while the batch is completing.
                    loadingDialog.setCanceledOnTouchOutside(false)
                    loadingDialog.show()
                    it.forEach { order ->
                        pendingPurchaseCount.getAndIncrement()
                        val packageName = requireContext().packageName
                        // Each restored bill becomes a PaymentOrder with the app package name,
                        // sku, note, id, an empty string and its channel.
                        viewModel.completeOrderSubject.onNext(
                            PaymentOrder(
                                packageName,
                                order.skuId,
                                order.note,
                                order.id,
                                "",
                                order.channel
                            )
                        )

                    }
                }
            }
            .subscribe()
    }

    /**
     * 广告位
     */
    private fun subscribeActOperation(): Disposable {
        val actOperation = viewModel.actOperationSubject
        return actOperation.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Banner data from the view model is passed straight to the controller.
                controller.setActBanner(it)
            }
    }

    override fun onBillError(event: PaymentResult) {
        // Only a SUCCESS status on an attached fragment is logged; a sku missing from
        // purchaseOrders or mapped to null logs nothing.
        if (isAdded && event.status == ActionStatus.SUCCESS) {
            val order = purchaseOrders[event.skuId]
            order?.let {
                BookEventTracker.logPurchase(it.amount, it.currency, source ?: "0")
            }
        }
    }

    override fun getScreenUrl(): String {
        // Matches the "pay" title sent by getTrackProperties.
        return "pay"
    }

    fun onClientReady() {}

    companion object {}
}
