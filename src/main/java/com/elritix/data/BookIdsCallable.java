package com.elritix.data;

import app.model.ChapterBuyInfo;

import com.elritix.data.database.LocalProvider;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

/**
 * Picks the subscription stream of the current user's book: the whole-book flag or its chapter ids.
 */
public final class BookIdsCallable implements Callable<Publisher<ChapterBuyInfo>> {
    public final BookDataRepository repository;
    public final int bookId;

    @Override
    public final Publisher<ChapterBuyInfo> call() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        CoreStore providers = repository.providers;
        LocalProvider localProvider = providers.localProvider;
        int userId = providers.getBalance();
        Flowable<ChapterBuyInfo> result;
        // The branch is chosen once, when call() runs. If the whole book is subscribed later, the
        // returned stream does not switch to it.
        if (localProvider.databaseHolder.database.subscribeDao().isEntire(userId, bookId)) {
            // A book subscribed as a whole carries no chapter ids, only the flag.
            result = localProvider.databaseHolder.database.subscribeDao().observeEntire(userId, bookId)
                    .map(entire -> new ChapterBuyInfo(new int[0], entire));
        } else {
            // Otherwise the subscribed chapter ids of the book are observed.
            result = localProvider.databaseHolder.database.subscribeDao().observeChapterIds(userId, bookId)
                    .map(ids -> new ChapterBuyInfo(ids, false));
        }
        return result;
    }

    public BookIdsCallable(BookDataRepository repository, int bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }
}
