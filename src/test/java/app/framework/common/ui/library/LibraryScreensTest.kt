package app.framework.common.ui.library

import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.BookShelfDataRepository
import org.junit.Assert.assertTrue
import org.junit.Test

/** The bookshelf tab, reading history and downloads, opened as the app opens them and filled from the API stand-in. */
class LibraryScreensTest : AppDriver() {
    private val shelf get() = RepositoryProvider.getBookShelfRepository() as BookShelfDataRepository

    @Test
    fun bookshelfTabListsTheBooksAddedFromTheServer() {
        shelf.addToLibrary(102).blockingAwait()
        val activity = launchMain("noveldawn://navigation?tab=bookshelf")
        assertTrue(waitForText(activity, "Salt and Starlight").contains("Salt and Starlight"))
    }
}
