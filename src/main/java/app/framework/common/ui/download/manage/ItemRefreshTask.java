/*
 * Resets the saved chapter progress of one book when RxJava runs this Action, passing the book id
 * with three zeros to the view model's repository.
 */
package app.framework.common.ui.download.manage;

import kotlin.jvm.internal.Intrinsics;

public final class ItemRefreshTask implements io.reactivex.functions.Action {
    public final DownloadManageViewModel viewModel;
    public final int bookId;

    public ItemRefreshTask(DownloadManageViewModel viewModel, int bookId) {
        this.viewModel = viewModel;
        this.bookId = bookId;
    }

    @Override // RunAction
    public final void run() {
        DownloadManageViewModel viewModel = this.viewModel;
        int bookId = this.bookId;
        // Fails fast if the captured view model is null.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.bookRepository.updateChapterProgress(bookId, 0, 0, 0);
    }
}
