package com.elritix.data.database;

import app.book.dao.BookDao;
import app.book.dao.BookRecordDao;
import entity.BookInfo;
import entity.BookModel2;
import entity.CloudShelfItem;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Merges the cloud shelf into local records and book rows for userId. Books with no local BookInfo
 * are collected into rest.
 */
public final class SyncCloudShelfTask implements Runnable {
    public final LocalProvider provider;
    public final List cloudShelf;
    public final int userId;
    public final Set rest;

    public SyncCloudShelfTask(LocalProvider provider, List cloudShelf, int userId, Set rest) {
        this.provider = provider;
        this.cloudShelf = cloudShelf;
        this.userId = userId;
        this.rest = rest;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        List cloudShelf = this.cloudShelf;
        int userId = this.userId;
        Set rest = this.rest;
        BookDao bookDao = provider.databaseHolder.database.bookDao();
        BookRecordDao bookRecordDao = provider.databaseHolder.database.bookRecordDao();
        // index is the entry's position in cloudShelf, so a new third entry is stamped with now
        // minus 2 seconds.
        int index = 0;
        for (Object item : cloudShelf) {
            int nextIndex = index + 1;
            CloudShelfItem cloudShelfItem = (CloudShelfItem) item;
            BookModel2 record = bookRecordDao.getRecord(userId, cloudShelfItem.bookId);
            if (record == null) {
                // Older entries get slightly earlier timestamps to keep the cloud order
                bookRecordDao.insertRecord(new BookModel2(cloudShelfItem.bookId, 0, 0, 0, (String) null, (System.currentTimeMillis() / 1000) - ((long) index), true, false, cloudShelfItem.sortOrder, cloudShelfItem.cloudVersion, userId, cloudShelfItem.cover, cloudShelfItem.author, 0, 8350));
            } else if (!(record.cloudVersion == cloudShelfItem.cloudVersion && cloudShelfItem.sortOrder == record.sortOrder && Intrinsics.areEqual(record.author, cloudShelfItem.author) && Intrinsics.areEqual(record.cover, cloudShelfItem.cover))) {
                record.cloudVersion = cloudShelfItem.cloudVersion;
                record.isOnShelf = true;
                record.sortOrder = cloudShelfItem.sortOrder;
                record.folderId = userId;
                record.cover = cloudShelfItem.cover;
                record.author = cloudShelfItem.author;
                bookRecordDao.insertRecord(record);
            }
            BookInfo book = bookDao.getBook(cloudShelfItem.bookId);
            if (book != null) {
                // The book is flagged when the cloud copy is newer and has a different folderId,
                // or when it was already flagged. This never clears the flag.
                bookDao.updateBook(BookInfo.copy$default(book, cloudShelfItem.bookName, cloudShelfItem.readStatus, cloudShelfItem.status, cloudShelfItem.folderId, cloudShelfItem.lastChapterName, cloudShelfItem.updateTime, System.currentTimeMillis() / 1000, 0L, (cloudShelfItem.updateTime > book.updateTime && cloudShelfItem.folderId != book.folderId) || book.needsSync, -18881575));
            } else {
                // Books unknown locally are only recorded in rest, though their record above has
                // still been written.
                rest.add(cloudShelfItem.bookId);
            }
            index = nextIndex;
        }
    }
}
