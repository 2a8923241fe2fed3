/*
 * Logs a recommend-show analytics event for each incoming shelf item. It then puts those items
 * ahead of the adapter's current data and applies the combined list through updateBookList. Item
 * animations stay off while the list is swapped.
 */
package app.framework.common.ui.library

import androidx.recyclerview.widget.DefaultItemAnimator
import group.deny.app.analytics.AnalyticsHelper
import app.model.ExtendBookShelf
import org.json.JSONObject

class LibraryFragmentEnsureSubscribeLibGradeBook1(private val fragment: LibraryFragment) :
    Function1<List<ExtendBookShelf>, Unit> {

    override fun invoke(list: List<ExtendBookShelf>) {
        list.forEach {
            val bookId = it.bookShelf.tId
            val groupId = it.pageIndex.toString()
            val properties = JSONObject()
            properties.put("book_id", bookId)
            properties.put("group_id", groupId)
            AnalyticsHelper.sensorsDataApi?.track("in_library_recommend_show", properties)
        }
        fragment.mBinding.shelfList.itemAnimator = null
        val newList = ArrayList<ExtendBookShelf>()
        newList.addAll(list)
        // Incoming items come first, e.g. two recommendations plus five existing entries give
        // seven items, with the recommendations at indices 0 and 1.
        if (fragment.mAdapter.data.isNotEmpty()) {
            newList.addAll(fragment.mAdapter.data)
        }
        fragment.updateBookList(newList)
        // Restore the default animator once the new list has been applied
        fragment.mBinding.shelfList.postDelayed({
            // Skips restoring the animator if the fragment is no longer visible or has been
            // detached when the 200 ms delay ends.
            if (fragment.isVisible && !fragment.isDetached) {
                fragment.mBinding.shelfList.itemAnimator =
                    DefaultItemAnimator()
            }
        }, 200L)
    }
}
