/*
 * A list adapter for reading-history rows with a multi-select mode. Each row shows the name, read
 * time, progress and cover, and its checkbox reflects selectedBookIds and is visible only while
 * isEditMode is true. Selection state lives in two sets plus an observable count, which click
 * handlers update. clearSelection resets all three and redraws every row.
 */
package app.framework.common.ui.history

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.request.RequestOptions

import android.view.ViewGroup
import android.widget.ImageView
import collection.SelectedIdSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import imageloader.GlideApp
import app.model.BookListItem2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistorySelectAdapter :
    BaseQuickAdapter<BookListItem2, BaseViewHolder>(mutableListOf()) {
    val selectedBookIds = SelectedIdSet<Int>(0)
    val selectedPositions = SelectedIdSet<Int>(0)
    var isEditMode = false
    /**
     * Its subject is a BehaviorSubject, so a new subscriber at once receives the latest count it
     * emitted.
     */
    val selectedCount = ObservableValue(0)


    public override fun convert(helper: BaseViewHolder, item: BookListItem2) {
        // readTime is multiplied by 1000 because Date takes milliseconds: a readTime of 60 becomes
        // Date(60000).
        helper
            .setText(R.id.history_item_book_name, item.bookName)
            .setText(
                R.id.history_item_book_time,
                SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault())
                    .format(Date(item.readTime * 1000L))
            )
            .setText(
                R.id.history_item_book_chapter,
                mContext.getString(R.string.history_read_progress).format(item.readProgress)
            )
            .setChecked(R.id.history_item_book_checkbox, selectedBookIds.contains(item.bookId))
            .setVisible(R.id.history_item_book_checkbox, isEditMode)
        val bookCover = helper.getView<ImageView>(R.id.history_item_book_cover)

        // The placeholder shows while the cover loads, default_cover replaces it if loading fails,
        // and the loaded image cross-fades in.
        GlideApp.with(mContext)
            .load(item.bookCover)
            .apply(RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(bookCover)
    }

    public override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Binding goes through getItem, so the header offset applies here too.
        convert(holder, getItem(position))
    }


    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = createBaseViewHolder(parent, R.layout.item_history_list)
        return holder
    }

    inner class ObservableValue<T : Any>(@JvmField var value: T) {
        val subject = io.reactivex.subjects.BehaviorSubject.create<T>()
        fun setValue(value: T) {
            subject.onNext(value)
        }
    }

    /**
     * Clearing also publishes 0, so observers of the count see the reset.
     */
    fun clearSelection() {
        selectedBookIds.clear()
        selectedPositions.clear()
        selectedCount.setValue(0)
        this.notifyDataSetChanged()
    }

    /**
     * Adapter positions count header rows first: with one header, position 3 maps to mData[2].
     */
    override fun getItem(position: Int): BookListItem2 = mData[position - headerLayoutCount]
}
