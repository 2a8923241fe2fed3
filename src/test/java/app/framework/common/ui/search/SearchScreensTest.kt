package app.framework.common.ui.search

import app.framework.common.AppDriver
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
        while ("Iron Orchard" !in visibleText(activity.binding.rvContainer) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle(100)
        }
        val shown = visibleText(activity.binding.rvContainer)
        assertTrue(shown, "Iron Orchard" in shown && "The Lantern Keeper" in shown && "Salt and Starlight" !in shown)
    }
}
