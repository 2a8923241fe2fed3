/*
 * Records that the user reached a chapter of a book. It writes the book's record row and adds a
 * read-record entry, both keyed by the id from providers.getBalance(). A missing row is created
 * with false flags, zero counters and empty badge texts. For an existing row, chapter, order,
 * badge type, title and time are replaced. Its other fields are carried over.
 */
package com.elritix.data;

import com.elritix.data.database.LocalProvider;

import app.book.dao.BookRecordDao;

import entity.BookModel2;

import io.reactivex.functions.Action;

public final class ChapterSaveTask implements Action {
    public final BookDataRepository repository;
    public final int bookId;
    public final int chapterId;
    public final String chapterTitle;
    public final int chapterOrder;
    public final Integer badgeType;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        int chapterId = this.chapterId;
        String chapterTitle = this.chapterTitle;
        int chapterOrder = this.chapterOrder;
        Integer badgeType = this.badgeType;
        LocalProvider localProvider = repository.providers.localProvider;
        int badge;
        // A null badgeType is stored as 0.
        if (badgeType != null) {
            badge = badgeType;
        } else {
            badge = 0;
        }
        int userId = repository.providers.getBalance();
        BookRecordDao dao = localProvider.databaseHolder.database.bookRecordDao();
        BookModel2 record = dao.getRecord(userId, bookId);
        if (record == null) {
            // Times are stored in seconds, so 1,700,000,000,123 ms becomes 1,700,000,000.
            dao.insertRecord(new BookModel2(bookId, chapterId, chapterOrder, badge, chapterTitle, System.currentTimeMillis() / 1000L,
                    false, false, 0L, 0, userId, "", "", 0));
        } else {
            long now = System.currentTimeMillis() / 1000L;
            // The row's own bookId is reused, not the bookId field.
            dao.insertRecord(new BookModel2(record.bookId, chapterId, chapterOrder, badge, chapterTitle, now, record.favorite,
                    record.autoSubscribe, record.favTime, record.isGive, record.uid, record.badgeText,
                    record.badgeColor, record.firstChapterId));
        }
        // The read record takes its own clock reading, cast to int seconds, so it can be a second
        // later than the row's time.
        localProvider.insertReadRecord(userId, bookId, chapterId, (int) (System.currentTimeMillis() / 1000L));
    }

    public ChapterSaveTask(BookDataRepository repository, int bookId, int chapterId, String chapterTitle, int chapterOrder,
            Integer badgeType) {
        this.repository = repository;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterTitle = chapterTitle;
        this.chapterOrder = chapterOrder;
        this.badgeType = badgeType;
    }
}
