/*
 * After a delete finishes, it shows a toast on success, then clears the library selection, resets
 * the folder adapter's filter and queues a bookshelf push whatever the result.
 */
package app.framework.common.ui.library

import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import app.work.WorkScheduler

internal class DeleteResultHandler(private val owner: LibraryFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            ToastUtils.show(owner.requireContext(), owner.getString(R.string.delete_successful))
        }
        owner.mAdapter.clearSelection()
        owner.mFolderBooksAdapter.resetFilter()
        WorkScheduler.enqueueBookshelfPush()
    }
}
