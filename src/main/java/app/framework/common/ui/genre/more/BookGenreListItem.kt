/*
 * Shows one SearchBook as a row in a genre list: the cover loads through Glide, then the name,
 * trimmed intro, score, a completion label and up to five tags in a flow layout are filled in. The
 * caller sets book and the listeners, then calls bind. Tapping the row passes the book to
 * listener. Tapping a tag calls flItemClick with "tag_alias" and the tag text. dispatchVisibility
 * forwards visibility states 5 and 6 to visibleChangeListener.
 */
package app.framework.common.ui.genre.more

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.noveldawn.app.R
import databinding.ItemGenreBookBinding
import imageloader.GlideApp
import app.model.SearchBook
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal class BookGenreListItem @JvmOverloads constructor(
    context: Context,
) :
    FrameLayout(context, null, 0) {
    // Tag views taken off the flow layout, reused on the next bind
    private val recycledViews = ArrayDeque<View>()

    /**
     * Must be set before bind or dispatchVisibility with 5 or 6, or reading it throws.
     */
    lateinit var book: SearchBook

    var listener: ((SearchBook) -> Unit)? = null
    var flItemClick: ((String, String) -> Unit)? = null
    var visibleChangeListener: ((Boolean, SearchBook) -> Unit)? = null
    /**
     * The first access inflates the layout without attaching it, then adds it to this FrameLayout
     * once, so the row holds a single copy.
     */
    private val binding: ItemGenreBookBinding by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_genre_book, this, false)
        addView(view)
        ItemGenreBookBinding.bind(view)
    }

    fun bind() {
        GlideApp.with(binding.coverImage)
            .load(book.cover?.vert ?: "")
            .placeholder(R.drawable.default_cover)
            .error(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.coverImage)
        binding.name.text = book.name
        binding.description.text = book.intro.trim()
        // A score of 0 or less hides the view; for example, 3.46 is shown as "3.5".
        binding.bookScore.visibility = if (book.bookScore > 0) View.VISIBLE else View.GONE
        binding.bookScore.text = String.format("%.1f", book.bookScore)
        // Only status 2 sets the label and background; any other value clears both so a reused row
        // drops earlier state.
        binding.state.text =
            if (book.status == 2) context.resources.getString(R.string.ranking_compelete) else ""
        binding.state.setBackgroundResource(if (book.status == 2) R.drawable.bg_btn_solid_4d000_6 else android.R.color.transparent)
        val tagsFlowLayout = binding.searchItemBookFl
        if (book.label.isNotBlank()) {
            tagsFlowLayout.visibility = View.VISIBLE
            // This is simply the comma split, so "a,,b" gives "a", "" and "b", and the blank entry
            // is skipped below.
            val tags = listOf(book.label.split(","))[0]
            // Old tag views are queued before they are removed, so a rebind reuses them before
            // inflating new ones.
            recycledViews.addAll(tagsFlowLayout.children)
            tagsFlowLayout.removeAllViews()
            tags.forEachIndexed { _, item ->
                if (item.isNotBlank() && tagsFlowLayout.childCount <= 4) {
                    val textView: TextView =
                        recycledViews.removeFirstOrNull() as TextView?
                            ?: LayoutInflater.from(context)
                                .inflate(R.layout.item_book_tab_light, tagsFlowLayout, false) as TextView

                    textView.text = item
                    textView.setOnClickListener {
                        flItemClick?.invoke("tag_alias", item)
                    }
                    tagsFlowLayout.addView(textView)
                }
            }
        } else {
            tagsFlowLayout.visibility = View.GONE
        }
        // The lambda reads book when tapped, so it reports whichever book was bound last.
        setOnClickListener {
            listener?.invoke(book)
        }
    }

    fun dump() {
        // Reading binding here inflates the layout if bind has not run yet.
        Log.d("dump", "${binding.root} ${System.identityHashCode(this)} ")
    }

    // States 5 and 6 report the item becoming partly visible or partly hidden
    fun dispatchVisibility(visibility: Int) {
        // State 0 logs rootView and states 1 to 4 only log; values above 6 do nothing.
        if (visibility == 0) {
            Log.d("dump", "${rootView} ")
        } else if (visibility == 1 || visibility == 2 || visibility == 3 || visibility == 4) {
            Log.d("dump", "${binding.root} ")
        } else if (visibility == 5) {
            visibleChangeListener?.invoke(true, book)
            Log.d("dump", "${binding.root} ")
        } else if (visibility == 6) {
            visibleChangeListener?.invoke(false, book)
            Log.d("dump", "${binding.root} ")
        }
    }

    companion object {
        /** Read by the click listener before it runs; it holds nothing. */
        const val DEFAULT_STATE = 0
    }
}
