/*
 * Builds the models for a payment dialog from a list of channels and a list of SKUs, and tracks
 * which channel and which SKU are selected. Callers push data through setProducts,
 * updateCurrentChannel and updateCurrentSku. Each of these updates the selection state and then
 * requests a rebuild. buildModels reads that state to add a channel carousel, a SKU scroller and a
 * detail model for the selected SKU. Clicks are forwarded to the listener with a numeric type
 * code.
 */
package app.framework.common.ui.payment.dialog

import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.payment.SkuWrapper
import app.framework.common.ui.payment.epoxy_models.PaymentCarouselNoSnapModel
import app.framework.common.ui.payment.epoxy_models.PaymentChannelItem_
import app.framework.common.ui.payment.epoxy_models.PaymentChannelTitleItem_
import app.framework.common.ui.payment.epoxy_models.PaymentFuelBagSkuItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentHorizontalScrollerModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuDialogItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleDialogItem_
import com.airbnb.epoxy.EpoxyController
import com.elritix.domain.model.PurchaseProduct
import app.model.ActOperationList
import app.model.PaymentChannel

class PaymentDialogController : EpoxyController() {

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var skus: List<SkuWrapper> = listOf()
    private var paymentChannels: List<PaymentChannel>? = null
    private var act: ActOperationList? = null

    /**
     * Compared against each channel's channelName. While it is null, no channel item is enabled.
     */
    private var currentSelectedChannel: String? = null
    private var currentSelectedSku: Int = 0

    /**
     * 默认取优先级最高的（数值最小且大于0）
     * 不符合就取isDefault
     */
    private fun computeSelectPos() {
        // Non-positive priorities map to Int.MAX_VALUE so they lose. For example, priorities [3,
        // 0, 1] map to [3, MAX, 1], which picks index 2. If every priority is ≤ 0, minByOrNull
        // returns the first SKU, and takeIf rejects it.
        var pos = skus.minByOrNull {
            val pri = it.product.priority
            if (pri <= 0) Int.MAX_VALUE else pri
        }
            ?.takeIf { it.product.priority > 0 }
            ?.let { skus.indexOf(it) }
            ?: -1
        // Falls back to the first SKU flagged isDefault. indexOf returns the first equal element.
        if (pos < 0) {
            val posOld = skus.find { it.product.isDefault }
                ?.let { skus.indexOf(it) }
                ?: -1
            pos = posOld
        }
        // If neither rule finds a SKU, pos stays -1 and the existing selection is kept.
        if (pos in skus.indices) {
            currentSelectedSku = pos
        }
    }

    override fun buildModels() {
        // Nothing is built unless both lists have entries. This also keeps the
        // skus[currentSelectedSku] lookup below from running on an empty list.
        if (skus.isEmpty() || paymentChannels.isNullOrEmpty()) {
            return
        }
        val requiredPaymentChannels = paymentChannels!!
        // The channel title and carousel appear only when there are at least two channels.
        if (requiredPaymentChannels.size >= 2) {
            add(
                PaymentChannelTitleItem_()
                    .useDefaultId()
                    .setOnlyOneChannel(requiredPaymentChannels.size == 1)
            )
            add(
                PaymentCarouselNoSnapModel()
                    .withCarouselNoSnapId()
                    .setDefaultPaddingDp()
                    .setItemDecoration(ChannelSpacingDecoration(requiredPaymentChannels))
                    .setModels(requiredPaymentChannels.map { paymentChannel ->
                        PaymentChannelItem_()
                            .withSequenceId("paymentChannelItem ${paymentChannel.channelName}")
                            .paymentChannel(paymentChannel)
                            .let {
                                // A single fuel-bag SKU marks every channel item with channelType
                                // 4. Otherwise channelType is left unset.
                                if (skus.size == 1 && skus[0].product.productType == PurchaseProduct.ProductType.FUELBAG
                                ) {
                                    it.channelType(4)
                                } else {
                                    it
                                }
                            }
                            .enabled(currentSelectedChannel == paymentChannel.channelName)
                            .hideSelectedMark(requiredPaymentChannels.size == 1)
                            .onChannelClick { view ->
                                onItemClicked(
                                    15,
                                    view
                                )
                            }
                    })
            )
        }

        // The SKU title and scroller are shown only when there is more than one SKU to choose
        // from.
        if (skus.size > 1) {
            add(
                PaymentSkuListTitleDialogItem_()
                    .defaultId()
                    .upPercent(skus.maxOf {
                        it.product.upPercent
                    }.coerceAtLeast(0))
            )

            add(
                PaymentHorizontalScrollerModel()
                    .idPaymentHorizontalScroller()
                    .setSelectPos(currentSelectedSku)
                    .models(
                        skus.mapIndexed { index, sku ->
                            PaymentSkuDialogItemModel()
                                .setId("paymentSkuItem ${sku.product.productId} $currentSelectedChannel")
                                .realIndex(index)
                                .selectPos(currentSelectedSku)
                                .product(sku)
                                .listener {
                                    epoxyOnItemClickListener?.onClick(
                                        32,
                                        it,
                                        null
                                    )
                                }
                        }
                    )
            )
        }

        // This model is added whenever data is present. currentSelectedSku must be inside
        // skus.indices here, or the lookup throws.
        add(
            PaymentFuelBagSkuItemModel()
                .withPaymentFuelBagSkuItemId()
                .withProduct(skus[currentSelectedSku])
                .withListener {
                    // The SKU is read when the click happens, not when the model is built, so it
                    // follows later selection changes.
                    onItemClicked(13, skus[currentSelectedSku])
                }
        )
    }

    fun setProducts(channels: List<PaymentChannel>, list: List<SkuWrapper>) {
        skus = list
        paymentChannels = channels
        // The index is reset first so it stays valid if computeSelectPos finds nothing. For
        // example, if index 4 was selected and the new list has 2 SKUs, the index becomes 0.
        if (currentSelectedSku !in skus.indices) {
            currentSelectedSku = 0
        }
        computeSelectPos()
        requestModelBuild()
    }

    fun updateCurrentChannel(channel: String) {
        currentSelectedChannel = channel
        // Switching channel drops the previous SKU choice and reapplies the priority and default
        // rules.
        currentSelectedSku = 0
        computeSelectPos()
        requestModelBuild()
    }

    fun updateCurrentSku(position: Int) {
        // The position is not range-checked, so it must be a valid index into the current skus.
        currentSelectedSku = position
        requestModelBuild()
    }

    private fun onItemClicked(viewType: Int, content: Any? = null, contentId: String? = null) {
        epoxyOnItemClickListener?.onClick(viewType, content, contentId)
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

}
