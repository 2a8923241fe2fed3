/*
 * Shows a compact book row with cover, name, category and tag only, with no intro or score. Set
 * book, recommend and sensorData before bind(). It fills the lazily inflated layout and routes
 * frame clicks to listener with the bound book, recommend and an empty string.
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
import databinding.StoreBookItemListLiteBinding
import app.model.Book
import app.model.StoreRecommend

class BookListLiteItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Built on first access by inflating the lite layout and adding it as this frame's child.
     */
    private val binding: StoreBookItemListLiteBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_book_list_lite, this, false)
        addView(view)
        StoreBookItemListLiteBinding.bind(view)
    }
    var visibleChangeListener: ((isVisible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    var fullVisibleChangeListener: ((isFullyVisible: Boolean, sensorData: ItemSensorData) -> Unit)? =
        null

    lateinit var book: Book
    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null

    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData

    fun bind() {
        GlideApp.with(binding.cover).load(book.cover?.vert ?: "").error(R.drawable.default_cover).placeholder(R.drawable.place_holder_cover).transition(DrawableTransitionOptions.withCrossFade()).into(binding.cover)
        binding.name.text = book.name
        binding.category.text = book.subclassName
        binding.bookTag.text = book.bookTag
        // The tag view is hidden when bookTag is empty.
        binding.bookTag.isVisible = book.bookTag.isNotEmpty()

        // Replaced on each bind. It reads book at tap time, so it reports the last bound values.
        setOnClickListener {
            listener?.invoke(book, recommend, "", sensorData)
        }
    }
}
