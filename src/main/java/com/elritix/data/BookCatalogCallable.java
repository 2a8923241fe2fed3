/*
 * Produces a book's chapter list from the repository's catalog cache, unless a refresh is forced
 * or the cache holds nothing. Cached SimpleChapterModel items are mapped one by one with
 * ModelMapper.toChapter under the given book id. The remote path fetches the catalog and passes it
 * to BookDataRepositoryGetBookCatalog11 on success. It then maps the catalog with
 * BookDataRepositoryGetBookCatalog12. On error it hands over to
 * BookDataRepositoryGetBookCatalog13, which gets the cached list (possibly empty) and the book id.
 */
package com.elritix.data;

import app.mapper.ModelMapper;
import app.model.Chapter;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.network.model.SimpleBookCatalogModel;
import com.elritix.data.network.model.SimpleChapterModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class BookCatalogCallable implements Callable<SingleSource<List<Chapter>>> {
    public final BookDataRepository repository;
    public final int bookId;
    public final boolean forceRefresh;

    @Override
    public final SingleSource<List<Chapter>> call() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        boolean forceRefresh = this.forceRefresh;
        List list = repository.providers.cache.getCatalog(bookId);
        // A null cache result becomes an empty list, so the isEmpty check and the error fallback
        // below get a non-null list.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Single<List<Chapter>> result;
        if (!forceRefresh && !list.isEmpty()) {
            // For a List, collectionSizeOrDefault returns its size, so the result list is presized
            // to match.
            ArrayList chapters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                chapters.add(ModelMapper.INSTANCE.toChapter((SimpleChapterModel) iterator.next(), bookId));
            }
            result = Single.just(chapters);
        } else {
            Single<SimpleBookCatalogModel> remote = repository.providers.remoteProvider.api.getSimpleBookCatalog(bookId, 0, null);
            Single<SimpleBookCatalogModel> transformed = remote.compose(ExceptionTransform.INSTANCE.single());
            BookDataRepositoryGetBookCatalog11 save = new BookDataRepositoryGetBookCatalog11(repository, bookId);
            // doOnSuccess runs the save before the mapping step, so the raw catalog is stored
            // before chapters reach the subscriber.
            Single<SimpleBookCatalogModel> saved = transformed.doOnSuccess(save::invoke);
            BookDataRepositoryGetBookCatalog12 mapper = new BookDataRepositoryGetBookCatalog12(bookId);
            Single<List<Chapter>> mapped = saved.map(mapper::invoke);
            BookDataRepositoryGetBookCatalog13 fallback = new BookDataRepositoryGetBookCatalog13(list, bookId);
            result = mapped.onErrorResumeNext(fallback::invoke);
        }
        return result;
    }

    public BookCatalogCallable(BookDataRepository repository, int bookId, boolean forceRefresh) {
        this.repository = repository;
        this.bookId = bookId;
        this.forceRefresh = forceRefresh;
    }
}
