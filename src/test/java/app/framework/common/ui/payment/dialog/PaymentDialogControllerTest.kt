/*
 * Robolectric tests for PaymentDialogController, checking which SKU and channel it picks and which
 * models it emits. Each test passes payment channels and wrapped products to setProducts, can then
 * change the selection with updateCurrentChannel or updateCurrentSku, and calls build. build runs
 * the main looper's pending work before reading adapter.copyOfModels, so the assertions see the
 * finished model list. The tests then find each model by its class.
 */
package app.framework.common.ui.payment.dialog

import android.os.Looper
import app.framework.common.ui.payment.SkuWrapper
import app.framework.common.ui.payment.epoxy_models.PaymentCarouselNoSnapModel
import app.framework.common.ui.payment.epoxy_models.PaymentChannelItem_
import app.framework.common.ui.payment.epoxy_models.PaymentFuelBagSkuItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentHorizontalScrollerModel
import app.model.PaymentChannel
import com.elritix.domain.model.PurchaseProduct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentDialogControllerTest {
    /**
     * Only the code and the display name vary between channels; every other constructor argument
     * is fixed.
     */
    private fun channel(code: String, name: String) =
        PaymentChannel("", "", code, 1, name, 1, "USD", "sdk", "", "US", 0)

    /**
     * Every SKU costs 499 USD. A priority left at 0 is treated as no priority, as the first test
     * shows.
     */
    private fun sku(id: String, priority: Int = 0, isDefault: Boolean = false) =
        SkuWrapper(PurchaseProduct(id, 499, "USD", priority = priority, isDefault = isDefault), null)

    private val channels = listOf(channel("googleplay", "Google Play"), channel("paypal", "PayPal"))

    /**
     * The models are only read after the main looper is idled, so any queued model build has run
     * by then.
     */
    private fun build(controller: PaymentDialogController): List<Any> {
        shadowOf(Looper.getMainLooper()).idle()
        return controller.adapter.copyOfModels
    }

    @Test
    fun theLowestPositivePrioritySkuIsPickedAndTheChosenChannelMarked() {
        val controller = PaymentDialogController()
        // The priorities are 0, 3 and 1. Of the positive ones, 1 is the lowest, so "c" at index 2
        // is picked.
        val skus = listOf(sku("a"), sku("b", priority = 3), sku("c", priority = 1))
        controller.setProducts(channels, skus)
        controller.updateCurrentChannel("PayPal")
        val models = build(controller)

        // The buy row below the list and the scroller's selection both follow priority 1.
        assertEquals(skus[2], models.filterIsInstance<PaymentFuelBagSkuItemModel>().single().product_SkuWrapper)
        // selectPos is the picked SKU's index in the list given, here 2.
        assertEquals(2, models.filterIsInstance<PaymentHorizontalScrollerModel>().single().selectPos)
        val items = models.filterIsInstance<PaymentCarouselNoSnapModel>().single().models_List
            .map { it as PaymentChannelItem_ }
        // updateCurrentChannel is given the display name, not the code, so the second channel,
        // PayPal, is the selected one.
        assertEquals(listOf(false, true), items.map { it.selected })
        assertEquals(listOf(false, false), items.map { it.hideSelectedMark })
    }

    @Test
    fun anotherChannelsShorterListAfterTheLastSkuWasPickedShowsItsFirst() {
        val controller = PaymentDialogController()
        controller.setProducts(channels, listOf(sku("a"), sku("b"), sku("c")))
        // Picks index 2, the last of three SKUs.
        controller.updateCurrentSku(2)
        build(controller)
        // The other channel's one pack arrives before its channel is marked.
        val other = listOf(sku("d"))
        // The new list has only index 0, so the earlier pick at index 2 falls back to its first
        // SKU.
        controller.setProducts(channels, other)
        assertEquals(other[0], build(controller).filterIsInstance<PaymentFuelBagSkuItemModel>().single().product_SkuWrapper)
    }

    @Test
    fun withoutPrioritiesTheDefaultSkuIsPickedAndALoneSkuSkipsTheList() {
        val controller = PaymentDialogController()
        // No SKU has a positive priority, so the one flagged isDefault wins.
        val skus = listOf(sku("a"), sku("b", isDefault = true))
        controller.setProducts(channels, skus)
        assertEquals(skus[1], build(controller).filterIsInstance<PaymentFuelBagSkuItemModel>().single().product_SkuWrapper)

        val single = PaymentDialogController()
        single.setProducts(listOf(channels[0]), listOf(sku("only")))
        val models = build(single)
        // One channel and one SKU: no channel picker and no SKU list, only the buy row.
        assertEquals(1, models.size)
        assertEquals("only", (models[0] as PaymentFuelBagSkuItemModel).product_SkuWrapper.product.id)
    }
}
