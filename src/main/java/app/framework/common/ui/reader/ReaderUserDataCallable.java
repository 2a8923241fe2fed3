/*
 * Loads the current book's row from the local database through the user repository's provider
 * chain, as a Callable result.
 */
package app.framework.common.ui.reader;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ReaderUserDataCallable implements Callable {
    public final /* synthetic */ BookReaderViewModel viewModel;

    public /* synthetic */ ReaderUserDataCallable(BookReaderViewModel bookReaderViewModel) {
        this.viewModel = bookReaderViewModel;
    }

    @Override
    public final Object call() {
        final BookReaderViewModel bookReaderViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
        // The lookup runs on the thread that calls call(), using the book id current at that
        // moment. Whatever getBook returns, including null, is passed back unchanged.
        return bookReaderViewModel.userRepository.dataProvider.localProvider.databaseHolder.database.bookDao().getBook(bookReaderViewModel.getBookId());
    }
}
