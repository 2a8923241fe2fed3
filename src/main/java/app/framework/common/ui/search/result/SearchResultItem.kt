/*
 * Shows one book in the search results: its cover, name, intro, score, completion label and up to
 * five tag chips. The row inflates its layout into itself the first time binding is used, and
 * bindBook must run after book is set. A click on the row goes to listener with displayPosition,
 * and a click on a tag goes to flItemClick with the book id and tag text. Tag views are recycled
 * through viewPool between binds, and dispatchEvent reports visibility changes to
 * visibleChangeListener.
 */
package app.framework.common.ui.search.result

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.framework.common.widgets.LineLimitFlowLayout
import com.bumptech.glide.request.RequestOptions
import com.noveldawn.app.R
import app.model.Book
import app.ui.binding.SearchBookItemBinding

class SearchResultItem
constructor(context: Context) :
    FrameLayout(context, null, 0) {

    // Must be assigned before bindBook or dispatchEvent 5 or 6, or the lateinit access throws.
    lateinit var book: Book
    var displayPosition = 0
    var listener: ((book: Book, position: Int) -> Unit)? = null
    @JvmField
    var flItemClick: ((bookId: String, tag: String) -> Unit)? = null

    /** 读取根视图与自身标识，结果不使用。 */
    fun dumpState() {
        binding.root.toString()
        System.identityHashCode(this)
    }

    /** 标签视图复用池 */
    private val viewPool: ArrayDeque<View> = ArrayDeque()

    // The first access inflates item_search_list and adds it as this view's child, so dumpState or
    // dispatchEvent can also trigger it.
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_list, this, false)
        addView(view)
        SearchBookItemBinding.bind(view)
    }

    fun bindBook() {
        binding.searchItemBookName.text = book.name
        binding.searchItemBookDesc.text = book.intro
        // Formatted with the default locale, so 7.46 shows as 7.5, and a score of 0 or below is
        // hidden.
        binding.bookScore.text = String.format("%.1f", book.score)
        binding.bookScore.isGone = book.score <= 0f
        // Only status 2 sets the label and background. Every other status clears both, so a recycled
        // row keeps neither.
        binding.searchItemBookState.text =
            if (book.status == 2) context.resources.getString(R.string.ranking_compelete) else ""
        binding.searchItemBookState.setBackgroundResource(
            if (book.status == 2) R.drawable.bg_btn_solid_4d000_6 else android.R.color.transparent
        )
        GlideApp.with(binding.searchItemBookCover)
            .load(book.cover?.vert)
            .apply(
                RequestOptions().placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.searchItemBookCover)
        // listener is read at click time, so setting it after bindBook still takes effect.
        setOnClickListener { listener?.invoke(book, displayPosition) }

        val flTag = binding.searchItemBookFl
        mergeTags(flTag, book.tags)
    }

    private fun mergeTags(flTag: LineLimitFlowLayout, tags: String) {
        if (tags.isNotBlank()) {
            flTag.isVisible = true
            val tagList = tags.split(",")

            // The current tag views enter the pool before removeAllViews, so this bind can reuse
            // them, and any left unused stay pooled.
            viewPool += flTag.children

            flTag.removeAllViews()
            for (text in tagList) {
                // The count check allows up to five tags, and for "a,,b" the empty entry is
                // skipped.
                if (text.isNotBlank() && flTag.childCount <= 4) {
                    val tvTag: TextView = viewPool.removeFirstOrNull()?.let {
                        it as TextView
                    } ?: LayoutInflater.from(context).inflate(
                        R.layout.item_book_tab_light, flTag, false
                    ) as TextView
                    tvTag.text = text
                    // Set again on each bind so that a reused view reports this book's id and tag.
                    tvTag.setOnClickListener {
                        flItemClick?.invoke(book.id.toString(), text)
                    }
                    flTag.addView(tvTag)
                }
            }
        } else {
            // The old tag views stay inside the hidden layout until a later bind that has tags.
            flTag.isGone = true
        }
    }

    var visibleChangeListener: ((visibilityVisible: Boolean, book: Book) -> Unit)? = null

    /** 事件 5、6 分别通知可见与不可见。 */
    fun dispatchEvent(event: Int) {
        // Events 1 to 6 touch binding and may inflate the layout, 5 and 6 also need book to be
        // set, and any other value does nothing.
        when (event) {
            0 -> rootView?.toString()
            1 -> binding.root.toString()
            2 -> binding.root.toString()
            3 -> binding.root.toString()
            4 -> binding.root.toString()
            5 -> {
                visibleChangeListener?.invoke(true, book)
                binding.root.toString()
            }
            6 -> {
                visibleChangeListener?.invoke(false, book)
                binding.root.toString()
            }
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        const val DEFAULT_CODE = 0
    }

    /** The book click and the shown position, as ActivityCenterClickListener (id 17) names them. */
    val onItemClick get() = listener
    val position get() = displayPosition
}
