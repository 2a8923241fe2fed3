/*
 * Runs when deletion is confirmed: gathers the selected ids from the library adapter and the
 * folder-books adapter, then asks the view model to mark them, passing along the deleteFile
 * choice. The analytics are logged even when nothing is selected.
 */
package app.framework.common.ui.library

import group.deny.app.analytics.BookEventTracker

internal class DeleteConfirmHandler(private val owner: LibraryFragment) : (Boolean) -> Unit {
    override fun invoke(deleteFile: Boolean) {
        val selectIds = owner.mAdapter.run {
            val selectedIds = selectedIds.map { it }
            selectedIds
        }
        val folderBookIds = owner.mFolderBooksAdapter.run {
            val selectedIds = selectedIds.map { it }
            selectedIds
        }
        if (selectIds.isNotEmpty() || folderBookIds.isNotEmpty()) {
            // A set merges the two lists, so a book selected in both is marked once.
            val ids = mutableSetOf<Int>().apply {
                addAll(selectIds)
                addAll(folderBookIds)
            }
            owner.mViewModel.markBooks(ids, deleteFile)
        }
        BookEventTracker.mFbLogger.logEvent("lib_delete_book", null)
        BookEventTracker.mAnalytics.libDeleteBook()
    }
}
