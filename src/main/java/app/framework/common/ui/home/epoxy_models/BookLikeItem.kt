/*
 * Shows a liked-book card with cover, name, intro, optional score and up to three tag chips. Set
 * book and sensorData, then call bind(); it fills the lazily inflated layout, rebuilds the chips
 * from a pool of earlier ones, and routes card clicks to listener.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import app.framework.common.ui.home.ItemSensorData
import com.noveldawn.app.R
import databinding.StoreBookItemLikeBinding
import app.model.Book

class BookLikeItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * Inflated and attached as this frame's child on first access, so it is built once per
     * instance.
     */
    private val binding: StoreBookItemLikeBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_book_like, this, false)
        addView(view)
        StoreBookItemLikeBinding.bind(view)
    }

    var listener: ((Book, ItemSensorData) -> Unit)? = null
    var tagListener: ((tag: String, url: String) -> Unit)? = null
    var visibleChangeListener: ((isVisible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    var fullVisibleChangeListener: ((isFullyVisible: Boolean, sensorData: ItemSensorData) -> Unit)? =
        null

    // Tag views taken off the layout on rebind, reused before inflating new ones.
    private val recycledViews = ArrayDeque<View>()


    /**
     * Both must be set before bind(). The click lambda reads them at tap time, so it reports the
     * last bound book.
     */
    lateinit var book: Book
    lateinit var sensorData: ItemSensorData

    fun bind() {
        GlideApp.with(binding.coverImage).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade()).into(binding.coverImage)
        binding.nameView.text = book.name
        binding.descView.text = book.intro
        binding.bookScore.isVisible = book.doubleScore > 0

        // The text is set even when the score is hidden; for example, 7.46 shows as 7.5.
        binding.bookScore.text = String.format("%.1f", book.doubleScore)
        if (book.tags.isNotBlank()) {
            binding.rankingItemBookFl.isVisible = true
            val tags = book.tags.split(",")

            // Old chips go to the pool before removal. Chips not reused in this bind stay pooled
            // for the next one.
            recycledViews.addAll(binding.rankingItemBookFl.children)
            binding.rankingItemBookFl.removeAllViews()
            // For example, tags "a,,b,c,d" skips the blank entry, adds a, b and c, then drops d.
            tags.forEach { tag ->
                if (tag.isNotBlank()) {
                    // At most three tags are shown.
                    if (binding.rankingItemBookFl.childCount <= 2) {
                        val bookTab = recycledViews.removeLastOrNull() as TextView?
                            ?: LayoutInflater.from(context)
                                .inflate(R.layout.ranking_item_book_tab, binding.rankingItemBookFl, false) as TextView
                        bookTab.text = tag

                        bookTab.setOnClickListener(ClickListenerWrapper(this, tag, 0))
                        binding.rankingItemBookFl.addView(bookTab)
                    }
                }
            }
        } else {
            binding.rankingItemBookFl.isVisible = false
        }

        binding.root.setOnClickListener {
            listener?.invoke(book, sensorData)
        }
    }
}
