package com.elritix.data;

import dao.ChapterCountDao;

import entity.ChapterCountEntity;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

/**
 * Loads home data for the summed count of a chapter.
 */
public final class NextChapterCallable implements Callable<Object> {
    public final BookDataRepository repository;
    public final int chapterId;
    public final int bookId;
    public final boolean allowEmpty;

    @Override
    public final Object call() {
        BookDataRepository repository = this.repository;
        int chapterId = this.chapterId;
        int bookId = this.bookId;
        boolean allowEmpty = this.allowEmpty;
        ChapterCountDao dao = repository.providers.localProvider.databaseHolder.database.chapterCountDao();
        // The book-level record (chapter 0) holds an offset added to the chapter's own count.
        ChapterCountEntity bookRecord = dao.find(0, bookId);
        int offset = bookRecord != null ? bookRecord.count : 0;
        ChapterCountEntity record = dao.find(chapterId, bookId);
        // A missing chapter record is replaced by a default entity in memory only. Nothing is
        // saved.
        if (record == null) {
            record = new ChapterCountEntity(bookId, chapterId, 12);
        }
        // The count is the chapter count plus the offset. For example, 3 plus an offset of 2 gives
        // 5. The copy is only read and never written back.
        int count = ChapterCountEntity.copy$default(record, 0, record.count + offset, 7).count;
        // A total of zero or less fails with NoSuchElementException unless allowEmpty is set.
        return count <= 0 && !allowEmpty ? jc.s_2.h(new NoSuchElementException()) : repository.providers.remoteProvider.api.loadHome(count);
    }

    public NextChapterCallable(BookDataRepository repository, int chapterId, int bookId, boolean allowEmpty) {
        this.repository = repository;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.allowEmpty = allowEmpty;
    }
}
