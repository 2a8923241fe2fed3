/*
 * Shows a small book row with cover, name, intro, category, score and tag. Set book, recommend and
 * sensorData before bind(). It fills the lazily inflated layout and routes frame clicks to
 * listener with the bound book, recommend and an empty string.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.framework.common.ui.home.ItemSensorData
import com.noveldawn.app.R
import databinding.StoreBookItemListSmallBinding
import app.model.Book
import app.model.StoreRecommend

class BookListSmallItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * First access inflates the small layout and attaches it to this frame.
     */
    private val binding: StoreBookItemListSmallBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_book_list_small, this, false)
        addView(view)
        StoreBookItemListSmallBinding.bind(view)
    }

    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null

    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    var visibleChangeListener: ((isVisible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    var fullVisibleChangeListener: ((isFullyVisible: Boolean, sensorData: ItemSensorData) -> Unit)? =
        null

    lateinit var sensorData: ItemSensorData


    fun bind() {
        // A null cover falls back to an empty path. The placeholder shows while loading, and the
        // default cover shows on failure.
        GlideApp.with(binding.bookCover).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade()).into(binding.bookCover)
        binding.bookName.text = book.name
        binding.bookDesc.text = book.intro
        binding.categoryName.text = book.subclassName
        binding.bookTag.text = book.bookTag
        // A score of 0 hides the view, though its text still reads 0.0.
        binding.bookScore.isVisible = book.doubleScore > 0
        binding.bookScore.text = String.format("%.1f", book.doubleScore)
        binding.bookTag.isVisible = book.bookTag.isNotEmpty()

        setOnClickListener {
            listener?.invoke(book, recommend, "", sensorData)
        }
    }
}
