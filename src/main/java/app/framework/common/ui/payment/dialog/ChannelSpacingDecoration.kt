/*
 * Adds horizontal spacing between payment channel cells: each cell gets a left inset of 14, the
 * first gets 20, and the last also gets a 20 right inset, all passed through convertToInt.
 */
package app.framework.common.ui.payment.dialog

import util.convertToInt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.PaymentChannel

class ChannelSpacingDecoration(private val channels: List<PaymentChannel>) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(rect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        if (pos == 0) rect.left = 20.convertToInt()
        else rect.left = 14.convertToInt()

        // The last position comes from the channels list given here, so it must match the
        // adapter's item count. With one channel, position 0 gets both 20 insets.
        if (pos == channels.size - 1) rect.right = 20.convertToInt()
    }
}
