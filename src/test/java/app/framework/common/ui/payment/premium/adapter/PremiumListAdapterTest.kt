/*
 * Robolectric test of PremiumListAdapter, attached to a RecyclerView in a real activity. It checks
 * that each row gets the right view type and that bound rows show the right text. setNewData
 * supplies the rows, and idling the main looper runs the pending updates. An explicit measure and
 * layout then creates the view holders, whose text is collected and asserted on.
 */
package app.framework.common.ui.payment.premium.adapter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.PremiumDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumListAdapterTest {
    /**
     * Collects TextView text depth-first in child order, so list indices follow the on-screen
     * layout. Other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun voucherRowsAndDescriptionRowsBindTheirOwnKind() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // A fixed 1080x1920 size gives the list room to lay out both rows.
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 1920))
        val adapter = PremiumListAdapter()
        list.adapter = adapter

        adapter.setNewData(listOf(
            PremiumDetail(1, 50, 20, 0L, 0L, "check_in", 1, "", "", "", "The Long Night"),
            PremiumDetail(2, 0, 0, 0L, 0L, "", 1, "Vouchers expire after 7 days", "Learn more", "", "")
        ))
        // Robolectric draws no frames, so measure and layout are called by hand; without them
        // findViewHolderForAdapterPosition would return null.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // A row with a description is type 2, any other row type 1.
        assertEquals(listOf(1, 2), (0 until 2).map { adapter.getItemViewType(it) })
        val voucher = texts(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // The first row's title line includes the detail's 50. Its second line begins "20 / 50",
        // built from the 20 and 50 passed in.
        assertTrue(voucher[0].contains("The Long Night") && voucher[0].contains("50"))
        assertTrue(voucher[1].startsWith("20 / 50"))
        assertEquals(listOf("Vouchers expire after 7 days", "Learn more"),
            texts(list.findViewHolderForAdapterPosition(1)!!.itemView))
    }
}
