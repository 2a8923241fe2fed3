/*
 * Action that stores a chapter's paragraph comment map in the repository cache under the given
 * book and chapter ids. The entry is tagged with the current time in milliseconds and the value of
 * providers.getBalance().
 */
package com.elritix.data;

import io.reactivex.functions.Action;

import java.util.Map;

public final class ChapterDataSaveTask implements Action {
    public final BookDataRepository repository;
    public final int bookId;
    public final int chapterId;
    public final Map<String, Integer> data;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        int chapterId = this.chapterId;
        Map<String, Integer> data = this.data;
        // The timestamp is taken when run executes, not when the task is built.
        repository.providers.cache.saveParagraphComments(bookId, chapterId, data, System.currentTimeMillis(), repository.providers.getBalance());
    }

    public ChapterDataSaveTask(BookDataRepository repository, int bookId, int chapterId, Map<String, Integer> data) {
        this.repository = repository;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.data = data;
    }
}
