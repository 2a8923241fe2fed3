/*
 * Checks how ModelMapper.partitionBookShelf turns flat shelf rows into the sync payload: a count,
 * then folder entries holding their books, then books outside any folder.
 */
package app.mapper

import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import entity.BookShelfItem
import org.junit.Assert.assertEquals
import org.junit.Test

class ShelfSyncPartitionTest {
    private fun row(bookId: Int, folder: String, order: Float) = BookShelfItem(
        1, 1, 0, 0L, 0, 0, "", 0, bookId, "", "", null, "", "", "t$bookId", folder, 0f, order, 0, 0L, false
    )

    @Test
    fun shelfIsSentAsFoldersWithTheirBooksThenLooseBooks() {
        // The row with bookId 0 stands for folder x itself and is not counted, so the expected
        // count of 3 is books 5, 7 and 9.
        val (count, items) = ModelMapper.partitionBookShelf(
            listOf(row(5, "x", 2f), row(7, "", 3f), row(0, "x", 1f), row(9, "gone", 4f))
        )
        // Book 9's folder is not on the shelf: it is left out but still counted.
        assertEquals(3, count)
        assertEquals(2, items.size)
        val folder = items[0] as BookShelfSyncFolderModel
        assertEquals("x", folder.name)
        assertEquals(listOf(5), folder.books.map { it.bookId })
        assertEquals(7, (items[1] as BookShelfSyncBookModel).bookId)
    }
}
