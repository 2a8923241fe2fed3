/*
 * Copies a cloud read log into local book records for one user, creating a record or overwriting
 * the chapter, title, position and read time of each book. Every book id it sees is collected into
 * the caller's rest set, which this task changes in place.
 */
package com.elritix.data.database;

import app.book.dao.BookRecordDao;
import entity.BookModel2;
import entity.CloudReadLog;
import java.util.List;
import java.util.Set;

public final class SyncCloudReadLogTask implements Runnable {
    public final LocalProvider provider;
    public final List cloudReaLog;
    public final int userId;
    public final Set rest;

    public SyncCloudReadLogTask(LocalProvider provider, List cloudReaLog, int userId, Set rest) {
        this.provider = provider;
        this.cloudReaLog = cloudReaLog;
        this.userId = userId;
        this.rest = rest;
    }

    @Override
    public final void run() {
        LocalProvider provider = this.provider;
        List cloudReaLog = this.cloudReaLog;
        int userId = this.userId;
        Set rest = this.rest;
        BookRecordDao bookRecordDao = provider.databaseHolder.database.bookRecordDao();
        for (Object item : cloudReaLog) {
            CloudReadLog cloudReadLog = (CloudReadLog) item;
            BookModel2 record = bookRecordDao.getRecord(userId, cloudReadLog.bookId);
            if (record == null) {
                // New records store the chapter as a zero-based position, so chapterIndex 5
                // becomes 4, and both 0 and 1 become 0.
                bookRecordDao.insertRecord(new BookModel2(cloudReadLog.bookId, cloudReadLog.chapterId, 0, Math.max(cloudReadLog.chapterIndex - 1, 0), cloudReadLog.chapterName, cloudReadLog.readTime, false, false, 0L, 0, userId, "", "", 0));
            } else {
                record.chapterId = cloudReadLog.chapterId;
                record.chapterTitle = cloudReadLog.chapterName;
                record.indexPosition = Math.max(cloudReadLog.chapterIndex - 1, 0);
                record.readTime = cloudReadLog.readTime;
                // The record's uid is set to userId, the same value used as the first key to
                // getRecord.
                record.uid = userId;
                // After its fields are changed, an existing record is written back through
                // insertRecord, with no separate update call.
                bookRecordDao.insertRecord(record);
            }
            // This runs for every entry, whether it was inserted or updated, so the caller's set
            // grows even for books already stored locally.
            rest.add(cloudReadLog.bookId);
        }
    }
}
