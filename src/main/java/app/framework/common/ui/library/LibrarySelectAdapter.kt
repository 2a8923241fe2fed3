/*
 * A grid adapter that draws each library cell in one of three forms, chosen by bookId: -1 is a
 * recommended entry, 0 is a folder, and any other value is a book. A full bind in convert reads
 * the shared state in selectedIds, downloadingIds and editing. The selection methods at the end
 * change selectedIds and publish the new count through selectionCount. They then request a partial
 * rebind with payload 4, which convertPayloads handles without reloading covers. Callers must
 * change editing or the item fields before they notify, because the bind methods only read the
 * current state.
 */
package app.framework.common.ui.library

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import com.bumptech.glide.request.RequestOptions

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.model.ExtendBookShelf
import collection.SelectedIdSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import androidx.core.graphics.drawable.DrawableCompat

class LibrarySelectAdapter :
    BaseQuickAdapter<ExtendBookShelf, BaseViewHolder>(R.layout.item_library_grid, ArrayList()) {
    /**
     * The bookIds of the selected books. Both bind paths read it to set the checkbox, and the
     * three selection methods below change it.
     */
    val selectedIds = SelectedIdSet<Int>(0)
    /**
     * Holds the latest selected count. Each selection method emits into it after it changes
     * selectedIds.
     */
    val selectionCount = ObservableValue(0)

    /**
     * Book ids whose download icon is shown. Only the full bind in convert reads this set, and no
     * payload case does, so a change here shows up only after a rebind without a payload.
     */
    val downloadingIds: LinkedHashSet<Int> = LinkedHashSet()

    /**
     * Read by convert and by payload 4. After flipping it, notify with payload 4 or do a full
     * rebind, or the cells already on screen keep the old shadow state.
     */
    var editing: Boolean = false

    /**
     * Keeps the last value in value and pushes each emit to subject, so readers can either poll or
     * subscribe.
     */
    inner class ObservableValue<T : Any>(initial: T) {
        /**
         * The subject is created with no default. A subscriber that arrives before the first emit
         * gets nothing, even though value already holds the initial value.
         */
        val subject = io.reactivex.subjects.BehaviorSubject.create<T>()

        var value: T = initial

        /**
         * value is set before onNext, so a subscriber that reads value inside its callback sees
         * the new value.
         */
        fun emit(newValue: T) {
            value = newValue
            subject.onNext(newValue)
        }

        /** The same as emit. */
        operator fun invoke(newValue: T) = emit(newValue)
    }

    /**
     * Indexes mData directly with a non-null return, so an out-of-range position throws instead of
     * yielding null.
     */
    override fun getItem(position: Int): ExtendBookShelf {
        return mData[position] as ExtendBookShelf
    }

    /**
     * Full bind. In BaseViewHolder, setGone(id, true) makes a view VISIBLE and false makes it
     * GONE, while setVisible switches between VISIBLE and INVISIBLE. Every branch sets both root
     * containers because recycled holders can move between the three kinds.
     */
    override fun convert(helper: BaseViewHolder, item: ExtendBookShelf) {
        when {
            // Recommended entry: it reuses the book layout, hides the progress, download and
            // update marks, and sends taps on the action icon to the adapter's child-click
            // listener.
            item.bookShelf.bookId == -1 -> {
                // Recommended book entry
                helper.setGone(R.id.library_book_root, true)
                helper.setGone(R.id.library_folder_root, false)

                val rec = item.bookShelf
                helper.setText(R.id.item_shelf_name, rec.bookName)
                    .setGone(R.id.item_shelf_shadow, false)
                    .setGone(R.id.iv_updated_logo, false)
                    .setGone(R.id.red_dot, false)
                    .setGone(R.id.read_progress, false)
                    .setGone(R.id.iv_download, false)
                    .setGone(R.id.iv_recommend_action, true)
                    .setGone(R.id.recommend_badge, true)
                    .setText(R.id.recommend_badge, rec.badgeText)
                    .setGone(R.id.badge, false)
                    .addOnClickListener(R.id.iv_recommend_action)

                val coverIv = helper.getView<ImageView>(R.id.item_shelf_cover)
                GlideApp.with(mContext)
                    .load(rec.cover?.vert)
                    .apply(
                        RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(coverIv)

                val badgeView = helper.getView<TextView>(R.id.recommend_badge)
                // Sets the same fixed tint on every bind, so a recycled badge never keeps a tint
                // from another row.
                badgeView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFE6C083"))
            }

            // Folder: only the folder root is shown.
            item.bookShelf.bookId == 0 -> {
                // Folder item
                helper.setGone(R.id.library_book_root, false)
                helper.setGone(R.id.library_folder_root, true)

                // INVISIBLE rather than GONE, so the folder layout keeps its size when the edit
                // shadow is off.
                helper.setVisible(R.id.item_shelf_shadow_folder, editing)
                helper.setText(R.id.item_shelf_name_folder, item.bookShelf.folderName)
                // All four covers are hidden first because a recycled holder may still show covers
                // from a larger folder. For a folder with two books, the loop re-shows covers 1
                // and 2, and covers 3 and 4 stay hidden.
                helper.setVisible(R.id.item_shelf_folder_cover1, false)
                helper.setVisible(R.id.item_shelf_folder_cover2, false)
                helper.setVisible(R.id.item_shelf_folder_cover3, false)
                helper.setVisible(R.id.item_shelf_folder_cover4, false)

                // Here pageCount acts as the folder's selected count: 0 hides the counter, and 3
                // shows "3". clearSelection sets it back to 0.
                helper.setGone(R.id.tv_folder_select_count, !(item.pageCount == 0))
                helper.setText(R.id.tv_folder_select_count, item.pageCount.toString())

                // A true bookUpdateState shows the folder's update logo.
                helper.setGone(R.id.iv_updated_logo_folder, item.bookShelf.bookUpdateState)

                // Only the first four books get a cover, and books past index 3 are ignored. Each
                // of them without a cover shows the default cover.
                item.list.forEachIndexed { index, elem ->
                    val data = elem as ExtendBookShelf
                    when (index) {
                        0 -> {
                            helper.setVisible(R.id.item_shelf_folder_cover1, true)
                            GlideApp.with(mContext)
                                .load(data.bookShelf.cover?.vert)
                                .apply(
                                    RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover)
                                )
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(helper.getView<ImageView>(R.id.item_shelf_folder_cover1))
                        }

                        1 -> {
                            helper.setVisible(R.id.item_shelf_folder_cover2, true)
                            GlideApp.with(mContext)
                                .load(data.bookShelf.cover?.vert)
                                .apply(
                                    RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover)
                                )
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(helper.getView<ImageView>(R.id.item_shelf_folder_cover2))
                        }

                        2 -> {
                            helper.setVisible(R.id.item_shelf_folder_cover3, true)
                            GlideApp.with(mContext)
                                .load(data.bookShelf.cover?.vert)
                                .apply(
                                    RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover)
                                )
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(helper.getView<ImageView>(R.id.item_shelf_folder_cover3))
                        }

                        3 -> {
                            helper.setVisible(R.id.item_shelf_folder_cover4, true)
                            GlideApp.with(mContext)
                                .load(data.bookShelf.cover?.vert)
                                .apply(
                                    RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover)
                                )
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(helper.getView<ImageView>(R.id.item_shelf_folder_cover4))
                        }
                    }
                }
            }

            else -> {
                // Book item
                helper.setGone(R.id.library_book_root, true)
                helper.setGone(R.id.library_folder_root, false)

                val book = item.bookShelf
                // Progress is indexPosition + 1 out of bookChapters when chapterTitle is
                // non-empty, and 0 otherwise. For example, indexPosition 4 with a title and 20
                // chapters gives 5/20, and the same book with no title gives 0/20.
                helper
                    .setText(R.id.item_shelf_name, book.bookName)
                    .setChecked(R.id.item_shelf_checkbox, selectedIds.contains(book.bookId))
                    .setVisible(R.id.item_shelf_shadow, editing)
                    .setGone(R.id.recommend_badge, false)
                    .setGone(R.id.iv_recommend_action, false)
                    .setGone(R.id.iv_updated_logo, book.bookUpdateState)
                    .setGone(R.id.red_dot, book.bookUpdateState)
                    .setGone(R.id.iv_download, downloadingIds.contains(book.bookId))
                    .setProgress(
                        R.id.read_progress,
                        if (item.chapterTitle.isNullOrEmpty().not()) item.indexPosition + 1 else 0,
                        book.bookChapters
                    )

                GlideApp.with(mContext)
                    .load(book.cover?.vert)
                    .apply(
                        RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(R.drawable.default_cover)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(helper.getView<ImageView>(R.id.item_shelf_cover))

                // The badge shows only when there is no update flag and badgeText is non-empty, so
                // the update logo and red dot win over the badge.
                val showBadge = !book.bookUpdateState && book.badgeText.isNotEmpty()
                helper.setGone(R.id.badge, showBadge)
                if (showBadge) {
                    helper.setText(R.id.badge, book.badgeText)
                    // The drawable is wrapped and mutated so the tint stays on this badge and does
                    // not spread to other views that share the drawable's state. Color.parseColor
                    // throws IllegalArgumentException on a badgeColor it cannot parse.
                    DrawableCompat
                        .wrap(helper.getView<TextView>(R.id.badge).background)
                        .mutate()
                        .setTint(Color.parseColor(book.badgeColor))
                }
            }
        }
    }

    /**
     * Partial rebind. Each integer payload refreshes one part of the cell without reloading
     * covers. Several payloads can arrive in one list and are applied in order, and unknown values
     * do nothing.
     */
    override fun convertPayloads(
        helper: BaseViewHolder,
        item: ExtendBookShelf,
        payloads: List<Any>
    ) {
        payloads.forEach { payload ->
            when (payload) {
                // Selection state
                0 -> {
                    helper.setChecked(
                        R.id.item_shelf_checkbox,
                        selectedIds.contains(item.bookShelf.bookId)
                    )
                }

                // Selected count inside a folder
                1 -> {
                    // Only folders have the selected-count view refreshed here.
                    if (item.bookShelf.bookId == 0) {
                        helper.setGone(R.id.tv_folder_select_count, item.pageCount != 0)
                        helper.setText(R.id.tv_folder_select_count, item.pageCount.toString())
                    }
                }

                // Folder name
                2 -> {
                    if (item.bookShelf.bookId == 0) {
                        helper.setText(R.id.item_shelf_name_folder, item.bookShelf.folderName)
                    }
                }

                // Edit mode
                4 -> {
                    // Both shadows are set whatever the row kind, since both exist in the one
                    // layout. The checkbox and folder counter are refreshed too, because leaving
                    // edit mode usually comes with a selection reset.
                    helper.setVisible(R.id.item_shelf_shadow, editing)
                    helper.setVisible(R.id.item_shelf_shadow_folder, editing)
                    helper.setChecked(
                        R.id.item_shelf_checkbox,
                        selectedIds.contains(item.bookShelf.bookId)
                    )
                    if (item.bookShelf.bookId == 0) {
                        helper.setGone(R.id.tv_folder_select_count, item.pageCount != 0)
                        helper.setText(R.id.tv_folder_select_count, item.pageCount.toString())
                    }
                }

                // Update state
                3 -> {
                    // Folders refresh only their own update logo. Books also recompute the badge,
                    // because the badge depends on the update flag.
                    if (item.bookShelf.bookId == 0) {
                        helper.setGone(
                            R.id.iv_updated_logo_folder,
                            item.bookShelf.bookUpdateState
                        )
                    } else {
                        helper.setGone(R.id.iv_updated_logo, item.bookShelf.bookUpdateState)
                        helper.setGone(R.id.red_dot, item.bookShelf.bookUpdateState)

                        val isShowBadge =
                            !item.bookShelf.bookUpdateState && item.bookShelf.badgeText.isNotEmpty()
                        helper.setGone(R.id.badge, isShowBadge)
                        if (isShowBadge) {
                            helper.setText(R.id.badge, item.bookShelf.badgeText)
                            DrawableCompat
                                .wrap(helper.getView<TextView>(R.id.badge).background)
                                .mutate()
                                .setTint(Color.parseColor(item.bookShelf.badgeColor))
                        }
                    }
                }

                // Book chapters
                5 -> {
                    // bookId > 0 leaves out folders (0) and recommended entries (-1), which have
                    // no reading progress.
                    if (item.bookShelf.bookId > 0) {
                        helper.setProgress(
                            R.id.read_progress,
                            if (item.chapterTitle.isNullOrEmpty().not()) item.indexPosition + 1 else 0,
                            item.bookShelf.bookChapters
                        )
                        helper.setGone(R.id.iv_updated_logo, item.bookShelf.bookUpdateState)
                        helper.setGone(R.id.red_dot, item.bookShelf.bookUpdateState)
                        val isBadge =
                            !item.bookShelf.bookUpdateState && item.bookShelf.badgeText.isNotEmpty()
                        helper.setGone(R.id.badge, isBadge)
                        if (isBadge) {
                            helper.setText(R.id.badge, item.bookShelf.badgeText)
                            DrawableCompat
                                .wrap(helper.getView<TextView>(R.id.badge).background)
                                .mutate()
                                .setTint(Color.parseColor(item.bookShelf.badgeColor))
                        }
                    }
                }
            }
        }
    }

    /** What the library screen reads the selected count from. */
    val selectedCount get() = selectionCount

    /** Selects the book at data index [position], or unselects it, and reports the count. */
    fun toggleSelected(position: Int) {
        // position is a data index, not an adapter position.
        val bookId = data[position].bookShelf.bookId
        // remove returns false when the id was absent, and the id is then added. For example,
        // toggling id 7 when it is not selected adds it and raises the count from 2 to 3.
        if (!selectedIds.remove(bookId)) selectedIds.add(bookId)
        selectionCount.emit(selectedIds.size)
        // Adds the header count to turn the data index into the adapter position that RecyclerView
        // expects.
        notifyItemChanged(position + headerLayoutCount, 4)
    }

    /** Selects every book row (folders and recommended entries aside) and reports the count. */
    fun selectAll() {
        // The bookId > 0 filter leaves out folders and recommended entries. Ids that were already
        // selected stay selected.
        selectedIds.addAll(data.filter { it.bookShelf.bookId > 0 }.map { it.bookShelf.bookId })
        selectionCount.emit(selectedIds.size)
        // The range covers every adapter position, headers included, and payload 4 refreshes the
        // checkboxes and shadows without reloading covers.
        notifyItemRangeChanged(0, itemCount, 4)
    }

    /**
     * Clears the selection, emits 0, and resets each item's pageCount so folder counters hide on
     * the payload-4 rebind that follows.
     */
    fun clearSelection() {
        selectedIds.clear()
        selectionCount.emit(0)
        data.forEach { it.pageCount = 0 }
        notifyItemRangeChanged(0, itemCount, 4)
    }
    /** The touch helper that drags this grid in manage mode (the library screen sets it). */
    var itemTouchHelper: androidx.recyclerview.widget.ItemTouchHelper? = null
}
