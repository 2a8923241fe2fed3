package app.framework.common.ui.payment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.payment.epoxy_models.PaymentBannerModel
import app.framework.common.ui.payment.epoxy_models.PaymentFooterModel
import app.framework.common.ui.payment.epoxy_models.PaymentModelMarker
import app.framework.common.ui.payment.epoxy_models.PaymentSkuItemModel
import app.framework.common.ui.payment.epoxy_models.PaymentSpacerModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.c0_2
import dimension.dp
import util.convertToInt
import kotlin.math.roundToInt

/**
 * Spacing per Epoxy model type. Sizes go through convertToInt, except the 5.5 dp inner column gap.
 */
class PaymentItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The default leaves outRect empty, so the early return below gives zero offsets.
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)

        // A view being removed or not yet bound has position -1.
        if (index < 0) {
            return
        }
        val adapter = parent.adapter
        // Adapters other than Epoxy get no spacing.
        if (adapter !is EpoxyControllerAdapter) {
            outRect.setEmpty()
            return
        }
        val model = adapter.getModelAtPosition(index) as EpoxyModel<*>
        // Branches are tested in order, so a model matching an earlier type never gets a later
        // branch's offsets.
        when (model) {
            is PaymentBannerModel -> {
                outRect.run {
                    top = convertToInt(10)
                    bottom = convertToInt(4)
                    left = convertToInt(20)
                    right = convertToInt(20)
                }
            }
            is PaymentSkuItemModel -> {
                // Two columns: even realIndex is the left column with a 20 outer edge; odd mirrors
                // it. The inner edges add up to an 11 dp gap.
                if (model.realIndex % 2 == 0) {
                    outRect.set(convertToInt(20), convertToInt(8), 5.5f.dp.roundToInt(), convertToInt(0))
                } else {
                    outRect.set(5.5f.dp.roundToInt(), convertToInt(8), convertToInt(20), convertToInt(0))
                }
            }
            is c0_2 -> {
                outRect.setEmpty()
            }
            is PaymentSpacerModel -> {
                outRect.top = convertToInt(14)
                outRect.left = convertToInt(24)
                outRect.right = convertToInt(24)
                outRect.bottom = convertToInt(14)
            }
            is PaymentModelMarker -> {
                outRect.top = convertToInt(16)
                outRect.left = convertToInt(24)
                outRect.right = convertToInt(24)
                outRect.bottom = convertToInt(10)
            }
            is PaymentFooterModel -> {
                outRect.set(convertToInt(20),
                        convertToInt(24),
                        convertToInt(20),
                        convertToInt(16))
            }
            else -> {
                // Spacing for every other model type.
                outRect.top = convertToInt(10)
                outRect.left = convertToInt(24)
                outRect.right = convertToInt(24)
                outRect.bottom = convertToInt(16)
            }
        }

    }
}
