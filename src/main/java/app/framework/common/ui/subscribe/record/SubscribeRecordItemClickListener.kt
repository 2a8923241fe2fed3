/*
 * Handles taps on purchase record rows. It looks up the tapped record in the fragment's adapter
 * and, based on the record's section, either shows a toast or opens the book's detail screen.
 */
package app.framework.common.ui.subscribe.record

import android.view.View
import app.framework.common.ui.bookdetail.BookDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R

class SubscribeRecordItemClickListener(private val fragment: SubscribeRecordFragment) : OnItemClickListener() {

    public override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position comes from the row that was tapped and indexes the adapter's current data.
        fragment.mAdapter.data[position]?.let { cost ->
            when (cost.section) {
                //漫画类型提示不支持
                3, 6 -> {
                    ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.library_warn_comic))
                }
                else -> {
                    // The book id is passed as a string, with the same "unlocked" source tag the
                    // fragment uses for tracking.
                    BookDetailActivity.start(fragment.requireContext(), cost.bookId.toString(), "unlocked")
                }
            }
        }
    }
}
