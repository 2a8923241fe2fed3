package app.framework.common.ui.rewards.dialog

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrizeViewItemTest {
    @Test
    fun aRowRebuiltWithAnotherPrizeIsRebound() {
        // A prize row keeps its id while its prize changes, as a dialog showing the next day's prize rebuilds it.
        var icon = "https://stub/prize/rose.png"
        val controller = object : EpoxyController() {
            override fun buildModels() = PrizeViewItem_().apply { id("prize"); prize = icon }.addTo(this)
        }
        val changed = ArrayList<Int>()
        controller.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changed += positionStart }
        })
        controller.requestModelBuild()
        shadowOf(Looper.getMainLooper()).idle()

        icon = "https://stub/prize/lantern.png"
        controller.requestModelBuild()
        shadowOf(Looper.getMainLooper()).idle()

        // The row is rebound and its model holds the new prize.
        assertEquals(listOf(0), changed)
        assertEquals(icon, (controller.adapter.copyOfModels.single() as PrizeViewItem_).prize)
    }
}
