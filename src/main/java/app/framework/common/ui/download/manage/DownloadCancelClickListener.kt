/*
 * Handles taps on an item's cancel button in the download list. The row's downloadState decides
 * the action: a book that is downloading only sets a shared flag on the download worker, and any
 * other book has its download removed through the fragment's view model.
 */
package app.framework.common.ui.download.manage

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.noveldawn.app.R
import group.deny.app.data.worker.DownloadChaptersWorkerNovelCat
import app.model.BookDownload

class DownloadCancelClickListener(val fragment: ChapterDownloadManageFragment) : OnItemChildClickListener() {

    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.download_item_cancel -> {
                // State 2 is "downloading" by the adapter's state mapping. Here nothing is
                // deleted; the worker's static downloadState is set to 2.
                if ((fragment.mAdapter.data[position] as BookDownload).downloadState == 2) {
                    DownloadChaptersWorkerNovelCat.downloadState = 2
                } else {
                    // Deletion runs on an IO thread inside the view model, so this call returns at
                    // once.
                    fragment.mViewModel.deleteChapter((fragment.mAdapter.data[position] as BookDownload).bookId)
                }
            }
        }
    }
}
