/*
 * Decides, when called, whether a shelf book is served from the local database or fetched again
 * from the remote book service, and returns a Single either way. The local query runs
 * synchronously on the thread that calls call().
 */
package com.elritix.data;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleTransform;

import app.framework.common.ui.activitycenter.FunctionAdapter;
import app.framework.common.ui.activitycenter.ReaderFunctionAdapter;

import entity.BookInfo;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class GetBookCallable implements Callable {

    public final BookShelfDataRepository repository;

    public final int bookId;

    public final boolean forceRefresh;

    @Override
    public final Object call() {
        BookShelfDataRepository repository = this.repository;
        int bookId = this.bookId;
        boolean forceRefresh = this.forceRefresh;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        BookInfo cachedBook = repository.providers.localProvider.databaseHolder.database.bookShelfDao().getBook(bookId);
        // Refetch when no row exists, the row is older than cacheDurationMillis, forceRefresh is
        // set, or needRefresh is set. updateTime is in seconds and is widened to long before
        // multiplying, so 2,000,000,000 s becomes 2,000,000,000,000 ms without int overflow.
        // needRefresh is read last, only once the null check has passed.
        if ((cachedBook == null || System.currentTimeMillis() - ((long)cachedBook.updateTime) * 1000 > repository.cacheDurationMillis || forceRefresh) || cachedBook.needRefresh) {
            Single remoteBook = repository.providers.remoteProvider.bookService.getBook(bookId);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            return remoteBook.compose(SingleTransform.instance).map(new FunctionAdapter(new BookShelfDataRepository$getBook$1$1(repository), 5)).o(new DelayedScrollTask(new BookShelfDataRepository$getBook$1$2(cachedBook), 6)).map(new MappingFunction(BookShelfDataRepository$getBook$1$3.INSTANCE, 7));
        }
        return Single.just(cachedBook).map(new ReaderFunctionAdapter(BookShelfDataRepository$getBook$1$4.INSTANCE, 10));
    }

    public GetBookCallable(BookShelfDataRepository repository, int bookId, boolean forceRefresh) {
        this.repository = repository;
        this.bookId = bookId;
        this.forceRefresh = forceRefresh;
    }
}
