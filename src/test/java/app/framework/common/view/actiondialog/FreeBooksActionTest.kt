/*
 * Builds a type-6 action view model for source 2 and waits for book 102 to appear in the local
 * book table.
 */
package app.framework.common.view.actiondialog

import app.framework.common.AppDriver
import app.framework.common.injection.RepositoryProvider
import app.framework.common.view.actiondialog.viewmodel.ActionTypeSixViewModel
import domain.ActionDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A type-6 action saves the books its source gives away (v1/book.free_books) into the local book table. */
class FreeBooksActionTest : AppDriver() {
    @Test
    fun theSourcesFreeBooksAreSaved() {
        val books = RepositoryProvider.store.localProvider.databaseHolder.database.bookDao()
        ActionTypeSixViewModel.Factory(ActionDetail(type = 6, sourceId = 2)).create(ActionTypeSixViewModel::class.java)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for at most ten seconds; on timeout the loop ends and the name
        // assertion below fails instead of hanging.
        while (books.getBook(102) == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("Salt and Starlight", books.getBook(102)?.name)
        // Only the source's free books are saved, so book 101 must stay absent.
        assertNull(books.getBook(101))
    }
}
