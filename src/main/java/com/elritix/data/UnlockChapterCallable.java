/*
 * Produces a ChapterUnlock for a chapter. It uses the cached chapter detail when that has content,
 * and otherwise the remote getChapterNew call with the autoBuy flag. The cache is skipped when
 * there is no entry, or when skipLocal is set and the cached vip value is 1. Each remote response
 * first passes through TryUnlockChapterHandleSuccess, built with notifyResult, the repository and
 * the book id. It is then mapped by TryUnlockChapterMapper2 if a cached entry existed, and by
 * TryUnlockChapterMapper1 if not.
 */
package com.elritix.data;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.ChapterDetailNewModel;

import app.model.ChapterUnlock;

import java.util.concurrent.Callable;

import app.mapper.ModelMapper;

public final class UnlockChapterCallable implements Callable<SingleSource<ChapterUnlock>> {
    public final BookDataRepository repository;
    public final int chapterId;
    public final int bookId;
    public final boolean skipLocal;
    public final boolean autoBuy;
    public final boolean notifyResult;

    @Override
    public final SingleSource<ChapterUnlock> call() {
        BookDataRepository repository = this.repository;
        int chapterId2 = this.chapterId;
        int bookId2 = this.bookId;
        boolean skipLocal2 = this.skipLocal;
        boolean autoBuy2 = this.autoBuy;
        boolean notifyResult2 = this.notifyResult;
        ChapterDetailModel model = repository.providers.cache.getChapterDetail(chapterId2, bookId2);
        TryUnlockChapterHandleSuccess handleSuccess = new TryUnlockChapterHandleSuccess(notifyResult2,
                repository, bookId2);
        Single<ChapterUnlock> result;
        if (model != null && (!skipLocal2 || model.getVip() != 1)) {
            if (model.getContent().isEmpty()) {
                // No fallback to the cached model is attached, so a network error reaches the
                // subscriber.
                Single<ChapterDetailNewModel> handled = repository.providers.remoteProvider.getChapterNew(bookId2, chapterId2, autoBuy2)
                        .doOnSuccess(handleSuccess::invoke);
                TryUnlockChapterMapper2 mapper = TryUnlockChapterMapper2.INSTANCE;
                result = handled.map(mapper::invoke);
            } else {
                // Cached content needs no network call. The result has true first, then 0 and an
                // empty string, the detail from ModelMapper, and null, false, 0 and null for the
                // rest.
                result = Single.just(new ChapterUnlock(true, 0, "", ModelMapper.INSTANCE.toChapterDetail(model), null, false, 0, null));
            }
        } else {
            Single<ChapterDetailNewModel> handled = repository.providers.remoteProvider.getChapterNew(bookId2, chapterId2, autoBuy2)
                    .doOnSuccess(handleSuccess::invoke);
            TryUnlockChapterMapper1 mapper = TryUnlockChapterMapper1.INSTANCE;
            result = handled.map(mapper::invoke);
        }
        return result;
    }

    public UnlockChapterCallable(BookDataRepository repository, int chapterId, int bookId, boolean skipLocal, boolean autoBuy,
            boolean notifyResult) {
        this.repository = repository;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.skipLocal = skipLocal;
        this.autoBuy = autoBuy;
        this.notifyResult = notifyResult;
    }
}
