/*
 * Runs as an RxJava Action that performs one view model operation, chosen by the selector.
 * Selector 0 asks the book detail model's shelf repository to update the current book. Any other
 * selector calls clear on a SearchHintViewModel. The model is cast inside run, so a mismatched
 * pairing throws a ClassCastException there.
 */
package app.framework.common.ui.bookdetail;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.search.hint.SearchHintViewModel;

import io.reactivex.functions.Action;

public final class ViewModelTaskRunnable implements Action {
    // Selects which view model action this task runs.
    public final int classId;
    public final ViewModel viewModel;

    public ViewModelTaskRunnable(ViewModel viewModel, int i) {
        this.classId = i;
        this.viewModel = viewModel;
    }

    @Override // functions.BackgroundTask
    public final void run() {
        int i = this.classId;
        ViewModel model = this.viewModel;
        switch (i) {
            case 0:
                BookDetailViewModel bookDetailViewModel = (BookDetailViewModel) model;
                // The book id is read when run executes, not when the task is built. If the
                // model's book changes in between, the update uses the newer id.
                bookDetailViewModel.bookShelfRepository.updateBook(bookDetailViewModel.getBookId());
                return;
            default:
                SearchHintViewModel searchHintViewModel = (SearchHintViewModel) model;
                searchHintViewModel.clear();
                return;
        }
    }
}
