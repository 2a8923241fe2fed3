/*
 * Adds each BookInfo in the list to the shelf under one folder id, calling the provider's
 * addBookToShelf once per item.
 */
package com.elritix.data.database;

import pa.BookInfo;
import java.util.List;

public final class AddBooksToShelfTask implements Runnable {
    public final List bookIds;
    public final LocalProvider provider;
    public final int folderId;

    public AddBooksToShelfTask(List bookIds, LocalProvider provider, int folderId) {
        this.bookIds = bookIds;
        this.provider = provider;
        this.folderId = folderId;
    }

    @Override
    public final void run() {
        List bookIds = this.bookIds;
        LocalProvider provider = this.provider;
        int folderId = this.folderId;
        for (Object item : bookIds) {
            // The folder name is looked up again for every item. An element that is not a BookInfo
            // throws ClassCastException.
            provider.addBookToShelf((BookInfo) item, folderId, provider.getFolderName(folderId));
        }
    }
}
