package app.framework.common.ui.payment.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.PaymentChannel
import app.support.AppHelper

class ChannelSpacingDecoration(private val channels: List<PaymentChannel>) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes all offsets, so only the last item gets a right inset.
        super.getItemOffsets(rect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        if (pos == 0) rect.left = AppHelper.convertToInt(20)
        else rect.left = AppHelper.convertToInt(14)

        // channels must match the adapter's items for the last position to be found.
        if (pos == channels.size - 1) rect.right = AppHelper.convertToInt(20)
    }
}
