/*
 * Runs as an RxJava Action that pushes true into one subject of the stored view model. Selector 0
 * expects a BookDetailViewModel and targets its refreshSubject. Any other selector expects a
 * HistoryViewModel and targets booleanEvents. The cast happens inside run, so a selector paired
 * with the wrong model type fails only at that point.
 */
package app.framework.common.ui.bookdetail;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.history.HistoryViewModel;

import io.reactivex.functions.Action;

public final class ViewModelSignalRunnable implements Action {
    // Selects which view model subject this task signals.
    public final int classId;
    public final ViewModel viewModel;

    public ViewModelSignalRunnable(ViewModel viewModel, int i) {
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
                bookDetailViewModel.refreshSubject.onNext(Boolean.TRUE);
                return;
            // This branch takes every selector except 0. For example, selector 1 or selector 7
            // both cast the model to HistoryViewModel.
            default:
                HistoryViewModel historyViewModel = (HistoryViewModel) model;
                historyViewModel.booleanEvents.onNext(Boolean.TRUE);
                return;
        }
    }
}
