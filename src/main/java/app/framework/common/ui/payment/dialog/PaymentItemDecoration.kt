/*
 * Gives each row of an Epoxy-backed payment list its margins, based on the model bound at that
 * row's adapter position. The first SKU item gets a bigger top gap than later SKU items, and
 * carousel and horizontal scroller rows get none. Spacer and title rows get their own insets, and
 * every other model falls back to a default. Lists whose adapter is not an EpoxyControllerAdapter
 * get no offsets.
 */
package app.framework.common.ui.payment.dialog

import util.convertToInt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.payment.epoxy_models.PaymentCarouselNoSnapModelBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentHorizontalScrollerModelBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentSkuDialogItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleDialogItemBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentSpacerModelBuilder
import com.airbnb.epoxy.EpoxyControllerAdapter

/**
 * Sets item spacing per Epoxy model type. All values pass through convertToInt (dp to px).
 */
class PaymentItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so any side a branch below leaves unset stays 0.
        super.getItemOffsets(outRect, view, parent, state)

        val pos = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has no adapter position (-1) and keeps zero
        // offsets.
        if (pos < 0) {
            return
        }

        if (parent.adapter is EpoxyControllerAdapter) {
            val adapter = parent.adapter as EpoxyControllerAdapter
            when (adapter.getModelAtPosition(pos)) {
                is PaymentSkuDialogItemModel -> {
                    // Only the SKU at position 0 gets 6 dp on top; each later one gets 2 dp, and
                    // neither sets a bottom inset.
                    if (pos == 0) {
                        outRect.top = 6.convertToInt()
                        outRect.left = 16.convertToInt()
                        outRect.right = 16.convertToInt()
                    } else {
                        outRect.top = 2.convertToInt()
                        outRect.left = 16.convertToInt()
                        outRect.right = 16.convertToInt()
                    }
                }
                is PaymentHorizontalScrollerModelBuilder -> {
                    // Carousel rows get no margins, so they span the full list width.
                    outRect.setEmpty()
                }
                is PaymentCarouselNoSnapModelBuilder -> {
                    outRect.setEmpty()
                }
                is PaymentSpacerModelBuilder -> {
                    outRect.top = 10.convertToInt()
                    outRect.left = 20.convertToInt()
                    outRect.right = 20.convertToInt()
                    outRect.bottom = 15.convertToInt()
                }
                is PaymentSkuListTitleDialogItemBuilder -> {
                    outRect.top = 16.convertToInt()
                    outRect.left = 20.convertToInt()
                    outRect.right = 20.convertToInt()
                    outRect.bottom = 16.convertToInt()
                }
                else -> {
                    // Fallback for any other model: 10 dp top, 20 dp sides, 5 dp bottom.
                    outRect.top = 10.convertToInt()
                    outRect.left = 20.convertToInt()
                    outRect.right = 20.convertToInt()
                    outRect.bottom = 5.convertToInt()
                }
            }
        } else {
            outRect.setEmpty()
        }
    }
}
