/*
 * Builds, when called, the Single that loads one book's info. The source is the local database row
 * when that row is fresh, and otherwise the remote API, with the row kept as a fallback. call
 * reads the row through the repository's local provider, checks its age against the repository's
 * cache expiry, and picks one of two chains. In the remote chain the response passes through
 * ExceptionTransform and is handed to BookDataRepositoryGetBook11 with the repository. On error
 * the chain turns to BookDataRepositoryGetBook12 with the row, which may be null.
 */
package com.elritix.data;

import app.model.Book;

import com.elritix.common.transform.ExceptionTransform;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import pa.BookInfo;

import java.util.concurrent.Callable;

public final class BookCallable implements Callable<SingleSource<Book>> {
    public final BookDataRepository repository;
    public final int bookId;
    public final boolean forceRefresh;

    @Override
    public final SingleSource<Book> call() {
        BookDataRepository repository = this.repository;
        int bookId2 = this.bookId;
        boolean forceRefresh2 = this.forceRefresh;
        // The database read happens when call runs, not when the returned Single is subscribed.
        BookInfo book = repository.providers.localProvider.databaseHolder.database.bookDao().getBook(bookId2);
        Single<Book> result;
        // bookUpdateTime (when the row was stored) is in seconds and is scaled to milliseconds
        // before comparing. For example, 1,700,000,000 s becomes 1,700,000,000,000 ms. A book marked
        // updated is never served from the cache.
        if (book != null && System.currentTimeMillis() - book.bookUpdateTime * 1000L <= repository.getCacheExpireMillis() && !forceRefresh2
                && !book.bookUpdateState) {
            result = Single.just(book).map(BookDataRepositoryGetBook14.INSTANCE::invoke);
        } else {
            // Reached when the row is missing, stale or flagged, or when forceRefresh is set.
            Single<com.elritix.data.network.model.BookModel> remote = repository.providers.remoteProvider.api.getBookInfo(bookId2);
            Single<com.elritix.data.network.model.BookModel> transformed = remote.compose(ExceptionTransform.INSTANCE.single());
            BookDataRepositoryGetBook11 save = new BookDataRepositoryGetBook11(repository);
            Single<BookInfo> saved = transformed.map(save::invoke);
            BookDataRepositoryGetBook12 fallback = new BookDataRepositoryGetBook12(book);
            Single<BookInfo> recovered = saved.onErrorResumeNext(fallback::invoke);
            result = recovered.map(BookDataRepositoryGetBook13.INSTANCE::invoke);
        }
        return result;
    }

    public BookCallable(BookDataRepository repository, int bookId, boolean forceRefresh) {
        this.repository = repository;
        this.bookId = bookId;
        this.forceRefresh = forceRefresh;
    }
}
