/*
 * Moves a set of books into one folder id by giving each one the folder name and the next shelf
 * position after the current highest. When the folder is new, it first inserts a row for the
 * folder itself.
 */
package com.elritix.data.database;

import entity.BookShelfItem;
import java.util.Set;

public final class AddBooksToFolderTask implements Runnable {
    public final boolean isNewFolder;
    public final LocalProvider provider;
    public final String folderName;
    public final int folderId;
    public final Set bookIds;

    public AddBooksToFolderTask(LocalProvider provider, int folderId, boolean isNewFolder, String folderName, Set bookIds) {
        this.isNewFolder = isNewFolder;
        this.provider = provider;
        this.folderName = folderName;
        this.folderId = folderId;
        this.bookIds = bookIds;
    }

    @Override
    public final void run() {
        boolean isNewFolder = this.isNewFolder;
        LocalProvider provider = this.provider;
        int folderId = this.folderId;
        String folderName = this.folderName;
        Iterable<Number> bookIds = this.bookIds;
        // This is the starting point for numbering. With a max of 4.0 and a new folder, the folder
        // row gets 5.0 and two books then get 6.0 and 7.0.
        float maxPosition = provider.databaseHolder.database.bookShelfDao().getMaxOrder(folderId);
        if (isNewFolder) {
            // The folder itself takes the next shelf position before its books
            float newPosition = maxPosition + 1.0f;
            maxPosition = newPosition;
            provider.databaseHolder.database.bookShelfDao().insertBook(new BookShelfItem(folderId, 0, 0, 0L, 0, 0, "", 0, 0, "", "", null, "", "", folderName, folderName, 0.0f, newPosition, 0, System.currentTimeMillis() / 1000, false));
        }
        // Each element is read as a Number, so any other type throws ClassCastException. Ids reach
        // the DAO as decimal strings.
        for (Number number : bookIds) {
            int bookId = number.intValue();
            maxPosition += 1.0f;
            provider.databaseHolder.database.bookShelfDao().updateFolderNameAndOrder(folderName, String.valueOf(bookId), folderId, maxPosition);
        }
    }
}
