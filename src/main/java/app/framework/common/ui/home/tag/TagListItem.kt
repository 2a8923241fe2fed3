/*
 * Lazily inflates a search-result row and binds one book to it: title, intro, score, completed
 * badge, cover and up to five tag chips. The host sets book and then calls bindBook. Row clicks,
 * tag chip clicks and the visibility changes reported by onStateChanged go out through the three
 * callback fields. Tag chip TextViews are kept in viewPool across rebinds and reused rather than
 * inflated again.
 */
package app.framework.common.ui.home.tag

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.bumptech.glide.request.RequestOptions
import com.noveldawn.app.R
import databinding.SearchBookItemBinding
import java.util.Objects

import app.model.Book

class TagListItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * The first access inflates the row layout and adds it as this frame's only child, so no row
     * view exists until refresh, onStateChanged or bindBook touches binding.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_tag_list, this, false)
        addView(view)
        SearchBookItemBinding.bind(view)
    }

    var listener: ((Book) -> Unit)? = null
    var visibleChangeListener: ((Boolean, Book) -> Unit)? = null
    var flItemClick: ((key: String, type: String) -> Unit)? = null

    private val viewPool = ArrayDeque<View>()

    /**
     * Must be set before bindBook, before a row click and before onStateChanged gets 5 or 6, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var book: Book

    fun refresh() {
        Objects.toString(binding.root)
        System.identityHashCode(this)
    }

    /**
     * Only states 5 and 6 reach visibleChangeListener, with true and false respectively. States 1
     * to 4 only read binding.root, which forces the layout to inflate. Any other number does
     * nothing.
     */
    fun onStateChanged(state: Int) {
        when (state) {
            0 -> Objects.toString(rootView)
            1 -> Objects.toString(binding.root)
            2 -> Objects.toString(binding.root)
            3 -> Objects.toString(binding.root)
            4 -> Objects.toString(binding.root)
            5 -> {
                visibleChangeListener?.invoke(true, book)
                Objects.toString(binding.root)
            }
            6 -> {
                visibleChangeListener?.invoke(false, book)
                Objects.toString(binding.root)
            }
        }
    }

    fun bindBook() {
        binding.name.text = book.name
        binding.intro.text = book.intro
        // The score is shown only when positive; for example 8.0 is formatted with one decimal as
        // "8.0".
        binding.bookScore.visibility = if (book.score > 0) View.VISIBLE else View.GONE
        binding.bookScore.text = String.format("%.1f", book.score)
        // Status 2 gets the completed text and the solid background below; any other status gets
        // empty text on a transparent background.
        binding.state.text = if (book.status == 2) {
            context.resources.getString(R.string.ranking_compelete)
        } else {
            ""
        }

        val backgroundId = if (book.status == 2) {
            R.drawable.bg_btn_solid_4d000_6
        } else {
            android.R.color.transparent
        }
        binding.state.setBackgroundResource(backgroundId)

        GlideApp.with(binding.coverImage)
                .load(book.cover?.vert)
                .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.coverImage)

        // The lambda reads book when the click happens, so after a rebind it passes the newly
        // bound book.
        setOnClickListener {
            listener?.invoke(book)
        }

        val flowLayout = binding.searchItemBookFl
        if (book.tags.isNotBlank()) {
            flowLayout.visibility = View.VISIBLE
            // Wrapping the split result in a one-element list and taking index 0 gives back the
            // split list itself, e.g. "a,,b" becomes "a", "", "b".
            val tags = listOf(book.tags.split(","))[0]
            // keep the current tag views for reuse
            viewPool.addAll(flowLayout.children)
            // Every old chip is now in viewPool, so the loop below can take chips from it before
            // inflating new ones.
            flowLayout.removeAllViews()
            tags.forEachIndexed { _, tab ->
                if (tab.isNotBlank() && flowLayout.childCount <= 4) {
                    val tabView = viewPool.removeFirstOrNull() as TextView? ?: run {
                        LayoutInflater.from(context).inflate(R.layout.item_book_tab_light, flowLayout, false)
                    } as TextView
                    tabView.text = tab
                    // The chip reports the literal "tag" as the key and its own tag text as the
                    // type.
                    tabView.setOnClickListener { flItemClick?.invoke("tag", tab) }
                    flowLayout.addView(tabView)
                }
            }
        } else {
            flowLayout.visibility = View.GONE
        }
    }

    companion object {
        /** Read by the click listener before it runs; it holds nothing. */
        const val STATE_IDLE = 0
    }
}
