package app.framework.common.ui.home.tag

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.model.BookFilter
import app.model.SortItem
import app.model.StatusItem
import com.noveldawn.app.R
import elritix.io.component.widget.FlowLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tag and genre lists' filter panel: a chosen status and sort reach the list on submit, and reset keeps the submitted ones. */
@RunWith(RobolectricTestRunner::class)
class FilterLayoutTest {
    @Test
    fun submittedChoicesReachTheListAndResetKeepsThem() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val panel = FilterLayout(context)
        panel.setData(BookFilter(emptyList(), listOf(StatusItem(2, "Completed")), listOf(SortItem(5, "hot", "Popular"))))
        var submitted: List<Any?>? = null
        panel.setOnSubmitListener { changed, type, status, sort -> submitted = listOf(changed, type, status, sort) }
        val statuses = panel.findViewById<FlowLayout>(R.id.filter_status)!!
        val sorts = panel.findViewById<FlowLayout>(R.id.filter_sort)!!

        // Index 0 of each group is the panel's own "all"/"default" entry.
        panel.onStatusItemClick(statuses.getChildAt(1))
        FilterLayout.onSortItemClick(panel, sorts.getChildAt(1))
        panel.findViewById<View>(R.id.filter_submit)!!.performClick()

        assertEquals(listOf(true, null, 2 to "Completed", 5 to "Popular"), submitted)
        // The same choices again are no change.
        panel.findViewById<View>(R.id.filter_submit)!!.performClick()
        assertEquals(false, submitted!![0])
        assertEquals(View.GONE, panel.visibility)
        panel.onResetClick(panel)
        assertEquals(listOf(false, true), (0..1).map { (statuses.getChildAt(it) as TextView).isSelected })
    }
}
