/*
 * Records a list of book ids under one folder id as book records and logs shelf op 0 for each. The
 * list's order is kept in the favTime of newly created records.
 */
package com.elritix.data.database;

import entity.BookModel2;
import java.util.List;

public final class SaveBookIdsTask implements Runnable {
    public final List bookIds;
    public final LocalProvider provider;
    public final int folderId;

    public SaveBookIdsTask(List bookIds, LocalProvider provider, int folderId) {
        this.bookIds = bookIds;
        this.provider = provider;
        this.folderId = folderId;
    }

    @Override
    public final void run() {
        List bookIds = this.bookIds;
        LocalProvider provider = this.provider;
        int folderId = this.folderId;
        int index = 0;
        for (Object item : bookIds) {
            int nextIndex = index + 1;
            int bookId = ((Number) item).intValue();
            // This counts down from the list size, so three ids get 3, 2 and 1, and the first id
            // ranks highest.
            int sortOrder = bookIds.size() - index;
            // Only missing records are created as favorites with that rank. Existing ones just get
            // their record time set to the current Unix seconds, and their favorite flag is left
            // as it was.
            if (provider.databaseHolder.database.bookRecordDao().getRecord(folderId, bookId) == null) {
                BookModel2 bookModel2 = new BookModel2(0, 0, 0, 0, "", 0L, false, false, 0L, 0, 0, "", "", 0);
                bookModel2.uid = folderId;
                bookModel2.bookId = bookId;
                bookModel2.favorite = true;
                bookModel2.favTime = sortOrder;
                provider.databaseHolder.database.bookRecordDao().insertRecord(bookModel2);
            } else {
                provider.databaseHolder.database.bookRecordDao().updateRecordTime(folderId, bookId, System.currentTimeMillis() / 1000);
            }
            // Shelf op 0 is written for every id, while MarkBooksDownloadedTask passes
            // 1.
            provider.insertShelfOp(folderId, bookId, 0);
            index = nextIndex;
        }
    }
}
