/*
 * Binds two hand-built books and a load-more footer into a DiscountController's adapter on a bare
 * Robolectric activity, lays the list out at a fixed 1080x1920 size, then reads the text of the
 * first two rows. The texts helper walks each row's view tree, so the assertions check what the
 * TextViews hold, not the adapter's models.
 */
package app.framework.common.ui.home.discount

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Book
import com.noveldawn.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscountControllerTest {
    /**
     * A positional Book constructor call: only the id, the name and the comma-separated tag string
     * differ from fixed filler values.
     */
    private fun book(id: Int, name: String) = Book(
        id, 0, 0, name, "An Author", "", "An intro", "", "Fantasy,Adventure", 0L, 10, 10, "Chapter 10",
        1000, 2, "Novel", "Fantasy", false, 0, 0, "", "", null, 0L, false, 4.5f, "Hot", 0L, "", 1, "",
        "", "0", 0, 0, 0
    )

    /**
     * Collects TextView texts depth-first in child order; a view that is neither a TextView nor a
     * ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun boundRowsShowEachBookTitleAndTheLoadMoreFooterFollows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 1920))
        val controller = DiscountController()
        list.adapter = controller.adapter

        controller.setBooks(listOf(book(1, "The Long Night"), book(2, "River of Stars")))
        controller.showLoadMore()
        // Runs any work posted to the main looper before the adapter count and the view holders
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The list is measured and laid out by hand so that it creates and binds its holders;
        // without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Two book rows and the loading footer.
        assertEquals(3, controller.adapter.itemCount)
        val shown = (0 until 2).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertEquals(true, "The Long Night" in shown[0])
        assertEquals(true, "River of Stars" in shown[1])
        // The score shows doubled, and the tag row splits the book's tags.
        assertEquals(true, "9.0" in shown[0])
        assertEquals(true, "Adventure" in shown[0])
    }
}
