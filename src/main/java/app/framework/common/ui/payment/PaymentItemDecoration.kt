/*
 * Gives each payment list row its spacing based on the type of Epoxy model at that position.
 * Banners, product cards, spacers, the product list title and the footer each have fixed offsets.
 * Group models get none, and any other model falls back to a default.
 */
package app.framework.common.ui.payment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.payment.epoxy_models.PaymentBannerModel
import app.framework.common.ui.payment.epoxy_models.PaymentFooterModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleItemBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentSkuItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentSpacerModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GroupModel_
import util.dpToPx
import util.convertToInt
import kotlin.math.roundToInt

class PaymentItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)

        // A view with no adapter position keeps whatever offsets super left.
        if (index < 0) {
            return
        }
        val adapter = parent.adapter
        // Looking up the model needs the Epoxy adapter, so any other adapter gets zero offsets.
        if (adapter !is EpoxyControllerAdapter) {
            outRect.setEmpty()
            return
        }
        val model = adapter.getModelAtPosition(index) as EpoxyModel<*>
        when (model) {
            is PaymentBannerModel -> {
                outRect.run {
                    top = 10.convertToInt()
                    bottom = 4.convertToInt()
                    left = 20.convertToInt()
                    right = 20.convertToInt()
                }
            }
            is PaymentSkuItemModel -> {
                // Product cards sit in two columns by realIndex: even cards take 20 on the outer
                // left and 5.5 inside, and odd cards are the mirror image, so cards 0 and 1 leave
                // 5.5 + 5.5 = 11 between them.
                if (model.realIndex % 2 == 0) {
                    outRect.set(20.convertToInt(), 8.convertToInt(), 5.5f.dpToPx().roundToInt(), 0.convertToInt())
                } else {
                    outRect.set(5.5f.dpToPx().roundToInt(), 8.convertToInt(), 20.convertToInt(), 0.convertToInt())
                }
            }
            is GroupModel_ -> {
                // Group wrappers add no space of their own.
                outRect.setEmpty()
            }
            is PaymentSpacerModel -> {
                outRect.top = 14.convertToInt()
                outRect.left = 24.convertToInt()
                outRect.right = 24.convertToInt()
                outRect.bottom = 14.convertToInt()
            }
            is PaymentSkuListTitleItemBuilder -> {
                outRect.top = 16.convertToInt()
                outRect.left = 24.convertToInt()
                outRect.right = 24.convertToInt()
                outRect.bottom = 10.convertToInt()
            }
            is PaymentFooterModel -> {
                outRect.set(20.convertToInt(),
                        24.convertToInt(),
                        20.convertToInt(),
                        16.convertToInt())
            }
            else -> {
                // The branches are checked in order, so only models that match none of the types
                // above get this default.
                outRect.top = 10.convertToInt()
                outRect.left = 24.convertToInt()
                outRect.right = 24.convertToInt()
                outRect.bottom = 16.convertToInt()
            }
        }

    }
}
