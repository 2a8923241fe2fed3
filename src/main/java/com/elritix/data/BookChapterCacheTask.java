package com.elritix.data;

import com.elritix.data.database.LocalProvider;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

/**
 * Action that clears a book's "updated" mark, on the book and on the current user's shelf, once it
 * is opened in the reader.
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
        localProvider.databaseHolder.database.bookDao().resetUpdateState(bookId);
        localProvider.databaseHolder.database.bookShelfDao().resetBookUpdateState(bookId, balance);
    }

    public BookChapterCacheTask(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }
}
