/*
 * An RxJava Action that asks the view model to load the comments for one paragraph position.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final /* synthetic */ class ReaderLoadRunnable implements Action {
    public final /* synthetic */ BookReaderViewModel viewModel;
    public final /* synthetic */ int position;

    public /* synthetic */ ReaderLoadRunnable(BookReaderViewModel bookReaderViewModel, int n) {
        this.viewModel = bookReaderViewModel;
        this.position = n;
    }

    /**
     * The position is fixed at construction, so every run reloads the same paragraph.
     */
    public final void run() {
        final BookReaderViewModel bookReaderViewModel = this.viewModel;
        final int paragraphPosition = position;
        Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
        bookReaderViewModel.loadParagraphComments(paragraphPosition);
    }
}
