/*
 * Builds the payment screen's grid with Epoxy. It may add a banner from the first act entry, then
 * a title and horizontal carousel when there are two or more channels, then a title carrying the
 * largest SKU upPercent, one narrow cell per SKU, and a footer. Callers feed state through
 * setProducts, setActBanner and updateCurrentChannel, and each stores its value and requests a
 * rebuild. Clicks go to a single EpoxyOnItemClickListener with integer type codes: 13 for a SKU,
 * 14 for the banner and 15 for a channel change. Banner visibility goes to a separate six-argument
 * listener.
 */
package app.framework.common.ui.payment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentBannerModel_
import app.framework.common.ui.payment.epoxy_models.PaymentChannelItem_
import app.framework.common.ui.payment.epoxy_models.PaymentChannelTitleItem_
import app.framework.common.ui.payment.epoxy_models.PaymentFooterModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import app.model.ActOperationList
import app.model.PaymentChannel
import app.support.AppHelper
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GroupModel_

class PaymentController : EpoxyController() {

    /**
     * Stays null until setProducts runs. buildModels produces nothing, not even the footer, while
     * this list or the channel list is null or empty.
     */
    private var skus: List<SkuWrapper>? = null
    private var paymentChannels: List<PaymentChannel>? = null
    /**
     * Compared with each channel's channelName to set that item's enabled flag. It is also part of
     * every SKU model id.
     */
    private var currentSelectedChannel: String? = null

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    /**
     * Invoked whenever any SKU item reports that its limit has finished.
     */
    var limitFinishListener: (() -> Unit)? = null
    private var bannerItemVisibleChangeListener:
            ((type: String, id: String, popPosition: String, visible: Boolean, eventId: String, groupId: String) -> Unit)? =
        null

    /**
     * Only the first entry of its list is shown as a banner.
     */
    private var act: ActOperationList? = null

    private fun onBannerVisibleChangeListener(
        type: String,
        id: String,
        popPosition: String,
        visible: Boolean,
        eventId: String,
        groupId: String
    ) {
        // Does nothing while no listener is registered.
        bannerItemVisibleChangeListener?.invoke(type, id, popPosition, visible, eventId, groupId)
    }


    override fun buildModels() {
        if (skus.isNullOrEmpty() || paymentChannels.isNullOrEmpty()) {
            return
        }

        skus?.let { skus ->

            act?.list?.takeIf { it.isNotEmpty() }?.firstOrNull()?.let { act ->
                PaymentBannerModel_()
                    .defaultId()
                    .act(act)
                    .listener { onItemClicked(14, act) }
                    .visibleChangeListener { visible ->
                        onBannerVisibleChangeListener(
                            "2",
                            act.id.toString(),
                            act.popPosition.toString(),
                            visible,
                            act.eventId,
                            act.groupId.toString()
                        )
                    }
                    .withSpanSize(defaultSpanSize)
                    .addTo(this)
            }

            // With fewer than two channels, both the channel title and the carousel are skipped.
            paymentChannels?.takeIf { it.size >= 2 }?.let { paymentChannels ->
                PaymentChannelTitleItem_()
                    .useDefaultId()
                    .setOnlyOneChannel(paymentChannels.size == 1)
                    .withSpanSizeOverride(defaultSpanSize)
                    .addTo(this)

                // Horizontally scrolling list of the payment channels
                GroupModel_().apply {

                    // A fixed id is enough because at most one channel carousel exists per build.
                    id("paymentChannelsList")
                    layout(com.noveldawn.app.R.layout.nested_scroll_host_group)
                    spanSizeOverride(this@PaymentController.defaultSpanSize)

                    carouselNoSnapBuilder(this) {
                        id("carouselNoSnap")
                        paddingDp(0)
                        // Adds a 24dp left inset before the first channel and 14dp gaps between
                        // channels, plus 20dp after the last one. For example, with three channels
                        // the left insets are 24, 14 and 14, and position 2 also gets 20 on the
                        // right.
                        itemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(
                                outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                super.getItemOffsets(outRect, view, parent, state)
                                val position = parent.getChildAdapterPosition(view)
                                if (position == 0) {
                                    outRect.left = AppHelper.dpToPx(24)
                                } else {
                                    outRect.left = AppHelper.dpToPx(14)
                                }
                                // Compares against the list captured in this build. Every rebuild
                                // creates a new decoration with the current size.
                                if (position == paymentChannels.size - 1) {
                                    outRect.right = AppHelper.dpToPx(20)
                                }
                            }
                        })
                        paymentChannels.forEachIndexed { index, data ->
                            PaymentChannelItem_()
                                .title("paymentChannelItem ${data.channelName} $index")
                                .style(data)
                                .enabled(this@PaymentController.currentSelectedChannel == data.channelName)
                                .selected(paymentChannels.size == 1)
                                .onValueChanged { value ->
                                    this@PaymentController.onItemClicked(15, value)
                                }
                                .also { add(it) }
                        }
                    }

                }.addTo(this)

            }


            PaymentSkuListTitleItem_()
                .defaultId()
                .withSpanSize(defaultSpanSize)
                .apply {

                    // Keeps the SKU with the strictly largest upPercent, and its isFirst flag goes
                    // with it. For example, upPercents 10, 30 and 30 select the second SKU,
                    // because a tie does not replace the earlier one. If no SKU is above 0, the
                    // title gets 0 and false.
                    var upPercent = 0
                    var first = false

                    skus.forEach { skuWrapper ->
                        val product = skuWrapper.product
                        if (product.upPercent > upPercent) {
                            first = product.isFirst
                            upPercent = product.upPercent
                        }
                    }

                    this.first(first)
                    this.upPercent(upPercent)

                }
                .addTo(this)



            // Each SKU id includes the current channel, so switching channels gives every SKU
            // model a new id. A tap reports type 13 with the wrapper.
            skus.forEachIndexed { index, skuWrapper ->
                PaymentSkuItemModel(
                )
                    .id("paymentSkuItem ${skuWrapper.product.id} $currentSelectedChannel")
                    .product(skuWrapper)
                    .realIndex(index)
                    .selectListener { onItemClicked(13, skuWrapper) }
                    .limitFinishListener { limitFinishListener?.invoke() }
                    .withSpanSizeOverride(spanSize1)
                    .addTo(this)
            }


        }

        PaymentFooterModel().withPaymentFooterId().withSpanSizeOverride(defaultSpanSize) .addTo(this)

    }


    private val defaultSpanSize = object : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return 2
        }
    }

    private val spanSize1 = object : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
            return 1
        }
    }

    fun setActBanner(act: ActOperationList) {
        this.act = act
        // Before setProducts has run, the act is only stored. The banner then appears in the build
        // that setProducts requests.
        if (skus == null) return
        requestModelBuild()
    }

    /**
     * Replaces both lists together. A rebuild needs both of them to be non-empty.
     */
    fun setProducts(channels: List<PaymentChannel>, list: List<SkuWrapper>) {
        this.skus = list
        this.paymentChannels = channels
        requestModelBuild()
    }

    /**
     * Rebuilds so that the enabled flags and SKU ids reflect the new channel.
     */
    fun updateCurrentChannel(channel: String) {
        this.currentSelectedChannel = channel
        requestModelBuild()
    }


    /**
     * Does nothing when no listener is set. All calls in this class leave extra as null.
     */
    private fun onItemClicked(type: Int, data: Any? = null, extra: String? = null) {
        epoxyOnItemClickListener?.onClick(type, data, extra)
    }

    fun setOnBannerItemVisibleChangeListener(
        bannerItemVisibleChangeListener:
        ((type: String, id: String, popPosition: String, visible: Boolean, eventId: String, groupId: String) -> Unit)?
    ) {
        this.bannerItemVisibleChangeListener = bannerItemVisibleChangeListener
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }
}
