/*
 * Shows a bottom payment dialog that loads payment channels and products, creates a server order
 * for the chosen product, and hands that order to a billing client or a web checkout. It then
 * completes and acknowledges the purchase. Launch arguments built by newInstance are read lazily,
 * and the view model is created with the platform clients. The fragment observes the view model
 * through six streams, all subscribed in onViewCreated and handled on the main thread. Billing
 * clients report back through onBillEvent, and every completed or failed order passes through the
 * complete-order stream, where a shared counter decides when the dialog closes. Broadcasts from
 * web pages set flags that onResume acts on.
 */
package app.framework.common.ui.payment.dialog

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseDialogFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.PaymentOrder
import app.framework.common.ui.payment.SkuWrapper
import app.framework.common.widgets.DefaultStateHelper
import billing.PaymentEmitter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.elritix.data.SystemDataRepository
import com.elritix.domain.model.PurchaseProduct
import config.PaymentConfig
import databinding.DialogFragmentPaymentLayoutBinding
import dialog.LoadingDialog
import errors.ErrorMessageFormatter
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.model.ActionStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.PaymentChannel
import platform.PaymentPlatforms
import purchase.PaymentEvent
import group.deny.platform_api.payment.model.ProductItem
import purchase.PurchaseInfo
import route.ReportSubmitter
import resource.ResourceState
import java.util.concurrent.atomic.AtomicInteger

/**
 * Passed as the PaymentEmitter to every platform client it creates, so billing callbacks land in
 * the overrides near the end of the class.
 */
class PaymentDialogFragment : BaseDialogFragment<DialogFragmentPaymentLayoutBinding>(), PaymentEmitter {

    /**
     * Every product shown by showProductList accumulates here and is never cleared;
     * reportPurchaseResult looks up a product's coins and price by id in it.
     */
    private val totalProductList: MutableList<PurchaseProduct> by lazy {
        mutableListOf()
    }
    /**
     * Set by resultReceiver when a web page asks for a refresh; onResume then refreshes the
     * balance, closes the dialog and clears it.
     */
    private var needsRefresh: Boolean = false  // 是否需要刷新

    /**
     * Assigned in onViewCreated; the product stream and the error retry use it, so nothing may
     * touch it before the view exists.
     */
    private lateinit var mStateHelper: DefaultStateHelper

    /**
     * Holds the configured platforms, minus "googleplay" when Play services are unavailable and
     * more than one platform is configured; a single configured platform is kept even without Play
     * services. Example: ["googleplay","paypal"] without Play services becomes ["paypal"]. Needs a
     * context, so it must first be read after attach.
     */
    private val platforms: List<String> by lazy {
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        PaymentConfig.platforms.toMutableList().apply {
            if (size != 1 && availability != ConnectionResult.SUCCESS) {
                remove("googleplay")
            }
        }
    }
    /**
     * Used both as the analytics source and as the value logged with purchases, where null becomes
     * "0".
     */
    val source: String? by lazy {
        arguments?.getString("source")
    }
    val sourcePage: String by lazy {
        arguments?.getString("source_page") ?: ""
    }
    private val skuId: String by lazy {
        arguments?.getString("sku_id") ?: ""
    }
    private val paymentChannel: String by lazy {
        arguments?.getString("payment_channel") ?: ""
    }
    private val paymentType: String by lazy {
        arguments?.getString("payment_type") ?: ""
    }
    /**
     * newInstance stores a null when no order type is given, and Bundle.getInt returns the default
     * for a missing or null entry, so this is 1 unless a number was passed.
     */
    val orderType: Int by lazy {
        arguments?.getInt("order_type", 1) ?: 1
    }
    private val price: String by lazy {
        arguments?.getString("price") ?: ""
    }
    private val currencyCode: String by lazy {
        arguments?.getString("currency_code") ?: "US"
    }
    val eventId: String? by lazy {
        arguments?.getString("event_id")
    }
    val eventType: String? by lazy {
        arguments?.getString("event_type")
    }
    /**
     * getInt returns 0 for a missing key, so this is null only when the fragment has no arguments
     * at all; createOrder forwards it unchanged.
     */
    private val retainId: Int? by lazy {
        arguments?.getInt("retain_id")
    }
    /**
     * Shown only while the selected channel loads, separate from loadingDialog, which covers order
     * creation and completion.
     */
    private val paymentLoadingDialog by lazy {
        PaymentLoadingDialog(requireContext())
    }

    /**
     * Built on first access with this fragment as the emitter, and each client is added as an
     * observer of the fragment lifecycle. Keys are platform names: onResume and onActivityResult
     * look up "huawei" or "google_huawei", and completion looks up the client named by the
     * result's extra field.
     */
    private val paymentClients: Map<String, IPaymentClient> by lazy {
        PaymentPlatforms
            .createPayments(requireContext(), this, platforms)
            .also { platformMap ->
                platformMap.values.forEach { client ->
                    lifecycle.addObserver(client)
                }
            }
    }

    /**
     * 选择的支付方式
     */
    private var selectedPaymentMethod: PaymentChannel? = null

    /**
     * 手机端可用的支付方式
     */
    val paymentMethods: ArrayList<PaymentChannel> = ArrayList()

    /**
     * Creating the view model reads paymentClients, platforms and the launch arguments, so it too
     * must first be touched after the fragment is attached.
     */
    val viewModel: PaymentDialogViewModel by lazy {
        ViewModelProvider(
            this,
            PaymentDialogViewModel.Factory(
                paymentClients = paymentClients,
                source,
                platforms,
                skuId,
                orderType,
                price,
                currencyCode
            )
        ).get(PaymentDialogViewModel::class.java)
    }
    /**
     * Shared by order creation and completion; each caller sets its message before show.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    /**
     * Starts as the first platform, then is overwritten by the first pay channel's code and by the
     * selected channel; orderSubject uses it to choose between a billing client and web checkout.
     */
    lateinit var currPlatform: String
    /**
     * Passed to onDismissCallback; it is cleared after a purchase completes or a web page requests
     * a refresh, and is never set back to true.
     */
    private var dismissable = true

    /**
     * Counts completions still awaited: each restored bill adds one and each completion result,
     * success or error, removes one. The final close-out runs only when a decrement lands exactly
     * on zero.
     */
    private var pendingPurchaseCount = AtomicInteger(0)

    /**
     * sku -> item
     */
    private val pendingOrderRequests = mutableMapOf<String, ProductItem?>()

    /**
     * When non-null, reportPurchaseResult sends the short analytics event and clears it; a user
     * cancel also clears it.
     */
    var pendingProduct: PurchaseProduct? = null

    /**
     * With no pendingProduct, reportPurchaseResult reports only skus found here, removing each one
     * so the same sku is reported once.
     */
    private val restoreSkus: ArrayList<PurchaseInfo> = ArrayList()
    /**
     * Created in onViewCreated; it drives the product list, and item clicks go to
     * PaymentItemClickListener with this fragment.
     */
    lateinit var controller: PaymentDialogController

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFragmentPaymentLayoutBinding {
        return DialogFragmentPaymentLayoutBinding.bind(
            inflater.inflate(
                R.layout.dialog_fragment_payment_layout,
                container,
                false
            )
        )
    }

    override fun initView() {
    }

    /**
     * Wires the list, state view and broadcast receiver, then subscribes to all view-model
     * streams; each subscription is kept through addDisposable or disposables and does its work in
     * doOnNext.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.trackPaymentDialogShow(sourcePage, source, eventId, eventType)

        controller = PaymentDialogController()
        controller.setOnEpoxyItemClickedListener(PaymentItemClickListener(this))
        // With no item animator, list rebuilds such as a channel switch redraw without item
        // animations.
        mBinding!!.productList.itemAnimator = null
        mBinding!!.productList.setLayoutManager(LinearLayoutManager(requireContext()))
        mBinding!!.productList.adapter = controller.adapter
        mBinding!!.productList.addItemDecoration(PaymentItemDecoration())

        val stateHelper = DefaultStateHelper(mBinding!!.productPageState)
        stateHelper.attachLifecycle(viewLifecycleOwner)
        stateHelper.setEmptyState(
            R.drawable.img_list_empty_state, getString(R.string.there_is_nothing)
        )
        // The error state's retry asks the view model to reload both channels and products.
        stateHelper.setErrorState(getString(R.string.something_went_wrong)) {
            viewModel.requestPaymentChannelsAndPayList()
        }
        mStateHelper = stateHelper

        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(resultReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))

        // Throws if the platform list is empty; this value is the fallback until a channel stream
        // emits.
        currPlatform = platforms[0]
        addDisposable {
            viewModel.channelSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Loading shows the channel loading dialog; every other state, errors
                    // included, hides it.
                    if (it.state == ResourceState.Loading) {
                        paymentLoadingDialog.show()
                    } else {
                        paymentLoadingDialog.dismiss()
                    }
                    if (it.state == ResourceState.Success) {
                        // methods.first is the platform and methods.second the channel name. The
                        // selected method is matched by channel name, so it stays null if the
                        // pay-channel list has not arrived or lacks that name.
                        it.data?.let { methods ->
                            currPlatform = methods.first
                            controller.updateCurrentChannel(methods.second)
                            selectedPaymentMethod =
                                paymentMethods.find { method ->
                                    method.channelName == methods.second
                                }
                        }
                    }
                }
                .subscribe()
        }
        addDisposable {
            viewModel.payChannelsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // An empty list is ignored, keeping the previous channels and platform.
                    if (it.isNotEmpty()) {
                        currPlatform = it[0].channelCode
                        paymentMethods.clear()
                        paymentMethods.addAll(it)
                    }
                }
                .subscribe()
        }

        disposables.add(
            viewModel.productListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Success decides between an immediate purchase and showing the list. With a
                    // sku and an explicit channel, googleplay, huawei or paypal buy the first
                    // product at once; any other channel buys at once only when a payment type is
                    // given, looking up the method by that type. Without an explicit channel, the
                    // same rule applies when exactly one pay channel exists. Example: sku set,
                    // channel "paypal" leads to startPayment(data[0].sku); sku set, no channel,
                    // two channels shows the list.
                    val state = it.state
                    if (state == ResourceState.Loading) {
                        mStateHelper.showLoading()
                    } else if (state == ResourceState.Success) {
                        val data = it.data
                        // An empty success with a requested sku only shows a toast; the state view
                        // is left as it was, unlike in the Empty state below.
                        if (data.isNullOrEmpty()) {
                            if (skuId.isNotBlank()) {
                                ToastUtils.show(requireContext(), getString(R.string.payment_sku_not_support))
                            }
                        } else if (skuId.isNotBlank() && paymentChannel.isNotBlank()) {
                            when (paymentChannel) {
                                "googleplay", "huawei", "paypal" -> startPayment(data[0].sku)

                                else -> if (paymentType.isNotBlank()) {
                                    selectedPaymentMethod =
                                        paymentMethods.find { method -> method.paymentType == paymentType }
                                    // Passing null records no ProductItem for the order, so
                                    // completion logs no purchase amount for it.
                                    startPayment(null)
                                } else {
                                    showProductList(data)
                                }
                            }
                        } else if (skuId.isNotBlank() && paymentMethods.size == 1) {
                            when (paymentMethods[0].channelCode) {
                                "googleplay", "huawei", "paypal" -> startPayment(data[0].sku)

                                else -> if (paymentType.isNotBlank()) {
                                    selectedPaymentMethod = paymentMethods[0]
                                    startPayment(null)
                                } else {
                                    showProductList(data)
                                }
                            }
                        } else {
                            showProductList(data)
                        }
                    } else if (state == ResourceState.Empty) {
                        if (skuId.isNotBlank()) {
                            ToastUtils.show(requireContext(), getString(R.string.payment_sku_not_support))
                        }
                        mStateHelper.showEmpty()
                    } else if (state is ResourceState.Error) {
                        val message = ErrorMessageFormatter.format(requireContext(), state.code, state.desc)
                        mStateHelper.setErrorDesc(message)
                        mStateHelper.showError()
                    }
                }
                .subscribe()
        )

        // 生成订单号
        disposables.add(
            viewModel.orderSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // On order success the loading dialog hides, then huawei and googleplay launch
                    // their billing flow with the order's sku and id, and every other platform
                    // opens the order's paypalUrl.
                    val state = it.state
                    if (state == ResourceState.Loading) {
                        loadingDialog.message = getString(R.string.dialog_text_purchasing)
                        loadingDialog.show()
                    } else if (state == ResourceState.Success) {
                        it.data?.let { order ->
                            loadingDialog.dismiss()
                            when (currPlatform) {
                                "huawei", "googleplay" -> {
                                    // If paymentClients has no entry for currPlatform, nothing is
                                    // launched.
                                    paymentClients[currPlatform]?.launchBillingFlow(
                                        this,
                                        order.skuId,
                                        orderId = order.id
                                    )
                                }

                                else -> {
                                    ReportSubmitter().navigate(requireContext(), order.paypalUrl)
                                }
                            }
                        }
                    } else if (state is ResourceState.Error) {
                        loadingDialog.dismiss()
                        ToastUtils.show(
                            requireContext(),
                            ErrorMessageFormatter.format(requireContext(), state.code, state.desc)
                        )
                    }
                }
                .subscribe()
        )

        // 上报
        disposables.add(
            viewModel.completeOrderResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Success runs once per completed order. A code other than 200 is shown as a
                    // toast, but the activity result, H5 broadcast and acknowledgement still
                    // happen. Only code 200 is reported to analytics and logged with the amount
                    // recorded by createOrder.
                    val state = it.state
                    if (state == ResourceState.Loading) {
                        loadingDialog.message = getString(R.string.dialog_text_purchasing)
                        loadingDialog.show()
                    } else if (state == ResourceState.Success) {
                        val data = it.data ?: return@doOnNext
                        // data.extra names the platform whose client acknowledges the purchase.
                        // Without a matching client, the whole result is dropped, including the
                        // counter decrement.
                        val done = paymentClients[data.extra] ?: return@doOnNext
                        if (data.code != 200) {
                            ToastUtils.show(requireContext(), data.message)
                        }
                        requireActivity().setResult(Activity.RESULT_OK)
                        // This local skuId shadows the launch argument for the rest of the block.
                        val skuId = data.skuId
                        (RepositoryProvider.getSystemRepository() as SystemDataRepository)
                            .resetVipRewardsTime()
                        // 通知H5购买成功
                        LocalBroadcastManager
                            .getInstance(requireContext().applicationContext)
                            .sendBroadcast(
                                Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS").putExtra(
                                    "sku",
                                    skuId
                                )
                            )
                        done.acknowledgePurchase(data.purchaseToken, data.skuId)

                        if (data.code == 200) {
                            reportPurchaseResult(data.skuId, true, null)
                            val item = pendingOrderRequests[data.skuId]
                            if (item != null) {
                                BookEventTracker.logPurchase(item.amount, item.currency, source ?: "0")
                            }
                        }

                        // Only the result that brings the counter to zero closes out: the loading
                        // dialog hides, dismissable is cleared so the callback gets false,
                        // PAY_RESULT is broadcast and the dialog dismisses.
                        if (pendingPurchaseCount.decrementAndGet() == 0) {
                            loadingDialog.dismiss()
                            dismissable = false
                            LocalBroadcastManager
                                .getInstance(requireContext())
                                .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))

                            dismiss()

                            // With a non-empty event list, a RechargeSuccessDialog shows the
                            // reward data, and cancelling it dismisses this fragment too. With no
                            // event list, the message is shown as a toast instead. A present but
                            // empty list shows nothing more.
                            val events = data.data.eventList
                            if (events != null) {
                                if (events.eventList.isNotEmpty()) {
                                    RechargeSuccessDialog().apply {
                                        this.onDismiss = { isCancel ->
                                            if (isCancel) {
                                                this@PaymentDialogFragment.dismiss()
                                            }
                                        }
                                        this.rechargeData = data.data
                                    }.show(
                                        requireActivity().supportFragmentManager,
                                        RechargeSuccessDialog::class.java.simpleName
                                    )
                                }
                            } else {
                                ToastUtils.show(requireContext(), data.message)
                                dismiss()
                            }
                        }
                    } else if (state is ResourceState.Error) {
                        // Codes 9130 and 9131 get the pending-purchase text instead of the
                        // formatted server error.
                        if (state.code != 9130 && state.code != 9131) {
                            ToastUtils.show(
                                requireContext(),
                                ErrorMessageFormatter.format(requireContext(), state.code, state.desc)
                            )
                        } else {
                            ToastUtils.show(
                                requireContext(),
                                getString(R.string.google_dialog_text_error_pending)
                            )
                        }
                        // Errors also count as finished for the counter, but they only hide the
                        // loading dialog; the payment dialog stays open.
                        if (pendingPurchaseCount.decrementAndGet() == 0) {
                            loadingDialog.dismiss()
                        }
                        // The failure is reported against the view model's pending order sku, when
                        // one exists.
                        viewModel.pendingOrder?.let { order ->
                            reportPurchaseResult(order.sku, false, state.code.toString())
                        }
                    }
                }
                .subscribe()
        )

        // 处理未完成的订单
        disposables.add(
            viewModel.restoredBillsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Each restored bill adds to the counter before its completion is pushed, so
                    // the counter covers the whole batch. While the bills finish, an outside touch
                    // cannot dismiss the loading dialog.
                    if (it.isNotEmpty()) {
                        val msg = getString(R.string.dialog_text_finish_purchase)
                        loadingDialog.message = msg
                        loadingDialog.setCanceledOnTouchOutside(false)
                        loadingDialog.show()
                        it.forEach { restoredBills ->
                            pendingPurchaseCount.getAndIncrement()
                            viewModel.completeOrderSubject.onNext(
                                PaymentOrder(
                                    requireContext().packageName,
                                    restoredBills.skuId,
                                    restoredBills.note,
                                    restoredBills.id,
                                    "",
                                    restoredBills.channel
                                )
                            )
                        }
                    }
                }
                .subscribe()
        )
    }

    /**
     * Replaces the state view with the list; the products are also kept in totalProductList for
     * later analytics lookups.
     */
    private fun showProductList(products: List<SkuWrapper>) {
        mStateHelper.showContent()
        totalProductList.addAll(products.map { it.product })
        controller.setProducts(paymentMethods, products)
    }

    /**
     * Hides the product state view and shows the purchase overlay, which hideLoading later reads
     * as the sign of a direct purchase. The order always uses the skuId argument and currPlatform;
     * item is only recorded for logging.
     */
    private fun startPayment(item: ProductItem?) {
        mBinding!!.productPageState.visibility = View.GONE
        mBinding!!.flLoadingPurchase.visibility = View.VISIBLE
        createOrder(skuId, item, currPlatform)
    }

    /**
     * 创建订单，订单生成后拉起支付流程
     */
    fun createOrder(productId: String?, item: ProductItem?, payPlatform: String) {
        // A null productId shows a toast and returns before any order state is recorded.
        if (productId == null) {
            ToastUtils.show(requireContext(), getString(R.string.text_create_order_failed))
            return
        }
        loadingDialog.message = getString(R.string.dialog_text_creating_order)
        loadingDialog.show()
        // Recorded per sku so the completion handler can log amount and currency; a second order
        // for the same sku replaces the entry.
        pendingOrderRequests[productId] = item

        // Empty strings are sent for payment type and country when no payment method is selected.
        viewModel.createOrder(
            productId = productId,
            channel = payPlatform,
            paymentType = selectedPaymentMethod?.paymentType ?: "",
            countryCode = selectedPaymentMethod?.countryCode ?: "",
            retainId = retainId
        )
    }

    /**
     * Closes the loading dialog, shows an error alert with a generic fallback message and reports
     * the failure, then dismisses only if the purchase overlay is visible. Returns at once when
     * the fragment is detached, since requireContext would throw.
     */
    private fun showError(sku: String, code: String?, message: String?) {
        if (!isAdded) return
        loadingDialog.dismiss()

        val finalMessage = message ?: getString(R.string.dialog_text_error_other)

        AlertDialog.Builder(requireContext()).apply {
            setMessage(finalMessage)
            setPositiveButton(getString(R.string.confirm), null)
            setTitle(getString(R.string.dialog_title_error_purchase))

        }.create().show()

        reportPurchaseResult(sku, false, code)

        hideLoading()
    }

    /**
     * The overlay is visible only after startPayment, so a failure from the product list leaves
     * the dialog open for another try.
     */
    private fun hideLoading() {
        if (mBinding!!.flLoadingPurchase.visibility == View.VISIBLE) {
            dismiss()
        }
    }

    /**
     * Has two reporting paths. With no pendingProduct, the sku must be in restoreSkus and in
     * totalProductList, or nothing is sent. Price is in hundredths, so 499 becomes 4.99, and a
     * non-numeric bonus becomes 0. The platform label is "huawei" when currPlatform contains it,
     * otherwise "googleplay".
     */
    private fun reportPurchaseResult(sku: String, success: Boolean, code: String?) {
        if (pendingProduct == null) {
            val restoreSku = restoreSkus.find { it.skuId == sku } ?: return
            restoreSkus.remove(restoreSku)
            val pendingItem = totalProductList.find { it.id == sku } ?: return
            AnalyticsHelper.trackPurchaseResult(
                pendingItem.coins,
                pendingItem.price / 100f,
                pendingItem.bonusCoins.toIntOrNull() ?: 0,
                pendingItem.id,
                success,
                if (currPlatform.contains("huawei")) "huawei" else "googleplay",
                orderType.toString(),
                sourcePage,
                code
            )
        } else {
            // With a pending product, only success and code are sent, and the product is cleared
            // so it is reported once.
            AnalyticsHelper.trackPurchaseResult(success, code)
            pendingProduct = null
        }
    }

    /**
     * A successful purchase is forwarded to the view model, and an owned product triggers bill
     * restoration. A cancel notifies the channel and a login-needed status is ignored; every other
     * status shows the error.
     */
    override fun onBillEvent(e: PaymentEvent) {
        when (e.status) {
            ActionStatus.SUCCESS -> {
                val purchase = e.purchase
                if (purchase != null) {
                    viewModel.purchaseSubject.onNext(listOf(purchase))
                }
            }

            ActionStatus.PRODUCT_OWNED -> {
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT)
                    .show()
                viewModel.restoreBills()
            }

            ActionStatus.USER_CANCEL -> {
                val productId = e.skuId
                // Checked before any toast, since a cancel can arrive after the fragment is
                // detached.
                if (!isAdded) return
                Toast.makeText(requireContext(), "User canceled", Toast.LENGTH_SHORT).show()
                // The provider id falls back to "googleplay" when the current platform has no
                // client.
                if (productId.isNotEmpty()) {
                    viewModel.notifyChannel(
                        productId,
                        paymentClients[currPlatform]?.getProviderId() ?: "googleplay"
                    )
                }
                pendingProduct = null
                hideLoading()
            }

            ActionStatus.UNKNOWN_ERROR -> {
                showError(e.skuId, e.errorCode, e.message)
            }

            ActionStatus.NOT_LOGIN -> {
            }

            else -> {
                showError(e.skuId, e.errorCode, e.message)
            }
        }
    }

    fun onQueryResult(result: Any?) {
        if (isAdded) {
            // 查询结果无需处理
        }
    }

    /**
     * Only the huawei client, or the google_huawei client when huawei is absent, receives the
     * activity result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (paymentClients["huawei"]
            ?: paymentClients["google_huawei"])?.onActivityResult()
    }

    /**
     * Only sets the flags: refreshing and closing happen in onResume, once the dialog is back in
     * front.
     */
    private val resultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            needsRefresh = true  // 标记需要刷新
            dismissable = false
        }

    }

    /**
     * Unregistering before super pairs this with the registration in onViewCreated.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(resultReceiver)
        super.onDestroyView()
    }

    override fun onRestoreSubsSkus(restoreSubsSkus: List<PurchaseInfo>) {
        super<PaymentEmitter>.onRestoreSubsSkus(restoreSubsSkus)
    }

    override fun onRestoreSkus(restoreSkus: List<PurchaseInfo>) {

    }

    override fun onBillingReset() {

    }

    /**
     * The callback receives dismissable: true for an ordinary close, false after a completed
     * purchase or a web refresh request.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback.invoke(dismissable)
    }

    /**
     * Does nothing until a caller sets it, directly or through listener.
     */
    var onDismissCallback: (Boolean) -> Unit = {}

    /** onDismissCallback under the name the reader sets. */
    var listener: (Boolean) -> Unit
        get() = onDismissCallback
        set(value) {
            onDismissCallback = value
        }


    /**
     * Resumes the huawei-style client, stretches the window to full screen width at the bottom,
     * and handles a pending web refresh.
     */
    override fun onResume() {
        super.onResume()
        (paymentClients["huawei"]
            ?: paymentClients["google_huawei"])?.onResume()

        val width = requireContext().resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)

        // 检查是否需要刷新
        if (needsRefresh) {
            // 在这里执行刷新操作
            RepositoryProvider.store.notifyBalanceRefresh()  //刷新数据
            // The flag is cleared after dismiss, so a later resume does not refresh again.
            dismiss()
            needsRefresh = false  // 重置标记
        }
    }

    /**
     * Holds the factory methods; every argument is optional and is stored even when null.
     */
    companion object {
        /** The companion under the name the Java listeners read. */
        @JvmField
        val companion = this

        /** The reader's out-of-coins dialog: [bookId] is the source, [reason] the source page. */
        fun create(reason: String, bookId: String) = newInstance(source = bookId, sourcePage = reason)

        fun newInstance(
            skuId: String? = null,
            source: String? = null,
            paymentChannel: String? = null,
            paymentType: String? = null,
            orderType: Int? = null,
            price: String? = null,
            currencyCode: String? = null,
            sourcePage: String? = null,
            eventId: String? = null,
            eventType: String? = null,
            retainId: Int? = null
        ): PaymentDialogFragment {
            val fragment = PaymentDialogFragment()
            // Null values go into the bundle as nulls; the string readers above turn them into
            // their defaults, and getInt treats them as missing.
            fragment.arguments = bundleOf(
                "source" to source,
                "sku_id" to skuId,
                "payment_channel" to paymentChannel,
                "payment_type" to paymentType,
                "order_type" to orderType,
                "price" to price,
                "currency_code" to currencyCode,
                "source_page" to sourcePage,
                "event_id" to eventId,
                "event_type" to eventType,
                "retain_id" to retainId
            )
            return fragment
        }
    }
}
