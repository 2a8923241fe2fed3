/*
 * A FrameLayout that inflates a home book item layout into itself and fills it from the book
 * property when bindBook is called. Callers must set book and sensorData first, since both are
 * lateinit and are read during binding and on click. Taps on the whole row report the book and
 * sensorData through listener, while taps on a tag chip report that tag's text through
 * mFlItemClick. Tag chip views are pooled and reused across repeated binds.
 */
package app.framework.common.ui.home.more

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.framework.common.ui.home.ItemSensorData
import com.noveldawn.app.R
import app.ui.binding.HomeBookItemBinding
import imageloader.GlideApp
import app.model.Book

class BookMoreListItem(context: Context) : FrameLayout(context, null, 0) {

    var listener: ((Book, ItemSensorData) -> Unit)? = null
    var mFlItemClick: ((String) -> Unit)? = null
    lateinit var sensorData: ItemSensorData
    lateinit var book: Book
    /**
     * Holds tag views detached from the category container on the previous bind, so they can be
     * taken before inflating new ones.
     */
    private val viewPool = ArrayDeque<View>()


    var visibleChangeListener: ((Boolean, Book, ItemSensorData) -> Unit)? = null

    /**
     * Inflated on first access with attachToRoot false, then added to this layout by hand so bind
     * receives the inflated item root.
     */
    private val binding by lazy {
        HomeBookItemBinding.bind(
            LayoutInflater.from(
                context
            ).inflate(R.layout.item_home_more_book, this, false)
                .also {
                    addView(it)
                })
    }


    fun bindBook() {
        GlideApp.with(binding.homeItemBookCover).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.homeItemBookCover)
        binding.homeItemBookName.text = book.name
        binding.homeItemBookDesc.text = book.intro.trim()
        // One decimal place, e.g. 7.46 becomes "7.5"; the separator follows the default locale.
        binding.homeItemBookScore.text = String.format("%.1f", book.doubleScore)
        binding.homeItemBookScore.isGone = book.doubleScore <= 0.0f
        binding.bookAddText.text = book.bookTag
        binding.bookAddText.isGone = book.bookTag.isEmpty()
        binding.searchItemBookState.text =
            if (book.status == 2) context.resources.getString(R.string.ranking_compelete) else ""
        binding.searchItemBookState.setBackgroundResource(if (book.status == 2) R.drawable.bg_btn_solid_4d000_6 else android.R.color.transparent)

        if (!book.tags.isBlank()) {
            binding.homeItemBookCategory.isVisible = true
            val tags = book.tags.split(",")
            val category = binding.homeItemBookCategory
            // Move the current tag views into the pool so they can be reused
            viewPool.addAll(category.children)
            category.removeAllViews()
            tags.forEachIndexed { _, s ->
                if (s.isNotBlank() && category.childCount <= 3) {
                    val view = viewPool.removeFirstOrNull() as TextView?
                        ?: LayoutInflater.from(context)
                            .inflate(R.layout.item_book_tab_light, category, false) as TextView
                    view.text = s
                    view.setOnClickListener {
                        mFlItemClick?.invoke(s)
                    }
                    category.addView(view)
                }
            }
        } else {
            binding.homeItemBookCategory.isVisible = false
        }
        // The lambda reads the book property at click time, so a later bind changes what is
        // reported.
        binding.root.setOnClickListener {
            listener?.invoke(book, sensorData)
        }
    }

    companion object {
        /** Read as a static int by the Java click dispatcher (ClickHandler). */
        const val DEFAULT_STYLE = 0
    }
}
