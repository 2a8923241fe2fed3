/*
 * Takes one book out of its folder. A background job on the io scheduler runs
 * FolderBookMoveRunnable for the book's id and then ViewModelActionRunnable, and the view model's
 * disposables hold its subscription. The folder list is redrawn next. If the list is then empty,
 * the folder view is hidden, the current folder name is cleared and a second background job runs
 * FolderUpdateRunnable for the old folder name.
 */
package app.framework.common.ui.library

import android.view.View
import group.deny.app.analytics.BookEventTracker
import io.reactivex.Completable
import app.model.ExtendBookShelf

class BookInfoMoveOutCallback(
    val book: ExtendBookShelf,
    val fragment: LibraryFragment,
) : () -> Unit {
    override fun invoke() {
        // Read first, because the empty-folder branch needs this name after currentFolderName has
        // been cleared.
        val folderName = book.bookShelf.folderName
        val viewModel = fragment.mViewModel
        val folderIds = setOf(book.bookShelf.bookId)
        viewModel.disposables.add(Completable.fromAction(FolderBookMoveRunnable(viewModel, folderIds, false))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnComplete(ViewModelActionRunnable(viewModel, 0))
            .subscribe())
        fragment.mFolderBooksAdapter.notifyDataSetChanged()
        // The empty check reads the adapter's data right after the move job is subscribed.
        if (fragment.mFolderBooksAdapter.data.isEmpty()) {
            fragment.mBinding.bgFolderView.setVisibility(View.GONE)
            fragment.currentFolderName = ""
            val viewModel1 = fragment.mViewModel
            viewModel1.disposables.add(Completable.fromAction(FolderUpdateRunnable(viewModel1, folderName, 0))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe())
        }
        BookEventTracker.mFbLogger.logEvent("lib_dia_menu_move_out", null)
        BookEventTracker.mAnalytics.libDiaMenuMoveOut()
    }
}
