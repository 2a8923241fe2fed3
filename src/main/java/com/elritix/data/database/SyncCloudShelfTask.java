/*
 * Merges a cloud bookshelf into local data for one user. Each cloud item becomes a favorite book
 * record, and its book's chapter info is refreshed when the book exists locally. Ids with no local
 * book are collected in the caller's rest set. Both DAOs come from the same database holder and
 * are fetched once before the loop.
 */
package com.elritix.data.database;

import app.book.dao.BookDao;
import app.book.dao.BookRecordDao;
import pa.BookInfo;
import entity.BookModel2;
import entity.CloudShelfItem;
import java.util.List;
import java.util.Set;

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
        // index is the item's place in the cloud list and sets the timestamp offset below, so the
        // third item gets the current seconds minus 2.
        int index = 0;
        for (Object item : cloudShelf) {
            int nextIndex = index + 1;
            CloudShelfItem cloudShelfItem = (CloudShelfItem) item;
            BookModel2 record = bookRecordDao.getRecord(userId, cloudShelfItem.id);
            if (record == null) {
                // Older entries get slightly earlier timestamps to keep the cloud order
                bookRecordDao.insertRecord(new BookModel2(cloudShelfItem.id, 0, 0, 0, "", (System.currentTimeMillis() / 1000) - ((long) index), true, false, (System.currentTimeMillis() / 1000) - ((long) index), 0, userId, "", "", 0));
            } else if (!record.favorite) {
                // Records that are already favorites are left untouched. Others are marked
                // favorite and written again under this userId.
                record.favorite = true;
                record.uid = userId;
                bookRecordDao.insertRecord(record);
            }
            // The book is read before updateChapterInfo runs, so the check below compares the
            // cloud values with the old local ones.
            BookInfo book = bookDao.getBook(cloudShelfItem.id);
            if (book != null) {
                // The chapter info is refreshed, and the book is flagged when the cloud copy is newer
                // with another last chapter, or when it was already flagged. This never clears it.
                bookDao.updateChapterInfo(cloudShelfItem.id, cloudShelfItem.chapterCount, cloudShelfItem.lastChapterId, cloudShelfItem.lastChapterTitle, cloudShelfItem.updateTime);
                if ((cloudShelfItem.updateTime > book.chapterUpdateTime && cloudShelfItem.lastChapterId != book.lastChapterId) || book.bookUpdateState) {
                    bookDao.setUpdateState(cloudShelfItem.id);
                }
            } else {
                rest.add(cloudShelfItem.id);
            }
            index = nextIndex;
        }
    }
}
