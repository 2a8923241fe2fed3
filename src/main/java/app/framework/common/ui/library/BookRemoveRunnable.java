/*
 * Removes a set of books from the shelf repository. When removeLocal is set, it also deletes each
 * book's cached content and reading progress from the book repository.
 */
package app.framework.common.ui.library;

import java.util.Set;

import java.lang.Runnable;

import kotlin.jvm.internal.Intrinsics;

public final class BookRemoveRunnable implements Runnable {

    public final LibraryViewModel viewModel;
    public final Set bookIds;
    public final boolean removeLocal;

    @Override
    public final void run() {
        LibraryViewModel libraryViewModel = this.viewModel;
        Set set = this.bookIds;
        boolean removeLocal = this.removeLocal;
        Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
        Intrinsics.checkNotNullParameter(set, "$bookIds");
        // The whole set is removed from the shelf first, whatever removeLocal says.
        libraryViewModel.boookShelfRepository.deleteBooks(set);
        for (Number number : (Set<Number>) set) {
            // Each element must be a Number, and it is narrowed to an int id for the per-book
            // deletes.
            int intValue = number.intValue();
            if (removeLocal) {
                libraryViewModel.bookRepository.deleteBookCache(intValue);
                libraryViewModel.bookRepository.deleteReadProgress(intValue);
            }
        }
    }

    public BookRemoveRunnable(LibraryViewModel libraryViewModel, Set set, boolean removeLocal) {
        this.viewModel = libraryViewModel;
        this.bookIds = set;
        this.removeLocal = removeLocal;
    }
}
