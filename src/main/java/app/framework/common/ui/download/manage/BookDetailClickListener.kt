/*
 * Opens the detail screen for a book tapped in the fragment's empty-list recommendations and
 * records that tap with analytics. The book id is read from fragment.mEmptyAdapter at the tapped
 * position, and the id of the Recommend given to the constructor goes along with it.
 */
package app.framework.common.ui.download.manage

import android.view.View
import app.framework.common.ui.bookdetail.BookDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.Recommend

class BookDetailClickListener(val fragment: ChapterDownloadManageFragment, val book: Recommend) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped position indexes mEmptyAdapter.data directly, so the position must match a
        // data index in that adapter.
        BookDetailActivity.start(fragment.requireContext(), fragment.mEmptyAdapter.data[position].id.toString(), "search")


        group.deny.app.analytics.AnalyticsHelper.trackBookClick(
            position,
            position,
            book.id.toString(),
            "download_list",
            fragment.mEmptyAdapter.data[position].id.toString()
        )
    }
}
