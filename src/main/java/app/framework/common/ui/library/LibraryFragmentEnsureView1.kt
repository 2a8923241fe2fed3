/*
 * Handles taps on library shelf items. A tap on an item's recommend action anchors a dismissible
 * highlight tip below that action, and wires the tip's dislike button to
 * LibraryDislikeClickListener. A tap on the item itself branches on bookId. A value of -1 opens
 * the book detail page and logs a click event. A value of 0 opens the folder panel. Any other
 * value toggles selection or opens the reader.
 */
package app.framework.common.ui.library

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.reader.ReaderActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import highlight.MarginOffset
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import group.deny.app.analytics.AnalyticsHelper
import group.deny.highlight.HighlightGuide
import highlight.HighlightTarget
import highlight.TipConstraints
import app.model.ExtendBookShelf
import org.json.JSONObject
import app.support.AppHelper.Companion as Dimens

class LibraryFragmentEnsureView1(private val fragment: LibraryFragment) : OnItemClickListener() {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        super.onItemChildClick(adapter, view, i)
        when (view.id) {
            R.id.iv_recommend_action -> {
                // i is a data index; adding headerLayoutCount gives the adapter position of the
                // tapped row, e.g. with one header, data index 3 maps to position 4.
                val headerLayoutCount = fragment.mAdapter.headerLayoutCount + i
                val targetView = fragment.mAdapter.getViewByPosition(
                    headerLayoutCount,
                    R.id.iv_recommend_action
                )
                val tipView =
                    LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.layout_lib_recommend_unlike, null)
                // When no view is bound at that position, no tip is shown.
                if (targetView != null) {
                    val highlightGuide = HighlightGuide(fragment.requireActivity())
                    // Points the dislike tip at the tapped recommend action
                    highlightGuide.addTarget {
                        val target = HighlightTarget()
                        target.highLightView = targetView
                        target.tipView = tipView
                        // The tip sits below the action and aligns with its start edge, then is
                        // offset by -60 dp at the start and 5 dp at the top.
                        val constraints =
                            TipConstraints.BelowTarget.and(TipConstraints.AlignTargetStart)
                        target.constraints.clear()
                        target.constraints.addAll(constraints)
                        val offsetTop = Dimens.dp2px(5)
                        val offsetStart = Dimens.dp2px(-60)
                        target.offset = MarginOffset(offsetStart, offsetTop)
                        target
                    }
                    highlightGuide.dismissOnTouchOutside()
                    highlightGuide.dismissOnBackPressed()
                    val color = ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.color_lib_recommend_dislike_bg
                    )
                    highlightGuide.layer.maskView.setBackgroundColor(color)
                    highlightGuide.show()
                    // The dislike button's listener receives the data index i rather than the
                    // adapter position, together with the guide.
                    tipView.findViewById<View>(R.id.unlike)!!.setOnClickListener(
                        LibraryDislikeClickListener(fragment, i, highlightGuide)
                    )
                }
            }
        }
    }

    /**
     * Here i indexes mAdapter.data directly, and each entry is cast to ExtendBookShelf.
     */
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val extendBookShelf =
            fragment.mAdapter.data[i] as ExtendBookShelf
        val bookShelf = extendBookShelf.bookShelf
        val bookId = bookShelf.bookId
        when {
            // A bookId of -1 marks a recommended entry: tId is the book to open, and pageIndex is
            // logged as group_id.
            bookId == -1 -> {
                val targetBookId = bookShelf.tId
                val pageIndex = (fragment.mAdapter.data[i] as ExtendBookShelf).pageIndex
                BookDetailActivity.start(fragment.requireContext(), targetBookId, "library")
                val groupId = pageIndex.toString()
                val properties = JSONObject()
                properties.put("book_id", targetBookId)
                properties.put("group_id", groupId)
                AnalyticsHelper.sensorsDataApi?.track("in_library_recommend_click", properties)
            }

            // A bookId of 0 marks a folder. Its name becomes current and its books fill the folder
            // adapter. The name is also set as the touch callback's saved tag, and the folder
            // overlay becomes visible.
            bookId == 0 -> {
                fragment.currentFolderName =
                    (fragment.mAdapter.data[i] as ExtendBookShelf).bookShelf.folderName
                // Resets the folder list to position 0 only when isLastItemVisible reports true.
                if (fragment.isLastItemVisible(fragment.mBinding.folderRv)) {
                    fragment.mBinding.folderRv.scrollToPosition(0)
                }
                fragment.mFolderBooksAdapter.setNewData((fragment.mAdapter.data[i] as ExtendBookShelf).list)
                fragment.mFolderBooksAdapter.folderName = fragment.currentFolderName
                fragment.cardItemTouchHelperCallback2.savedTag = (fragment.mAdapter.data[i] as ExtendBookShelf).bookShelf.folderName
                // Only the first updateFolderTitle flag differs: false in manage mode, true
                // otherwise.
                if (fragment.isManageMode) {
                    fragment.updateFolderTitle(false, false, false)
                } else {
                    fragment.updateFolderTitle(true, false, false)
                }
                fragment.mBinding.bgFolderView.visibility = View.VISIBLE
            }

            else -> {
                // While the selection group is visible, a tap toggles selection instead of opening
                // the book.
                if (fragment.mBinding.selectGroup.visibility == View.VISIBLE) {
                    fragment.mAdapter.toggleSelected(i)
                } else if (bookShelf.sectionId != 3 && bookShelf.sectionId != 6) {
                    ReaderActivity.start(
                        fragment.requireContext(), bookId,
                        source = "library"
                    )
                } else {
                    ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.library_warn_comic))
                }
            }
        }
    }
}
