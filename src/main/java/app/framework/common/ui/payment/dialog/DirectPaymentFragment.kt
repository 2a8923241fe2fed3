/*
 * Runs a one-SKU purchase inside a bottom dialog, using the SKU, channel and tracking values from
 * its arguments. onViewCreated subscribes to the view model's product, order, completion and
 * restore streams, then asks for the product list. A matching product starts an order, and the
 * order result either launches a store billing flow or opens a web payment URL. Payment clients
 * report back through onBillEvent, and completion results are acknowledged, broadcast, tracked and
 * counted until pendingCount reaches zero. selectedProduct, pendingPurchases and restoreSkus are
 * shared state that finishPurchase uses to pick its analytics path.
 */
package app.framework.common.ui.payment.dialog

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.framework.common.BaseDialogFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.payment.PaymentOrder
import app.framework.common.widgets.DefaultStateHelper
import config.PaymentConfig
import databinding.FragmentDirectPaymentBinding
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.elritix.data.SystemDataRepository
import com.elritix.domain.model.PurchaseProduct
import errors.ErrorMessageFormatter
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.model.ActionStatus
import java.util.concurrent.atomic.AtomicInteger
import billing.PaymentEmitter
import purchase.PaymentEvent
import purchase.PaymentResult
import group.deny.platform_api.payment.model.ProductItem
import purchase.PurchaseInfo
import platform.PaymentPlatforms
import com.google.android.gms.common.GoogleApiAvailability
import route.ReportSubmitter
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers

@SensorsDataIgnoreTrackAppViewScreen
class DirectPaymentFragment : BaseDialogFragment<FragmentDirectPaymentBinding>(), PaymentEmitter {

    /**
     * Filled only when a non-empty product list is shown as content; finishPurchase looks up SKUs
     * here to get coins and price for analytics.
     */
    private val totalProductList by lazy { mutableListOf<PurchaseProduct>() }
    /**
     * 0 is ConnectionResult.SUCCESS. For example, configured ["googleplay", "huawei"] on a device
     * without Play services gives ["huawei"], while a single configured ["googleplay"] is kept as
     * is.
     */
    private val platforms by lazy {
        val playServicesStatus: Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        val installedMarket = PaymentConfig.platforms.toMutableList()
        installedMarket
            .takeIf { it.size == 1 || playServicesStatus == 0 }
            ?.let { installedMarket }
            ?: installedMarket.apply { remove("googleplay") }
    }
    private val source : String? by lazy { arguments?.getString("source") }
    private val sourcePage: String by lazy { arguments?.getString("source_page") ?: "" }
    private val skuId: String by lazy { arguments?.getString("sku_id") ?: "" }
    private val paymentChannel: String by lazy { arguments?.getString("payment_channel") ?: "" }
    private val paymentType: String by lazy { arguments?.getString("payment_type") ?: "" }
    /**
     * Defaults to 1 both when the key is absent and when there are no arguments at all.
     */
    private val orderType: Int by lazy { arguments?.getInt("order_type",1) ?: 1 }
    private val price: String by lazy { arguments?.getString("price") ?: "" }
    private val currencyCode: String by lazy { arguments?.getString("currency_code") ?: "US" }
    private val eventId: String? by lazy { arguments?.getString("event_id") }
    private val eventType: String? by lazy { arguments?.getString("event_type") }
    private val countryCode: String by lazy { arguments?.getString("country_code") ?: "" }

    /**
     * Only raises a flag. onResume then refreshes the balance and closes the dialog, so nothing
     * here touches views.
     */
    private val restoreReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            needsRefresh = true
        }
    }
    private var needsRefresh = false

    private var selectedProduct: PurchaseProduct? = null

    /**
     * Built on first access, so it needs an attached context. Each client is added as an observer
     * of the fragment's lifecycle. Keys are platform names, looked up by paymentChannel, by
     * "huawei"/"google_huawei" and by a completion result's extra.
     */
    private val paymentClients: Map<String, IPaymentClient> by lazy {
        val context = requireContext()
        val clients = PaymentPlatforms.createPayments(context, this,platforms)
        clients.values.forEach { lifecycle.addObserver(it) }
        clients
    }
    /**
     * The factory reads paymentClients and platforms, so the first use of viewModel also forces
     * both lazy values.
     */
    val viewModel by viewModels<PaymentDialogViewModel> {
        PaymentDialogViewModel.Factory(
            paymentClients,
            source,
            platforms,
            skuId,
            orderType,
            price,
            currencyCode
        )
    }
    /**
     * Raised once per restored bill sent for completion and lowered once per completion result
     * that matches a client. The dialog closes only when a decrement lands exactly on zero.
     */
    private val pendingCount = AtomicInteger(0)
    /**
     * Maps a SKU to the store item ordered for it. A null value means createOrder got no item, and
     * logPurchase is then skipped for that SKU.
     */
    private val pendingPurchases = linkedMapOf<String, ProductItem?>()
    /**
     * Checked by finishPurchase when no product is selected; a matching entry is removed when its
     * result is reported.
     */
    private val restoreSkus = arrayListOf<PurchaseInfo>()

    /**
     * Assigned in onViewCreated; product-list handling relies on it being set first.
     */
    private lateinit var mStateHelper: DefaultStateHelper

    override fun onRestoreSkus(restoreSkus: List<PurchaseInfo>) {
    }


    override fun onBillError(result: PaymentResult) {
    }

    override fun onBillingReset() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentDirectPaymentBinding {
        // Inflated without attaching to the parent; the dialog machinery adds the view itself.
        val view = inflater.inflate(R.layout.fragment_direct_payment_layout, parent, false)
        return FragmentDirectPaymentBinding.bind(view)
    }

    // 创建订单
    fun createOrder(sku: ProductItem? = null, product: PurchaseProduct? = null) {
        mBinding.productPageState.visibility = View.GONE
        mBinding.flLoadingPurchase.visibility = View.VISIBLE
        skuId?.let { skuId ->
            pendingPurchases[skuId] = sku
            viewModel.createOrder(skuId, channel = paymentChannel, paymentType = paymentType, countryCode = countryCode)
        }?:ToastUtils.show(requireContext(),getString(R.string.text_create_order_failed))
        // Set after the order request so trackSelectedProduct can record the click. finishPurchase
        // later reads this value to choose its reporting path.
        selectedProduct = product
        trackSelectedProduct()
    }

    fun showError(skuId: String, errorCode: String?, message: String?) {
        // When the fragment is detached, the dialog is skipped and so is finishPurchase.
        if (!isAdded) return
        val finalMessage = message ?: getString(R.string.dialog_text_error_other)
        AlertDialog.Builder(requireContext())
            .setMessage(finalMessage)
            .setPositiveButton(getString(R.string.confirm), null)
            .setTitle(getString(R.string.dialog_title_error_purchase))
            .show()
        finishPurchase(skuId, false, errorCode)
    }

    /**
     * With a product selected, only success and reason are reported, and the selection is cleared.
     * Without one, a matching restored SKU is reported with full product details from
     * totalProductList, and nothing is reported if either lookup fails.
     */
    fun finishPurchase(skuId: String, isSuccess: Boolean, failReason: String?) {
        val product = selectedProduct
        if (product == null) {
            restoreSkus.find { it.skuId == skuId }?.let { skuInfo ->
                restoreSkus.remove(skuInfo)
                val currentProduct = totalProductList.find { it.id == skuId }
                currentProduct?.let { productInfo ->
                    val paymentChannel = if (paymentChannel.contains("huawei")) "huawei" else "googleplay"
                    AnalyticsHelper.trackPurchaseResult(
                        productInfo.coins,
                        productInfo.price / 100f,
                        productInfo.bonusCoins.toIntOrNull() ?: 0,
                        productInfo.id,
                        isSuccess,
                        paymentChannel,
                        orderType.toString(),
                        sourcePage,
                        failReason
                    )
                }
            }
        } else {
            // Clearing the selection sends the next result through the restored-SKU path unless
            // createOrder runs again.
            AnalyticsHelper.trackPurchaseResult(isSuccess, failReason)
            selectedProduct = null
        }
    }

    fun trackSelectedProduct() {
        // Nothing is tracked when createOrder ran without a product. The method runs twice per
        // purchase: once at order creation and once after the billing flow launches.
        selectedProduct?.let { product ->
            AnalyticsHelper.trackPurchaseClick(
                product.coins,
                product.price / 100f,
                product.bonusCoins.toIntOrNull() ?: 0,
                product.id,
                orderType.toString(),
                sourcePage,
                paymentChannel,
                eventId,
                eventType,
                source
            )
        }
    }

    /**
     * Receives callbacks from the payment clients, because this fragment is passed to
     * PaymentPlatforms.createPayments as the emitter.
     */
    override fun onBillEvent(event: PaymentEvent) {
        when (event.status) {
            ActionStatus.SUCCESS -> {
                // A success with no purchase attached is ignored. Otherwise the purchase is pushed
                // as a one-item list.
                event.purchase?.let { purchaseInfo ->
                    viewModel.purchaseSubject.onNext(listOf(purchaseInfo))
                }
            }

            ActionStatus.USER_CANCEL -> {
                // Dismissal comes first; the toast, channel notice and analytics only run if the
                // fragment is still added.
                dismiss()
                val skuId = event.skuId
                if (!isAdded) return
                Toast.makeText(requireContext(), getString(R.string.cancel), Toast.LENGTH_SHORT).show()
                // An empty SKU skips notifyChannel but still reaches finishPurchase. With no
                // client for the channel, the provider id falls back to "googleplay".
                skuId.takeIf { it.isNotEmpty() }?.let { viewModel.notifyChannel(it,paymentClients[paymentChannel]?.getProviderId() ?: "googleplay") }
                finishPurchase(skuId, false, null)
            }
            ActionStatus.NOT_LOGIN -> {
            }
            ActionStatus.PRODUCT_OWNED -> {
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT).show()
                // Restored bills arrive on restoredBillsSubject, which feeds them into order
                // completion.
                viewModel.restoreBills()
            }
            else -> {
                // Every status not matched above, including failures, opens the error dialog and
                // records a failed purchase.
                showError(event.skuId,event.errorCode,event.message)
            }
        }
    }

    /**
     * Only the "huawei" client, or else "google_huawei", gets the callback; other clients receive
     * nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (paymentClients["huawei"] ?: paymentClients["google_huawei"])
            ?.onActivityResult()
    }

    override fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.trackPaymentDialogShow(sourcePage, source, eventId, eventType)

        // The error state's click handler gets this fragment so it can act on it again.
        mStateHelper = DefaultStateHelper(mBinding.productPageState).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setErrorState(
                getString(R.string.something_went_wrong),
                DirectPaymentClickListener(this@DirectPaymentFragment)
            )
        }

        // Registered with the view and unregistered in onDestroyView, so flags are only raised
        // while the view exists.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            restoreReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH")
        )

        viewModel.productListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { listResource ->
                    when (listResource.state) {
                        ResourceState.Loading -> {
                        }

                        ResourceState.Success -> {
                            val list = listResource.data
                            // An empty list shows the unsupported-SKU toast only when a SKU was
                            // requested, and leaves the state helper unchanged.
                            if (list.isNullOrEmpty()) {
                                if (skuId.isNotBlank()){
                                    ToastUtils.show(requireContext(),getString(R.string.payment_sku_not_support))
                                }
                            } else {
                                // Auto-purchase needs both a SKU and a channel. The googleplay,
                                // huawei and paypal channels order with the matched item and
                                // product. Any other channel needs a non-blank paymentType and
                                // orders with no item. A match that meets neither case falls
                                // through to show the list.
                                if (skuId.isNotBlank() && paymentChannel.isNotBlank()) {
                                    list.find { it.product.id ==skuId}?.let{item ->
                                        when (paymentChannel) {
                                            "googleplay", "huawei", "paypal" -> {
                                                createOrder(item.sku, item.product)
                                                return@doOnNext
                                            }
                                        }
                                        if (paymentType.isNotBlank()) {
                                            createOrder()
                                            return@doOnNext
                                        }
                                    } ?: run {
                                        ToastUtils.show(requireContext(),getString(R.string.payment_sku_not_support))
                                        return@doOnNext
                                    }
                                }
                                mStateHelper.showContent()
                                // Each Success emission appends again, so repeated emissions leave
                                // duplicates in the list.
                                totalProductList.addAll(list.map { it.product })
                            }
                        }

                        ResourceState.Complete -> {
                        }

                        ResourceState.Empty -> {
                            if (skuId.isNotBlank()){
                                ToastUtils.show(requireContext(),getString(R.string.payment_sku_not_support))
                            }
                            mStateHelper.showEmpty()
                        }

                        is ResourceState.Error -> {
                            val state = listResource.state as ResourceState.Error
                            val message = ErrorMessageFormatter.format(
                                requireContext(),
                                state.code,
                                state.desc
                            )
                            mStateHelper.setErrorDesc(message)
                            mStateHelper.showError()
                        }
                    }
                }
                .subscribe()
                .apply { addDisposable { this } }

        // Handles the result of createOrder and starts the actual payment.
        viewModel.orderSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    if (resource.state == ResourceState.Success) {
                        val orderWrapper = resource.data

                        // A success with no data is ignored, so the loading view stays up.
                        orderWrapper?: return@doOnNext
                        val paymentChannel = paymentChannel
                        println(paymentChannel)
                        println(paymentClients[paymentChannel])
                        // Only exactly "huawei" or "googleplay" use a store client. "paypal",
                        // "google_huawei" and any other channel open orderWrapper.paypalUrl, with
                        // source defaulting to "0".
                        if (paymentChannel != "huawei" && paymentChannel != "googleplay") {
                            ReportSubmitter().navigate(
                                requireContext(),
                                orderWrapper.paypalUrl,
                                source = source ?: "0"
                            )
                        } else {
                            // If no client exists for the channel, no billing flow starts and no
                            // click is tracked.
                            paymentClients[paymentChannel]?.apply {
                                launchBillingFlow(
                                    this@DirectPaymentFragment,
                                    orderWrapper.skuId,
                                    orderId = orderWrapper.id
                                )
                                trackSelectedProduct()
                            }
                        }

                        if (mBinding.flLoadingPurchase.visibility == View.VISIBLE) {
                        }
                    } else if (resource.state is ResourceState.Error) {
                        val state = resource.state as ResourceState.Error
                        ToastUtils.show(
                            requireContext(), ErrorMessageFormatter.format(
                                requireContext(),
                                state.code,
                                state.desc
                            )
                        )
                    }
                }
                .subscribe()
                .apply { addDisposable { this } }

        // Handles results of order completion, whether the order came from a fresh purchase or a
        // restored bill.
        viewModel.completeOrderResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    if (resource.state == ResourceState.Success) {
                        val result = resource.data
                        result?.let {
                            // The result's extra picks the client. An unknown extra drops the
                            // whole result, so it neither counts down nor dismisses.
                            paymentClients[it.extra]?.let { paymentClient ->
                                if (it.code != 200) {
                                    // A non-200 code only adds a toast. The activity result,
                                    // success broadcast and acknowledgement below still happen.
                                    ToastUtils.show(requireContext(), it.message)
                                }
                                requireActivity().setResult(Activity.RESULT_OK)
                                val skuId = it.skuId
                                (RepositoryProvider.getSystemRepository() as SystemDataRepository).resetVipRewardsTime()
                                LocalBroadcastManager.getInstance(requireContext().applicationContext)
                                    .sendBroadcast(
                                        Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS").putExtra(
                                            "sku",
                                            skuId
                                        )
                                    )
                                // Acknowledges with the token and SKU whatever the code, but only
                                // success codes reach analytics and logPurchase.
                                paymentClient.acknowledgePurchase(it.purchaseToken, it.skuId)
                                if (it.code == 200) {
                                    finishPurchase(skuId, true, null)
                                    pendingPurchases[it.skuId]?.run {
                                        BookEventTracker.logPurchase(amount, currency, source ?: "0")
                                    }
                                }
                                // Example: two restored bills raise the count to 2. The first
                                // result brings it to 1, and the second brings it to 0, which
                                // broadcasts PAY_RESULT, shows the message and closes the dialog.
                                if (pendingCount.decrementAndGet() == 0) {
                                    LocalBroadcastManager.getInstance(requireContext())
                                        .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                                    ToastUtils.show(requireContext(), it.message)
                                    dismiss()
                                }
                            }
                        }
                    } else if (resource.state is ResourceState.Error) {
                        val state = resource.state as ResourceState.Error
                        // These two codes show a fixed pending message; every other code goes
                        // through ErrorMessageFormatter.
                        if (state.code == 9130 || state.code == 9131) {
                            ToastUtils.show(
                                requireContext(),
                                getString(R.string.google_dialog_text_error_pending)
                            )
                        } else {
                            ToastUtils.show(
                                requireContext(), ErrorMessageFormatter.format(
                                    requireContext(),
                                    state.code,
                                    state.desc
                                )
                            )
                        }
                        // With no pending order, the failure is not reported to analytics.
                        viewModel.pendingOrder?.run {
                            finishPurchase(sku, false, state.code.toString())
                        }
                    }
                }
                .subscribe()
                .apply { addDisposable { this } }

        viewModel.restoredBillsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { items ->
                    if (items.isNotEmpty()) {
                        // Each restored bill raises pendingCount before it is queued, so the
                        // completion handler can count down to the last one.
                        items.forEach {
                            pendingCount.getAndIncrement()
                            // Built from the package name, SKU, note, id, an empty string and the
                            // channel. Its outcome returns on completeOrderResultSubject.
                            viewModel.completeOrderSubject.onNext(
                                PaymentOrder(requireContext().packageName, it.skuId, it.note, it.id, "", it.channel)
                            )
                        }
                    }
                }
                .subscribe()
                .apply { addDisposable { this } }
        // Runs after all four subscriptions are in place.
        viewModel.directPayFetchProducts(paymentChannel)
    }

    override fun onResume() {
        super.onResume()
        (paymentClients["huawei"] ?: paymentClients["google_huawei"])
            ?.onResume()

        // Stretches the dialog to the full screen width and pins it to the bottom on every resume.
        val width = requireContext().resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // The flag is cleared after dismiss, so one broadcast leads to a single refresh and close.
        if (needsRefresh) {
            RepositoryProvider.store.notifyBalanceRefresh()
            dismiss()
            needsRefresh = false
        }
    }

    override fun onDestroyView() {
        // Unregistered before super so requireContext still has the attached context.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(restoreReceiver)
        super.onDestroyView()
    }

    companion object {}
}
