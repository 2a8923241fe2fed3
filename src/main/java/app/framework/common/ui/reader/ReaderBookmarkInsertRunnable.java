/*
 * Saves a bookmark row for the current book when run. It takes chapter id, index, position, title
 * and description captured at construction. It adds the book id, the current time and the store
 * state read when the task runs. The row is inserted through the bookmark repository's local
 * database DAO on the thread that calls run.
 */
package app.framework.common.ui.reader;

import app.framework.common.injection.RepositoryProvider;
import com.elritix.data.BookmarkDataRepository;
import com.elritix.data.database.LocalProvider;

import java.util.Objects;

import pa.Bookmark;
import kotlin.jvm.internal.Intrinsics;


public final /* synthetic */ class ReaderBookmarkInsertRunnable implements Runnable {
    public final /* synthetic */ BookReaderViewModel viewModel;
    public final /* synthetic */ int chapterId;
    public final /* synthetic */ int chapterIndex;
    public final /* synthetic */ int position;
    public final /* synthetic */ String chapterTitle;
    public final /* synthetic */ String markDesc;

    public /* synthetic */ ReaderBookmarkInsertRunnable(BookReaderViewModel bookReaderViewModel, int chapterId, int chapterIndex, int position, String chapterTitle, String markDesc) {
        this.viewModel = bookReaderViewModel;
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
        this.position = position;
        this.chapterTitle = chapterTitle;
        this.markDesc = markDesc;
    }

    /**
     * Title and description must be non-null or the task fails before touching the database.
     */
    public final void run() {
        final BookReaderViewModel bookReaderViewModel = this.viewModel;
        final int markChapterId = chapterId;
        final int markChapterIndex = chapterIndex;
        final int markPosition = position;
        final String title = chapterTitle;
        final String description = markDesc;
        Intrinsics.checkNotNullParameter(bookReaderViewModel, "this$0");
        Intrinsics.checkNotNullParameter(title, "$chapterTitle");
        Intrinsics.checkNotNullParameter(description, "$markDesc");
        final BookmarkDataRepository bookmarkRepository = bookReaderViewModel.getBookmarkRepository();
        final int bookId = bookReaderViewModel.getBookId();
        // The timestamp is taken when the task runs, not when it was created. A task queued for
        // later is stamped with its execution time.
        final long currentTimeMillis = System.currentTimeMillis();
        // Read at run time as well, so a change in store state between creation and execution is
        // reflected in the row.
        final int storeState = RepositoryProvider.INSTANCE.getStoreState();
        final LocalProvider localProvider = bookmarkRepository.getStore().localProvider;
        final Bookmark bookmark = new Bookmark(bookId, markChapterId, markChapterIndex, markPosition, title, description, currentTimeMillis, storeState);
        // Throws NullPointerException if the store has no local provider, so nothing is inserted.
        Objects.requireNonNull(localProvider);
        localProvider.databaseHolder.database.bookmarkDao().insertBookmark(bookmark);
    }
}
