/*
 * Runs one of two repository calls with a stored index when the Rx action fires: kind 0 updates
 * the show time through a BaseFragmentViewModel's repository, and any other kind deletes a
 * bookmark through a BookReaderViewModel.
 */
package app.framework.common;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.reader.BookReaderViewModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedRunnable implements Action {
    // selects which task body runs
    public final int kind;
    public final ViewModel viewModel;
    public final int index;

    /**
     * Argument order is view model, then index, then kind.
     */
    public IndexedRunnable(ViewModel viewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = viewModel;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The cast assumes the view model matches the kind; a mismatch throws
                // ClassCastException when the action runs, not at construction.
                BaseFragmentViewModel baseFragmentViewModel = (BaseFragmentViewModel) this.viewModel;
                int i = this.index;
                Intrinsics.checkNotNullParameter(baseFragmentViewModel, "this$0");
                baseFragmentViewModel.getRepository().updateShowTime(i);
                return;
            default:
                BookReaderViewModel bookReaderViewModel = (BookReaderViewModel) this.viewModel;
                int i2 = this.index;
                Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
                bookReaderViewModel.getBookmarkRepository().deleteBookmark(i2);
                return;
        }
    }
}
