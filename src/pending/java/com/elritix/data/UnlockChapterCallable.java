package com.elritix.data;

import app.framework.common.ui.activitycenter.ActivityCenterFunctions;

import com.elritix.data.network.model.ChapterDetailModel;

import app.model.ChapterUnlock;

import java.util.concurrent.Callable;

import mapper.ModelMappers;

/**
 * Same cache rule as the chapter detail lookup, but the result is a ChapterUnlock and autoBuy is
 * passed through.
 */
public final class UnlockChapterCallable implements Callable<Object> {
    public final BookDataRepository repository;
    public final int chapterId;
    public final int bookId;
    public final boolean skipLocal;
    public final boolean autoBuy;
    public final boolean notifyResult;

    @Override
    public final Object call() {
        BookDataRepository repository = this.repository;
        int chapterId2 = this.chapterId;
        int bookId2 = this.bookId;
        boolean skipLocal2 = this.skipLocal;
        boolean autoBuy2 = this.autoBuy;
        boolean notifyResult2 = this.notifyResult;
        ChapterDetailModel model = repository.providers.cache.e(chapterId2, bookId2);
        BookDataRepository$tryUnlockChapter$1$handleSuccess$1 handleSuccess = new BookDataRepository$tryUnlockChapter$1$handleSuccess$1(notifyResult2,
                repository, chapterId2);
        jc.s_2 result;
        // The cache is bypassed when missing, or when skipLocal is set and the chapter is bought.
        if (model != null && (!skipLocal2 || model.isBuy != 1)) {
            if (model.freeContent == null) {
                // Without free content the chapter is fetched again, and the success handler runs
                // before mapping.
                jc.s_2 handled = repository.providers.remoteProvider.getChapterDetail(chapterId2, bookId2, autoBuy2)
                        .g(new LambdaBridge(handleSuccess, 2));
                BookDataRepository$tryUnlockChapter$1$2 mapper = BookDataRepository$tryUnlockChapter$1$2.INSTANCE;
                result = handled.m(new ActivityCenterFunctions(mapper, 8));
            } else {
                // Cached free content yields an immediate unlock result built from the cached
                // model, with no network call.
                result = jc.s_2.l(new ChapterUnlock(true, 0, "", ModelMappers.toChapterDetail(model), null, false, 0, null));
            }
        } else {
            // With no usable cache, the fetch always goes through the success handler.
            jc.s_2 handled = repository.providers.remoteProvider.getChapterDetail(chapterId2, bookId2, autoBuy2)
                    .g(new CallbackAdapter(handleSuccess, 2));
            BookDataRepository$tryUnlockChapter$1$1 mapper = BookDataRepository$tryUnlockChapter$1$1.INSTANCE;
            result = handled.m(new FunctionAdapter(mapper, 4));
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
