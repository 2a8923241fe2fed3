package com.elritix.data;

import app.framework.common.ui.activitycenter.ActivityCenterFunctions;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleExceptionTransformer;

import entity.BookInfo;

import java.util.concurrent.Callable;

/**
 * Returns a book's info, from the database while it is fresh and otherwise from the network.
 */
public final class BookCallable implements Callable<Object> {
    public final BookDataRepository repository;
    public final int bookId;
    public final boolean forceRefresh;

    @Override
    public final Object call() {
        BookDataRepository repository = this.repository;
        int bookId2 = this.bookId;
        boolean forceRefresh2 = this.forceRefresh;
        BookInfo book = repository.providers.localProvider.databaseHolder.database.bookDao().findBook(bookId2);
        jc.s_2 result;
        // updateTime is in seconds and is scaled to milliseconds before comparing. For example,
        // 1,700,000,000 s becomes 1,700,000,000,000 ms. Removed books are never served from the
        // cache.
        if (book != null && System.currentTimeMillis() - book.updateTime * 1000L <= repository.cacheExpireMillis && !forceRefresh2
                && !book.isRemoved) {
            jc.s_2 cached = jc.s_2.l(book);
            BookDataRepository$getBook$1$4 mapper = BookDataRepository$getBook$1$4.INSTANCE;
            result = cached.m(new LambdaBridge(mapper, 5));
        } else {
            jc.s_2 remote = repository.providers.remoteProvider.api.getBook(bookId2);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            jc.s_2 transformed = remote.c(SingleExceptionTransformer.INSTANCE);
            BookDataRepository$getBook$1$1 save = new BookDataRepository$getBook$1$1(repository);
            // The fetched book passes through the save step before recovery and mapping.
            jc.s_2 saved = transformed.m(new LambdaAdapter(save, 4));
            // The fallback gets the local book, which is null when none was stored.
            BookDataRepository$getBook$1$2 fallback = new BookDataRepository$getBook$1$2(book);
            jc.s_2 recovered = saved.o(new ActivityCenterFunctions(fallback, 7));
            BookDataRepository$getBook$1$3 mapper = BookDataRepository$getBook$1$3.INSTANCE;
            result = recovered.m(new LambdaWrapper(mapper, 3));
        }
        return result;
    }

    public BookCallable(BookDataRepository repository, int bookId, boolean forceRefresh) {
        this.repository = repository;
        this.bookId = bookId;
        this.forceRefresh = forceRefresh;
    }
}
