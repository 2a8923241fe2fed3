package app.framework.common.ui.payment.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.payment.epoxy_models.PaymentCarouselNoSnapModelBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentHorizontalScrollerModelBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentSkuDialogItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentSkuListTitleDialogItemBuilder
import app.framework.common.ui.payment.epoxy_models.PaymentSpacerModelBuilder
import com.airbnb.epoxy.EpoxyControllerAdapter
import app.support.AppHelper

/**
 * Sets item spacing per Epoxy model type. All values pass through AppHelper.convertToInt.
 */
class PaymentItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val pos = parent.getChildAdapterPosition(view)
        // NO_POSITION (-1) means the view has no adapter position, so it gets no offsets.
        if (pos < 0) {
            return
        }

        if (parent.adapter is EpoxyControllerAdapter) {
            val adapter = parent.adapter as EpoxyControllerAdapter
            when (adapter.getModelAtPosition(pos)) {
                is PaymentSkuDialogItemModel -> {
                    // The first SKU gets a top gap of 6; later ones get 2. Both get 16 on each
                    // side.
                    if (pos == 0) {
                        outRect.top = AppHelper.convertToInt(6)
                        outRect.left = AppHelper.convertToInt(16)
                        outRect.right = AppHelper.convertToInt(16)
                    } else {
                        outRect.top = AppHelper.convertToInt(2)
                        outRect.left = AppHelper.convertToInt(16)
                        outRect.right = AppHelper.convertToInt(16)
                    }
                }
                is PaymentHorizontalScrollerModelBuilder -> {
                    // Scrollers and carousels get no offsets.
                    outRect.setEmpty()
                }
                is PaymentCarouselNoSnapModelBuilder -> {
                    outRect.setEmpty()
                }
                is PaymentSpacerModelBuilder -> {
                    outRect.top = AppHelper.convertToInt(10)
                    outRect.left = AppHelper.convertToInt(20)
                    outRect.right = AppHelper.convertToInt(20)
                    outRect.bottom = AppHelper.convertToInt(15)
                }
                is PaymentSkuListTitleDialogItemBuilder -> {
                    outRect.top = AppHelper.convertToInt(16)
                    outRect.left = AppHelper.convertToInt(20)
                    outRect.right = AppHelper.convertToInt(20)
                    outRect.bottom = AppHelper.convertToInt(16)
                }
                else -> {
                    // Any other model gets top 10, sides 20 and bottom 5.
                    outRect.top = AppHelper.convertToInt(10)
                    outRect.left = AppHelper.convertToInt(20)
                    outRect.right = AppHelper.convertToInt(20)
                    outRect.bottom = AppHelper.convertToInt(5)
                }
            }
        } else {
            // Adapters other than Epoxy's get no spacing.
            outRect.setEmpty()
        }
    }
}
