package com.elritix.data;

import app.framework.common.ui.activitycenter.ActivityCenterLambdas;
import app.framework.common.ui.bookdetail.BookDetailFunctions;

import com.elritix.data.database.LocalProvider;

import java.util.concurrent.Callable;

/**
 * Picks a subscribe-id stream for the current user and book.
 */
public final class BookIdsCallable implements Callable<Object> {
    public final BookDataRepository repository;
    public final int bookId;

    @Override
    public final Object call() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        DataSource providers = repository.providers;
        LocalProvider localProvider = providers.localProvider;
        int userId = providers.getUserId();
        jc.e_2 result;
        // The branch is chosen once, when call() runs. If book-level ids appear later, the
        // returned stream does not switch to them.
        if (localProvider.databaseHolder.database.subscribeIdDao().hasBookSubscribeIds(userId, bookId)) {
            DataSource currentProviders = repository.providers;
            LocalProvider currentLocalProvider = currentProviders.localProvider;
            int currentUserId = currentProviders.getUserId();
            jc.e_2 ids = currentLocalProvider.databaseHolder.database.subscribeIdDao().observeBookSubscribeIds(currentUserId, bookId);
            BookDataRepository$rxSubscribeIds$1$1 mapper = BookDataRepository$rxSubscribeIds$1$1.INSTANCE;
            result = ids.e(new BookDetailFunctions(mapper, 23));
        } else {
            DataSource currentProviders = repository.providers;
            LocalProvider currentLocalProvider = currentProviders.localProvider;
            int currentUserId = currentProviders.getUserId();
            // With no book-level ids, the general subscribe-id query is observed instead and goes
            // through a different mapper.
            jc.e_2 ids = currentLocalProvider.databaseHolder.database.subscribeIdDao().observeSubscribeIds(currentUserId, bookId);
            BookDataRepository$rxSubscribeIds$1$2 mapper = BookDataRepository$rxSubscribeIds$1$2.INSTANCE;
            result = ids.e(new ActivityCenterLambdas(mapper, 3));
        }
        return result;
    }

    public BookIdsCallable(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }
}
