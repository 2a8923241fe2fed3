package app.framework.common.ui.library

import android.view.View
import group.deny.app.analytics.BookEventTracker
import io.reactivex.internal.operators.completable.d_2
import app.model.ExtendBookShelf

class BookInfoMoveOutCallback(
    val book: ExtendBookShelf,
    val fragment: LibraryFragment,
) : () -> Unit {
    override fun invoke() {
        // lastChapterTitle serves as the folder name for the update below.
        val folderName = book.bookShelf.lastChapterTitle
        val viewModel = fragment.mViewModel
        val folderIds = p3.a_2.z(book.bookShelf.lastChapterId)
        viewModel.disposables.b(d_2(FolderBookMoveRunnable(viewModel, folderIds, false))
            .l(tc.a_2.c)
            .f(ViewModelActionRunnable(viewModel, 0))
            .j())
        // Refreshed right after the move is subscribed; the emptiness check below reads the
        // adapter data at this point.
        fragment.folderBooksAdapter.notifyDataSetChanged()
        // An emptied folder hides the folder view, clears currentFolderName and updates that
        // folder with 0.
        if (fragment.folderBooksAdapter.data.isEmpty()) {
            fragment.mBinding.bgFolderView.setVisibility(View.GONE)
            fragment.currentFolderName = ""
            val viewModel1 = fragment.mViewModel
            viewModel1.disposables.b(d_2(FolderUpdateRunnable(viewModel1, folderName, 0))
                .l(tc.a_2.c)
                .j())
        }
        BookEventTracker.mFbLogger.logEvent("lib_dia_menu_move_out", null)
        BookEventTracker.mAnalytics.libDialogMenuMoveOut()
    }
}
