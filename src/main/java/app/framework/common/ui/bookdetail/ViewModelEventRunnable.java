/*
 * Runs as an RxJava Action that emits true on a subject held by a view model, so that a completion
 * can be reported as an event. The selector decides two things: which view model type the stored
 * object is cast to, and which subject gets the value. A selector that does not match the view
 * model's real type fails with a ClassCastException when run is called.
 */
package app.framework.common.ui.bookdetail;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.download.DownloadViewModel;
import app.framework.common.ui.reader.BookReaderViewModel;

import io.reactivex.functions.Action;

public final class ViewModelEventRunnable implements Action {
    // Selects which view model subject this task signals.
    public final int classId;
    public final ViewModel viewModel;

    public ViewModelEventRunnable(ViewModel viewModel, int i) {
        this.classId = i;
        this.viewModel = viewModel;
    }

    @Override // functions.BackgroundTask
    public final void run() {
        int i = this.classId;
        ViewModel model = this.viewModel;
        // Selector 0 expects a BookDetailViewModel and pushes true into addToLibrarySubject.
        // Selector 1 expects a DownloadViewModel and pushes true into refreshSubject.
        switch (i) {
            case 0:
                BookDetailViewModel bookDetailViewModel = (BookDetailViewModel) model;
                bookDetailViewModel.addToLibrarySubject.onNext(Boolean.TRUE);
                return;
            case 1:
                DownloadViewModel downloadViewModel = (DownloadViewModel) model;
                downloadViewModel.refreshSubject.onNext(Boolean.TRUE);
                return;
            // Any selector other than 0 or 1, including negative ones, casts the model to
            // BookReaderViewModel and signals addToShelfSubject.
            default:
                BookReaderViewModel bookReaderViewModel = (BookReaderViewModel) model;
                bookReaderViewModel.addToShelfSubject.onNext(Boolean.TRUE);
                return;
        }
    }
}
