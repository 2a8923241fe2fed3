/*
 * Applies repository updates for each book id in a set when run as an RxJava Action. Every id is
 * passed to markRead. When removeFromStore is true, the same id also gets setFlag(false), a second
 * markRead and removeFavorite, in that order.
 */
package app.framework.common.ui.history;

import java.util.Set;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveBooksTask
implements Action {
    public final Set bookIds;
    public final HistoryViewModel viewModel;
    public final boolean removeFromStore;

    public RemoveBooksTask(Set bookIds, HistoryViewModel viewModel, boolean removeFromStore) {
        this.bookIds = bookIds;
        this.viewModel = viewModel;
        this.removeFromStore = removeFromStore;
    }

    @Override
    public final void run() {
        Set bookIds = this.bookIds;
        HistoryViewModel historyViewModel = this.viewModel;
        boolean removeFromStore = this.removeFromStore;
        Intrinsics.checkNotNullParameter(bookIds, "$bookIds");
        Intrinsics.checkNotNullParameter(historyViewModel, "this$0");
        // Elements are cast to Number and read with intValue, so a non-numeric element throws
        // ClassCastException and an empty set makes no calls.
        for (Number number : (Set<Number>)bookIds) {
            int bookId = number.intValue();
            historyViewModel.repository.markRead(bookId);
            if (!removeFromStore) continue;
            historyViewModel.repository.setFlag(bookId, false);
            historyViewModel.repository.markRead(bookId);
            historyViewModel.repository.removeFavorite(bookId);
        }
    }
}
