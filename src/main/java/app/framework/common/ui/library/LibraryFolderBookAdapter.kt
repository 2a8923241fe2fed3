/*
 * Binds the library's grid rows of folders and books and holds the selection state used in manage
 * mode. convert does a full bind of name, checkbox, shadow, update marks, download mark, reading
 * progress, cover and badge, while convertPayloads redraws only the part named by an Int payload.
 * Selected ids live in selectedIds and per-folder counts in pendingIds. Changes to these are
 * published through SubjectHolder wrappers around RxJava BehaviorSubjects, so a new subscriber
 * gets the latest value at once. resetFilter and selectAll change the state, then rebind every row
 * with payload 4, and a data observer republishes the row count.
 */
package app.framework.common.ui.library

import com.bumptech.glide.load.engine.DiskCacheStrategy

import imageloader.GlideApp

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noveldawn.app.R
import app.model.ExtendBookShelf

class LibraryFolderBookAdapter :
    BaseQuickAdapter<ExtendBookShelf, BaseViewHolder>(
        R.layout.item_library_folder_grid,
        ArrayList()
    ) {
    /**
     * Controls item_shelf_shadow; a change reaches rows already bound only after a payload-4
     * refresh, as resetFilter and selectAll send.
     */
    var showShadow = false
    /**
     * Becomes the first element of the (keyword, 0) pair that resetFilter publishes.
     */
    var keyword = ""
    /** The open folder's name: the keyword its selection counts are kept under. */
    var folderName: String
        get() = keyword
        set(value) { keyword = value }
    /**
     * Checked book ids; because this is a set, an id added twice counts once in
     * folderCountSubject.
     */
    val selectedIds = ArraySet<Int>(0)
    val keywordSubject = SubjectHolder<Pair<String, Int>>()
    val folderCountSubject = SubjectHolder(0)
    /**
     * Maps a folder name to the number of selected books in that folder.
     */
    val pendingIds = mutableMapOf<String, Int>()
    /**
     * convert reads this when it sets iv_download, so a change shows only on the next full bind.
     */
    val downloadedIds = mutableSetOf<Int>()

    /** A renamed folder keeps its count of selected books under the new name. */
    fun replacePendingId(oldName: String, newName: String) {
        // When oldName has no entry, nothing is added; an existing entry under newName is
        // overwritten.
        pendingIds.remove(oldName)?.let { pendingIds[newName] = it }
    }

    /**
     * The sets are emptied and zero counts are published before the rows rebind, so the checkbox
     * refresh reads the cleared selection.
     */
    fun resetFilter() {
        selectedIds.clear()
        folderCountSubject.setValue(0)
        pendingIds.clear()
        keywordSubject.setValue(Pair(keyword, 0))
        // Payload 4 makes convertPayloads refresh only the shadow and the checkbox, leaving cover
        // and text untouched.
        notifyItemRangeChanged(0, itemCount, 4)
    }

    /**
     * Full bind: every view is set on each call because holders are recycled.
     */
    override fun convert(holder: BaseViewHolder, item: ExtendBookShelf) {
        val position = holder.adapterPosition
        println("position$position")
        holder.setGone(R.id.library_book_root, true)
        val bookShelf = item.bookShelf
        holder.setText(R.id.item_shelf_name, bookShelf.bookName)
            .setChecked(R.id.item_shelf_checkbox, selectedIds.contains(bookShelf.bookId))
            .setVisible(R.id.item_shelf_shadow, showShadow)
            .setGone(R.id.iv_updated_logo,bookShelf.bookUpdateState)
            .setGone(R.id.red_dot, bookShelf.bookUpdateState)
            .setGone(R.id.iv_download, bookShelf.bookId in downloadedIds)
            .setProgress(R.id.read_progress,item.indexPosition + 1, item.bookShelf.bookChapters)

        //书籍封面
        val imageView = holder.getView<ImageView>(R.id.item_shelf_cover)
        // Shows place_holder_cover while loading and default_cover on failure; the AUTOMATIC disk
        // cache strategy lets Glide decide what to store for each source.
        GlideApp.with(mContext).load(bookShelf.cover?.vert)
            .apply(
                RequestOptions().placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(imageView)

        // The badge appears only for a book with no update flag and non-empty text; for example,
        // bookUpdateState false with badgeText "New" shows it.
        val showBadge = !bookShelf.bookUpdateState && bookShelf.badgeText.isNotEmpty()
        holder.setGone(R.id.badge,showBadge)
        if (showBadge){
            holder.setText(R.id.badge,bookShelf.badgeText)
            // mutate gives this view its own drawable state, so the tint stays on this badge;
            // Color.parseColor throws IllegalArgumentException on a malformed badgeColor.
            DrawableCompat.wrap(holder.getView<TextView>(R.id.badge).background).mutate()
                .setTint(Color.parseColor(bookShelf.badgeColor))
        }
    }

    /**
     * Payloads that are not Int are ignored, and several payloads in one bind are applied in list
     * order.
     */
    override fun convertPayloads(
        holder: BaseViewHolder,
        item: ExtendBookShelf,
        payloads: MutableList<Any>
    ) {
        val shelfBook = item
        for (payload in payloads) {
            if (payload is Int) {
                when (payload) {
                    0 -> {
                        holder.setChecked(
                            R.id.item_shelf_checkbox,
                            selectedIds.contains(shelfBook.bookShelf.bookId)
                        )
                    }

                    // Payloads 1 and 2 act only on rows whose bookId is 0, which selectAll also
                    // treats as folders.
                    1 -> if (item.bookShelf.bookId == 0) {
                        holder.setGone(R.id.tv_folder_select_count, item.pageCount != 0)
                            .setText(R.id.tv_folder_select_count, item.pageCount.toString())
                    }

                    2 -> if (item.bookShelf.bookId == 0) {
                        val bookShelf = item.bookShelf
                        holder.setText(R.id.item_shelf_name_folder, bookShelf.folderName)
                    }

                    // Does the same checkbox refresh as payload 0 and also sets the shadow, for
                    // switching manage mode on or off.
                    4 -> {
                        holder.setVisible(R.id.item_shelf_shadow, showShadow)
                        holder.setChecked(
                            R.id.item_shelf_checkbox,
                            selectedIds.contains(shelfBook.bookShelf.bookId)
                        )
                    }

                    3 -> {
                        holder.setGone(R.id.iv_updated_logo, shelfBook.bookShelf.bookUpdateState)
                            .setGone(R.id.red_dot, shelfBook.bookShelf.bookUpdateState)
                    }
                }
            }
        }
    }

    override fun getItem(position: Int): ExtendBookShelf {
        // Adapter positions include header views, so the header count is subtracted before
        // indexing mData.
        return mData[position - headerLayoutCount] as ExtendBookShelf
    }

    /**
     * Because it is inner, each holder belongs to one adapter instance.
     */
    inner class SubjectHolder<T : Any> {
        constructor()

        constructor(value: T) {
            setValue(value)
        }

        /**
         * Stays null when the no-argument constructor is used and setValue has not been called
         * yet.
         */
        var value: T? = null
            private set
        /**
         * The BehaviorSubject replays the last value to each new subscriber, while value gives the
         * same value for synchronous reads.
         */
        val subject = io.reactivex.subjects.BehaviorSubject.create<T>()
        fun setValue(value: T) {
            this.value = value
            subject.onNext(value)
        }
    }
    // The names the library screen uses: the selected count as (keyword, count), the shadow shown
    // in manage mode, and the touch helper that drags this grid.
    val selectedCount get() = keywordSubject
    var editing: Boolean
        get() = showShadow
        set(value) {
            showShadow = value
        }
    var itemTouchHelper: ItemTouchHelper? = null

    /** The number of books in the open folder, sent again each time the rows change. */
    val bookCount = SubjectHolder(0)

    /**
     * bookCount is declared above this block, so it exists before the observer can fire; only full
     * changes and range removals republish the count, and inserts do not.
     */
    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = bookCount.setValue(data.size)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = bookCount.setValue(data.size)
        })
    }

    /**
     * Selects the books of every folder among the shelf's [rows] (the open one's among them), keeps
     * each folder's count for its row, and reports the counts, as a tap on each book would.
     */
    fun selectAll(rows: List<ExtendBookShelf>) {
        // Rows with bookId 0 are treated as folders and their inner books are selected; folders A
        // with 3 books and B with 2 publish (A,3) then (B,2), and folderCountSubject gets the
        // distinct id count, which is 5 when no id repeats.
        rows.filter { it.bookShelf.bookId == 0 }.forEach { folder ->
            selectedIds.addAll(folder.list.map { it.bookShelf.bookId })
            pendingIds[folder.bookShelf.folderName] = folder.list.size
            keywordSubject.setValue(Pair(folder.bookShelf.folderName, folder.list.size))
        }
        folderCountSubject.setValue(selectedIds.size)
        notifyItemRangeChanged(0, itemCount, 4)
    }

    /**
     * Clears the selection through resetFilter, so it publishes zeros and sends the same payload-4
     * refresh.
     */
    fun clearSelection() = resetFilter()
}
