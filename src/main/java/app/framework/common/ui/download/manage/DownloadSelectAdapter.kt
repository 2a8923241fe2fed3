/*
 * A RecyclerView adapter for downloaded and queued books that supports multi-selection. Each row
 * shows the name, subclass, chapter count for its state, cover and state icon. In editMode a
 * checkbox replaces the cancel button and the state icon. Selected book ids and positions are kept
 * in two sets, and selectionHolder streams the selected count to observers.
 */
package app.framework.common.ui.download.manage

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import com.bumptech.glide.request.RequestOptions

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import app.model.BookDownload
import collection.SelectedIdSet

class DownloadSelectAdapter :
    BaseQuickAdapter<BookDownload, BaseViewHolder>(ArrayList()) {

    /**
     * Keyed by bookId, so the checkbox follows the book. selectedPositions records row positions
     * in parallel.
     */
    val selectedIds = SelectedIdSet<Int>(0)
    val selectedPositions = SelectedIdSet<Int>(0)
    val selectionHolder = SubjectHolder<Int>(0)

    override fun convert(helper: BaseViewHolder, item: BookDownload) {
        helper.setText(R.id.download_item_book_name, item.bookName)
            .setText(R.id.download_item_book_subclass, item.subClassName)
            .setText(
                R.id.download_item_book_chapter_num,
                // 0: downloaded, 1: waiting, 2: downloading
                mContext.getString(when (item.downloadState) {
                    0 -> R.string.download_list_chapter_downloaded
                    1 -> R.string.download_list_chapter_to_be_downloaded
                    else -> R.string.download_list_chapter_downloading
                }, if (item.downloadState == 0) item.downloadedChapterNum else item.downloadingChapterNum)
            )
            .setChecked(R.id.download_item_book_checkbox, selectedIds.contains(item.bookId))
            .setGone(R.id.download_item_state, !editMode && item.downloadState != 0)
            .setGone(R.id.download_item_cancel, !editMode && item.downloadState != 0)
            .setGone(R.id.download_item_book_checkbox, editMode)
            .addOnClickListener(R.id.download_item_cancel)
        val cover = helper.getView<ImageView>(R.id.download_item_book_cover)
        GlideApp.with(cover)
            .load(item.cover?.vert)
            .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(cover)
        val stateIcon = helper.getView<ImageView>(R.id.download_item_state)
        // State 2 gets the downloading icon and every other state gets the pending one; for state
        // 0 the icon is hidden anyway.
        if (item.downloadState == 2) {
            stateIcon.setImageResource(R.drawable.ic_edit_download_state_downloading)
        } else {
            stateIcon.setImageResource(R.drawable.ic_edit_download_state_pending)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(parent, R.layout.item_download_list)
    }

    /**
     * Subtracts the header count so an adapter position maps to its index in mData.
     */
    override fun getItem(position: Int): BookDownload {
        return mData[position - headerLayoutCount]
    }

    /**
     * Rows read this when bound, so after changing it they must be rebound to show the new mode.
     */
    var editMode = false

    fun clearSelection() {
        selectedIds.clear()
        selectedPositions.clear()
        selectionHolder.publish(0)
        // Every row is rebound so all checkboxes uncheck.
        notifyDataSetChanged()
    }

    /**
     * 选中项的holder
     *
     * @param T 选择的类型
     */
    inner class SubjectHolder<T : Any>(var value: T) {
        /**
         * The constructor's value is never emitted, so subscribers get nothing until the first
         * publish.
         */
        val subject = BehaviorSubject.create<T>()

        fun publish(value: T) {
            subject.onNext(value)
        }
    }

}
