/*
 * Cancels the order of every book in a captured id set when RxJava runs this Action, making one
 * repository call per id through the view model's book repository.
 */
package app.framework.common.ui.download.manage;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class DeleteBooksTask implements io.reactivex.functions.Action {
    public final Set bookIds;
    public final DownloadManageViewModel viewModel;

    public DeleteBooksTask(Set bookIds, DownloadManageViewModel viewModel) {
        this.bookIds = bookIds;
        this.viewModel = viewModel;
    }

    @Override // RunAction
    public final void run() {
        Set bookIds = this.bookIds;
        DownloadManageViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(bookIds, "$bookIds");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The raw set is read as Numbers and each is unboxed with intValue(); an empty set makes
        // no calls.
        for (Number number : (Set<Number>) bookIds) {
            int intValue = number.intValue();
            viewModel.bookRepository.cancelOrder(intValue);
        }
    }
}
