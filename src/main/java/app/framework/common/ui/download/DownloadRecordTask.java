/*
 * Records a download for the view model's book. It builds a ChapterEntry from the book's name,
 * subclass name and cover, the given position and priority, the current time and the providers'
 * balance. It then inserts the entry through the local database's download record DAO.
 */
package app.framework.common.ui.download;

import com.elritix.data.BookDataRepository;
import com.elritix.data.database.LocalProvider;

import app.model.Book;
import app.model.Image;

import java.util.Objects;

import io.reactivex.functions.Action;

import pa.BookCategory;
import pa.ChapterEntry;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRecordTask implements Action {
    public final Book book;
    public final int position;
    public final int priority;
    public final DownloadViewModel viewModel;

    public DownloadRecordTask(DownloadViewModel downloadViewModel, Book book, int position, int priority) {

        this.viewModel = downloadViewModel;
        this.book = book;
        this.position = position;
        this.priority = priority;
    }

    @Override
    public final void run() {

        DownloadViewModel downloadViewModel = this.viewModel;
        Book book = this.book;
        int position = this.position;
        int priority = this.priority;
        Intrinsics.checkNotNullParameter(downloadViewModel, "this$0");
        Intrinsics.checkNotNullParameter(book, "$it");
        BookDataRepository bookDataRepository = downloadViewModel.bookRepository;
        int bookId = downloadViewModel.bookId;
        String bookName = book.getName();
        String subClassName = book.getSubclassName();
        Image image = book.getCover();
        // Taken when run executes, not when the task is created, so a delayed run stores the later
        // time.
        long currentTimeMillis = System.currentTimeMillis();
        // Name and subclass name must be non-null; if either is missing, this throws before
        // anything is written.
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(subClassName, "subClassName");
        LocalProvider localProvider = bookDataRepository.providers.localProvider;
        int balance = bookDataRepository.providers.getBalance();
        // A book without a cover stores a null category instead of failing; the other constant
        // arguments are the same for every record.
        ChapterEntry chapterEntry = new ChapterEntry(balance, bookId, bookName, subClassName, image != null ? new BookCategory(image.getVert()) : null, 1, 0, position, currentTimeMillis, priority);
        // Throws if the local provider is absent, so no insert is attempted.
        Objects.requireNonNull(localProvider);
        localProvider.databaseHolder.database.downloadRecordDao().insert(chapterEntry);
    }
}
