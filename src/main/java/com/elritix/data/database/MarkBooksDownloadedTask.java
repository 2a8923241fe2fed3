package com.elritix.data.database;

import java.util.Set;

public final class MarkBooksDownloadedTask implements Runnable {
    public final Set bookIds;
    public final LocalProvider provider;
    public final int folderId;

    public MarkBooksDownloadedTask(Set bookIds, LocalProvider provider, int folderId) {
        this.bookIds = bookIds;
        this.provider = provider;
        this.folderId = folderId;
    }

    @Override
    public final void run() {
        Set bookIds = this.bookIds;
        LocalProvider provider = this.provider;
        int folderId = this.folderId;
        // For each id, shelf op 1 is written before its shelf row is deleted. Every element
        // must be a Number, or the loop throws ClassCastException.
        for (Number number : (Set<Number>) bookIds) {
            int bookId = number.intValue();
            provider.insertShelfOp(folderId, bookId, 1);
            provider.databaseHolder.database.bookShelfDao().deleteBook(folderId, bookId);
        }
    }
}
