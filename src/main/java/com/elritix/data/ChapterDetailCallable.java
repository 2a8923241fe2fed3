package com.elritix.data;

import app.model.ChapterDetail;

import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.ChapterDetailNewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

/**
 * Returns a chapter's detail, from the cache when possible and from the network otherwise.
 */
public final class ChapterDetailCallable implements Callable<SingleSource<ChapterDetail>> {
    public final BookDataRepository repository;
    public final int chapterId;
    public final int bookId;
    public final boolean skipLocal;
    public final boolean autoBuy;
    public final boolean notifyResult;

    @Override
    public final SingleSource<ChapterDetail> call() {
        BookDataRepository repository = this.repository;
        int chapterId = this.chapterId;
        int bookId = this.bookId;
        boolean skipLocal = this.skipLocal;
        boolean autoBuy = this.autoBuy;
        boolean notifyResult = this.notifyResult;
        ChapterDetailModel model = repository.providers.cache.getChapterDetail(chapterId, bookId);
        // One success handler is shared by both remote paths. It gets notifyResult, the repository
        // and the book id, under which it caches the chapter.
        ChapterDetailNewHandleSuccess handleSuccess = new ChapterDetailNewHandleSuccess(notifyResult, repository, bookId);
        Single<ChapterDetail> result;
        // The cache is used unless it is missing, or skipLocal is set and the chapter is a paid
        // (vip) one. So skipLocal only bypasses paid chapters.
        if (model != null && (!skipLocal || model.getVip() != 1)) {
            // A cached chapter with no content still goes to the network. The cached model is
            // handed into that chain after the first mapping.
            if (model.getContent().isEmpty()) {
                Single<ChapterDetailNewModel> remote = repository.providers.remoteProvider.getChapterNew(bookId, chapterId, autoBuy);
                Single<ChapterDetailNewModel> handled = remote.doOnSuccess(handleSuccess::invoke);
                Single<ChapterDetailModel> mapped = handled.map(ChapterDetailExtractor.INSTANCE::invoke).onErrorReturnItem(model);
                result = mapped.map(ChapterDetailMapper2.INSTANCE::invoke);
            } else {
                // Cached content is served with no network call.
                result = Single.just(model).map(ChapterDetailMapper3.INSTANCE::invoke);
            }
        } else {
            // With no usable cache, the detail is fetched remotely and mapped in three steps.
            Single<ChapterDetailNewModel> remote = repository.providers.remoteProvider.getChapterNew(bookId, chapterId, autoBuy);
            Single<ChapterDetailNewModel> handled = remote.doOnSuccess(handleSuccess::invoke);
            Single<ChapterDetailModel> mapped = handled.map(ChapterDetailExtractor.INSTANCE::invoke);
            result = mapped.map(ChapterDetailMapper.INSTANCE::invoke);
        }
        return result;
    }

    public ChapterDetailCallable(BookDataRepository repository, int chapterId, int bookId, boolean skipLocal, boolean notifyResult) {
        this.repository = repository;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.skipLocal = skipLocal;
        // This class always requests with autoBuy false.
        this.autoBuy = false;
        this.notifyResult = notifyResult;
    }
}
