package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import app.model.Recommend
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.noveldawn.app.R
import databinding.StoreItemBookGridBinding
import imageloader.GlideApp

/** A recommended book's cover and title in the detail page's carousel; a tap reports the book. */
class DetailRecommendBookItem(context: Context) : FrameLayout(context) {
    private val binding: StoreItemBookGridBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.store_item_book_grid, this, false)
        addView(view)
        StoreItemBookGridBinding.bind(view)
    }

    @JvmField
    var book: Book? = null

    @JvmField
    var recommend: Recommend? = null

    @JvmField
    var sensorData: ItemSensorData? = null

    var listener: ((Book, Recommend, ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    fun bind() {
        val book = book ?: return
        GlideApp.with(binding.ivCover).load(book.cover?.vert.orEmpty())
            .placeholder(R.drawable.default_cover)
            .error(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivCover)
        binding.tvTitle.text = book.name
        binding.bookTag.text = book.bookTag
        setOnClickListener {
            val recommend = recommend ?: return@setOnClickListener
            val sensorData = sensorData ?: return@setOnClickListener
            listener?.invoke(book, recommend, sensorData)
        }
    }

    fun visibilityChanged() {}

    /** Epoxy's impression states: 4 and 3 fully shown or not, 5 and 6 partly shown or gone. */
    fun visibilityStateChanged(state: Int) {
        val sensorData = sensorData ?: return
        when (state) {
            3 -> fullVisibleChangeListener?.invoke(false, sensorData)
            4 -> fullVisibleChangeListener?.invoke(true, sensorData)
            5 -> visibleChangeListener?.invoke(true, sensorData)
            6 -> visibleChangeListener?.invoke(false, sensorData)
        }
    }
}
