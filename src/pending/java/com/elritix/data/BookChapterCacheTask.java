package com.elritix.data;

import com.elritix.data.database.LocalProvider;

import kotlinjvm.Intrinsics;
import io.reactivex.functions.Action;

/**
 * Action that deletes one book from the shelf table and then its cached chapters, passing the
 * provider balance along with the book id to the cache delete.
 */
public final class BookChapterCacheTask implements Action {

    public final BookDataRepository repository;

    public final int bookId;

    @Override
    public final void run() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        LocalProvider localProvider = repository.providers.localProvider;
        int balance = repository.providers.getBalance();
        localProvider.databaseHolder.database.bookShelfDao().deleteBook(bookId);
        localProvider.databaseHolder.database.chapterCacheDao().deleteCacheChapterByBook(bookId, balance);
    }

    public BookChapterCacheTask(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }
}
