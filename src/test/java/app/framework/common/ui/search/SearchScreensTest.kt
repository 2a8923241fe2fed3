/*
 * Opens SearchActivity through its search link and checks what typing and searching show. Results
 * arrive asynchronously, so each step waits on the visible text before asserting. The first two
 * tests read the suggestion list under the box: its matches, its row height, the clear button, and
 * that a tap inside the box keeps it focused. The third runs full searches through the keyboard's
 * search action and narrows one with the status filter. It then checks that an empty search swaps
 * SearchResultFragment back for SearchHintFragment, with the history row that can be removed.
 */
package app.framework.common.ui.search

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.framework.common.AppDriver
import app.framework.common.ui.search.hint.SearchHintFragment
import app.framework.common.ui.search.result.SearchResultFragment
import com.noveldawn.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The search screen as its link opens it, searching the API stand-in's data set as a word is typed. */
class SearchScreensTest : AppDriver() {
    @Test
    fun typingAnAuthorListsTheirBooks() {
        val activity = follow(launchMain("noveldawn://navigation/search")) as SearchActivity
        activity.binding.searchView.setText("Ellison")
        // The hint page lists every title too: read the suggestions under the box alone.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for at most ten seconds: each round sleeps briefly, then idles the main looper. On
        // a timeout the loop simply ends, and the assertion below fails with the text that was
        // shown.
        while ("Iron Orchard" !in visibleText(activity.binding.rvContainer) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle(100)
        }
        val shown = visibleText(activity.binding.rvContainer)
        // The third title must be absent. This shows the list is narrowed by the typed word, not a
        // copy of the whole hint page.
        assertTrue(shown, "Iron Orchard" in shown && "The Lantern Keeper" in shown && "Salt and Starlight" !in shown)
        // Each suggestion is a row a finger taps; the box's clear button empties it.
        (0 until activity.binding.searchList.childCount).forEach { assertTrue(activity.binding.searchList.getChildAt(it).height >= 40 * density()) }
        // assertTappable returns the same view, so the clear button is checked for shown and
        // finger size before it is pressed.
        press(activity.binding.searchCancel.parent as View, assertTappable(activity.binding.searchCancel), 50)
        assertEquals("", activity.binding.searchView.text.toString())
    }

    /** A tap inside the box being typed in leaves it focused with its suggestions shown. */
    @Test
    fun aTapInTheBoxKeepsItsSuggestions() {
        val activity = follow(launchMain("noveldawn://navigation/search")) as SearchActivity
        val box = activity.binding.searchView
        box.setText("Ellison")
        waitFor { "Iron Orchard" in visibleText(activity.binding.rvContainer) }
        val at = IntArray(2).also { box.getLocationInWindow(it) }
        // The middle of the box in window coordinates, which is where the activity's touch
        // dispatch expects events.
        val (x, y) = at[0] + box.width / 2f to at[1] + box.height / 2f
        val time = SystemClock.uptimeMillis()
        // The down and up go through the activity rather than the box itself, so any touch
        // handling the activity does before its views runs too.
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(box.isFocused)
        assertTrue(visibleText(activity.binding.rvContainer), "Iron Orchard" in visibleText(activity.binding.rvContainer))
    }

    /**
     * Converts dp to pixels: at density 2.0, 40dp is 80 pixels.
     */
    private fun density() = org.robolectric.RuntimeEnvironment.getApplication().resources.displayMetrics.density

    /** [view], once it is shown at least 40dp each way, a finger's size. */
    private fun assertTappable(view: View): View = view.also {
        // The view must be shown, and both its width and height must be at least 40dp.
        assertTrue("${it.resources.getResourceEntryName(it.id)}: ${it.width}x${it.height}", it.isShown && it.width >= 40 * density() && it.height >= 40 * density())
    }

    /** A search lists its matches at once, none for a word nothing matches, narrows by its status filter; an empty box brings the hint page back whole. */
    @Test
    fun searchListsMatchesFiltersAndReturnsToHints() {
        val activity = follow(launchMain("noveldawn://navigation/search")) as SearchActivity
        // Sets the word and fires the keyboard search action, then idles 1.5 s. It returns
        // whatever fragment now fills the container: the result page for a word, the hint page for
        // an empty box.
        fun search(word: String): View {
            activity.binding.searchView.setText(word)
            activity.binding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            idle(1500)
            return activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        }
        fun results() = activity.supportFragmentManager.findFragmentById(R.id.container) as SearchResultFragment
        search("orchard")
        waitFor { "Iron Orchard" in visibleText(results().requireView().findViewById(R.id.search_result_list)!!) }
        // Keeps only lines that equal the title exactly, so a second row with the same title would
        // fail.
        assertEquals(listOf("Iron Orchard"), visibleText(results().requireView().findViewById(R.id.search_result_list)!!).lines().filter { it == "Iron Orchard" })
        search("zeppelin")
        // A word that matches nothing leaves the result controller with no books.
        assertFalse(results().controller.hasBooks())
        search("ellison")
        val filter = assertTappable(results().requireView().findViewById(R.id.search_filter)!!)
        assertEquals("Filter", visibleText(filter).trim())
        press(filter.parent as View, filter, 50)
        val panel = results().filterLayout
        // Walks the panel's view tree depth first: each view, then each child's subtree in order.
        fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
        waitFor { views(panel).any { it is android.widget.TextView && it.text.toString() == "Completed" } }
        var status: View = views(panel).first { it is android.widget.TextView && it.text.toString() == "Completed" }
        // The label itself may have no click listener, so this climbs to the nearest ancestor that
        // has one.
        while (!status.hasOnClickListeners()) status = status.parent as View
        status.performClick()
        assertTappable(panel.findViewById(R.id.filter_submit)!!).performClick()
        val ellison = server.data.books.filter { it.author == "Mara Ellison" }
        // Waits until each of the author's books is shown exactly when it is completed, so every
        // non-completed book has dropped out.
        waitFor { visibleText(results().requireView().findViewById(R.id.search_result_list)!!).let { shown -> ellison.all { it.completed == it.name in shown } } }
        val shown = visibleText(results().requireView().findViewById(R.id.search_result_list)!!)
        ellison.forEach { assertEquals(shown, it.completed, it.name in shown) }
        // An empty search should bring the hint page back in place of the results.
        val hints = search("")
        // "ellison" should appear in the history because it was searched above.
        waitFor { visibleText(hints).let { "ellison" in it && "Hot searches" in it } }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is SearchHintFragment)
        assertTrue(visibleText(hints), "ellison" in visibleText(hints) && "Hot searches" in visibleText(hints))
        // The history shows under its title; a word's remove button takes it out.
        val history = hints.findViewById<android.view.ViewGroup>(R.id.search_history_container)!!
        assertTrue(visibleText(hints), "Search history" in visibleText(hints))
        // Exactly one history row may read "ellison" followed by a newline, or single() throws.
        val word = (0 until history.childCount).map { history.getChildAt(it) }.single { visibleText(it) == "ellison\n" }
        val remove = assertTappable(word.findViewById(R.id.item_history_clear)!!)
        press(remove.parent as View, remove, 50)
        // The row leaves the history container once its remove button has been pressed.
        waitFor { "ellison" !in visibleText(history) }
        assertFalse(visibleText(history), "ellison" in visibleText(history))
    }
}
