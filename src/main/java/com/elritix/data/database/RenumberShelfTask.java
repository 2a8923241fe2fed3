/*
 * Rewrites the shelf order of one folder id in two passes. The first pass reads from
 * getBooksOrderedByFile and the second from getOrderedBooksForUser, so stored positions become
 * whole numbers again.
 */
package com.elritix.data.database;

import entity.BookShelfItem;
import java.util.List;

public final class RenumberShelfTask implements Runnable {
    public final LocalProvider provider;
    public final int folderId;

    public RenumberShelfTask(LocalProvider provider, int folderId) {
        this.provider = provider;
        this.folderId = folderId;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        int folderId = this.folderId;
        List<BookShelfItem> shelfItems = provider.databaseHolder.database.bookShelfDao().getBooksOrderedByFile(folderId);
        // The first pass numbers rows upward from 0, so three rows get 0.0, 1.0 and 2.0 through
        // updateBookOrderFile, keyed by tId and folder id.
        int index = 0;
        for (Object item : shelfItems) {
            int nextIndex = index + 1;
            BookShelfItem bookShelfItem = (BookShelfItem) item;
            provider.databaseHolder.database.bookShelfDao().updateBookOrderFile((float) index, bookShelfItem.tId, folderId);
            index = nextIndex;
        }
        int changedIndex = 0;
        // Changed items count down from shelfItems.size() instead, so with 3 shelf items they get
        // 3.0, 2.0 and so on. Books and folder rows each take their own update.
        for (Object item : provider.databaseHolder.database.bookShelfDao().getOrderedBooksForUser(folderId)) {
            int nextIndex = changedIndex + 1;
            BookShelfItem changedItem = (BookShelfItem) item;
            // A positive bookId marks a book row. Rows with zero or a negative bookId go to
            // updateFolderOrder together with their own folderName.
            if (changedItem.bookId > 0) {
                // The count comes from the first query, not this one. With 3 rows from the first
                // query, a fourth row here would get 0.0.
                provider.databaseHolder.database.bookShelfDao().updateBookOrder(((float) shelfItems.size()) - ((float) changedIndex), changedItem.tId, folderId);
            } else {
                provider.databaseHolder.database.bookShelfDao().updateFolderOrder(((float) shelfItems.size()) - ((float) changedIndex), changedItem.tId, changedItem.folderName, folderId);
            }
            changedIndex = nextIndex;
        }
    }
}
