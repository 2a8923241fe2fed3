/*
 * Shows a book row with cover, name, intro, category, score and tag. Set book, recommend and
 * sensorData before bind(). It fills the lazily inflated layout and makes the whole frame
 * clickable, passing the bound book and recommend with an empty string to listener.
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
import databinding.StoreBookItemListBinding
import app.model.Book
import app.model.StoreRecommend

class BookListItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * First access inflates the layout and attaches it as this frame's child.
     */
    private val binding: StoreBookItemListBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_book_list, this, false)
        addView(view)
        StoreBookItemListBinding.bind(view)
    }

    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null

    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    var visibleChangeListener: ((isVisible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    var fullVisibleChangeListener: ((isFullyVisible: Boolean, sensorData: ItemSensorData) -> Unit)? =
        null

    lateinit var sensorData: ItemSensorData


    fun bind() {
        GlideApp.with(binding.cover).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade()).into(binding.cover)
        binding.name.text = book.name
        binding.description.text = book.intro
        binding.category.text = book.subclassName
        binding.bookTag.text = book.bookTag
        // The score shows only when it is above zero, but its text is formatted to one decimal
        // anyway; for example, 4.26 becomes 4.3.
        binding.bookScore.isVisible = book.doubleScore > 0
        binding.bookScore.text = String.format("%.1f", book.doubleScore)
        binding.bookTag.isVisible = book.bookTag.isNotEmpty()

        // The listener sits on this frame rather than the inflated root, and each bind replaces
        // it.
        setOnClickListener {
            listener?.invoke(book, recommend, "", sensorData)
        }
    }

    companion object {
        /** Read as a static int by the Java click dispatcher (ClickHandler). */
        const val defaultIndex = 0
    }
}
