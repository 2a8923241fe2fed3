package com.elritix.data;

import app.framework.common.ui.bookdetail.BookDetailFunctions;
import app.framework.common.ui.discover.DiscoverLambdas;
import app.framework.common.ui.download.manage.DownloadManageLambdas;
import app.framework.common.ui.home.tag.TagLambdas;

import com.elritix.data.network.model.ChapterDetailModel;

import java.util.concurrent.Callable;

/**
 * Returns a chapter's detail, from the cache when possible and from the network otherwise.
 */
public final class ChapterDetailCallable implements Callable<Object> {
    public final BookDataRepository repository;
    public final int chapterId;
    public final int bookId;
    public final boolean skipLocal;
    public final boolean autoBuy;
    public final boolean notifyResult;

    @Override
    public final Object call() {
        BookDataRepository repository = this.repository;
        int chapterId = this.chapterId;
        int bookId = this.bookId;
        boolean skipLocal = this.skipLocal;
        boolean autoBuy = this.autoBuy;
        boolean notifyResult = this.notifyResult;
        ChapterDetailModel model = repository.providers.cache.e(chapterId, bookId);
        // One success handler is shared by both remote paths. It gets notifyResult, the repository
        // and the chapter id.
        BookDataRepository$getChapterDetailNew$1$handleSuccess$1 handleSuccess = new BookDataRepository$getChapterDetailNew$1$handleSuccess$1(notifyResult,
                repository, chapterId);
        jc.s_2 result;
        // The cache is used unless it is missing, or skipLocal is set and the chapter is bought
        // (isBuy == 1). So skipLocal only bypasses bought chapters.
        if (model != null && (!skipLocal || model.isBuy != 1)) {
            // A cached chapter with no free content still goes to the network. The cached model is
            // handed into that chain after the first mapping.
            if (model.freeContent == null) {
                jc.s_2 remote = repository.providers.remoteProvider.getChapterDetail(chapterId, bookId, autoBuy);
                BookDataRepository$getChapterDetailNew$1$4 onSuccess = new BookDataRepository$getChapterDetailNew$1$4(handleSuccess);
                jc.s_2 handled = remote.g(new TagLambdas(onSuccess, 9));
                BookDataRepository$getChapterDetailNew$1$5 mapper = BookDataRepository$getChapterDetailNew$1$5.INSTANCE;
                jc.s_2 mapped = handled.m(new DiscoverLambdas(mapper, 18)).q(model);
                BookDataRepository$getChapterDetailNew$1$6 toDetail = BookDataRepository$getChapterDetailNew$1$6.INSTANCE;
                result = mapped.m(new DownloadManageLambdas(toDetail, 21));
            } else {
                // Cached free content is served with no network call.
                jc.s_2 cached = jc.s_2.l(model);
                BookDataRepository$getChapterDetailNew$1$7 toDetail = BookDataRepository$getChapterDetailNew$1$7.INSTANCE;
                result = cached.m(new BookDetailFunctions(toDetail, 24));
            }
        } else {
            // With no usable cache, the detail is fetched remotely and mapped in three steps.
            jc.s_2 remote = repository.providers.remoteProvider.getChapterDetail(chapterId, bookId, autoBuy);
            BookDataRepository$getChapterDetailNew$1$1 onSuccess = new BookDataRepository$getChapterDetailNew$1$1(handleSuccess);
            jc.s_2 handled = remote.g(new FunctionWrapper(onSuccess, 3));
            BookDataRepository$getChapterDetailNew$1$2 mapper = BookDataRepository$getChapterDetailNew$1$2.INSTANCE;
            jc.s_2 mapped = handled.m(new FunctionBridge(mapper, 5));
            BookDataRepository$getChapterDetailNew$1$3 toDetail = BookDataRepository$getChapterDetailNew$1$3.INSTANCE;
            result = mapped.m(new CallbackBridge(toDetail, 6));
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
