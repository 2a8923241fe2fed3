package com.elritix.data;

import app.framework.common.ui.discover.DiscoverLambdas;
import app.framework.common.ui.download.manage.DownloadManageLambdas;
import app.framework.common.ui.home.tag.TagLambdas;

import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleExceptionTransformer;
import com.elritix.data.network.model.SimpleChapterModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import mapper.ModelMappers;

/**
 * Returns a book's chapter list. The cache is used unless a refresh is forced or the cache is
 * empty.
 */
public final class BookCatalogCallable implements Callable<Object> {
    public final BookDataRepository repository;
    public final int bookId;
    public final boolean forceRefresh;

    @Override
    public final Object call() {
        BookDataRepository repository = this.repository;
        int bookId = this.bookId;
        boolean forceRefresh = this.forceRefresh;
        List list = repository.providers.cache.d(bookId);
        // A null cache entry becomes an empty list so the checks and the fallback below never see
        // null.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        jc.s_2 result;
        if (!forceRefresh && !list.isEmpty()) {
            ArrayList chapters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Each cached chapter is mapped with this book's id.
                chapters.add(ModelMappers.toChapter((SimpleChapterModel) iterator.next(), bookId));
            }
            result = jc.s_2.l(chapters);
        } else {
            // A remote fetch passes 0 and null as the catalog's extra arguments.
            jc.s_2 remote = repository.providers.remoteProvider.api.getBookCatalog(bookId, 0, null);
            ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
            jc.s_2 transformed = remote.c(SingleExceptionTransformer.INSTANCE);
            BookDataRepository$getBookCatalog$1$1 save = new BookDataRepository$getBookCatalog$1$1(repository, bookId);
            // The fetched catalog is saved under the book id before mapping.
            jc.s_2 saved = transformed.g(new TagLambdas(save, 8));
            BookDataRepository$getBookCatalog$1$2 mapper = new BookDataRepository$getBookCatalog$1$2(bookId);
            jc.s_2 mapped = saved.m(new DiscoverLambdas(mapper, 17));
            // On failure, the fallback gets the cached list, which may be empty, and the book id.
            BookDataRepository$getBookCatalog$1$3 fallback = new BookDataRepository$getBookCatalog$1$3(list, bookId);
            result = mapped.o(new DownloadManageLambdas(fallback, 20));
        }
        return result;
    }

    public BookCatalogCallable(BookDataRepository repository, int bookId, boolean forceRefresh) {
        this.repository = repository;
        this.bookId = bookId;
        this.forceRefresh = forceRefresh;
    }
}
