package com.elritix.data;

import com.elritix.data.cache.CacheClient;
import com.elritix.data.database.LocalProvider;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

/**
 * Action that deletes one book from the current user's shelf and then its cached chapters.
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
        localProvider.databaseHolder.database.bookShelfDao().deleteBook(balance, bookId);
        ((CacheClient) repository.providers.cache.n).chapterStore(bookId).clearAll();
    }

    public BookChapterCacheTask(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }
}
