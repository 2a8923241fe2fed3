/*
 * Adds a bookmark at each paragraph position in a set, for one chapter of the view model's current
 * book, through the bookmark repository.
 */
package app.framework.common.ui.reader;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;


public final /* synthetic */ class ReaderPositionsRunnable implements Runnable {
    public final /* synthetic */ Set positions;
    public final /* synthetic */ BookReaderViewModel viewModel;
    public final /* synthetic */ int chapterId;

    public /* synthetic */ ReaderPositionsRunnable(Set set, BookReaderViewModel bookReaderViewModel, int n) {
        this.positions = set;
        this.viewModel = bookReaderViewModel;
        this.chapterId = n;
    }

    public final void run() {
        final Set set = this.positions;
        final BookReaderViewModel bookReaderViewModel = this.viewModel;
        final int markChapterId = chapterId;
        Intrinsics.checkNotNullParameter(set, "$positions");
        Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
        // Elements are read as Number, so any non-numeric element throws ClassCastException
        // partway through, after earlier positions were already added.
        final Iterator<Number> iterator = ((Iterable<Number>) set).iterator();
        while (iterator.hasNext()) {
            final int intValue = iterator.next().intValue();
            // Makes one repository call per position. For example, {3, 7} in chapter 12 gives two
            // calls, an empty set gives none, and the set never repeats a position.
            bookReaderViewModel.getBookmarkRepository().addBookmark(intValue, markChapterId, bookReaderViewModel.getBookId());
        }
    }
}
