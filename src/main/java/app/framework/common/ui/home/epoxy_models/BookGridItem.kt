/*
 * A FrameLayout grid cell that shows a Book's cover, name and tag and forwards taps to listener.
 * The caller sets recommend, book and sensorData, then calls bind(). Bind reads those fields, and
 * the click handler reads them again at tap time. The layout is inflated lazily into this view on
 * the first access to binding.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.model.Book
import app.model.StoreRecommend
import app.framework.common.ui.home.ItemSensorData
import databinding.StoreItemBookGridBinding
import com.noveldawn.app.R
import imageloader.GlideApp

class BookGridItem(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * Inflates into this view and attaches there, only on first use.
     */
    private val binding by lazy {
        StoreItemBookGridBinding.inflate(LayoutInflater.from(context), this, true)
    }

    lateinit var recommend: StoreRecommend
    lateinit var book: Book
    lateinit var sensorData: ItemSensorData

    var visibleChangeListener: ((visible: Boolean, data: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((visible: Boolean, data: ItemSensorData) -> Unit)? = null
    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null

    fun bind() {
        // orEmpty makes sure load receives a string even when cover or vert is null.
        GlideApp.with(binding.ivCover).load(book.cover?.vert.orEmpty())
            .placeholder(R.drawable.default_cover)
            .error(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivCover)
        binding.tvTitle.text = book.name
        binding.bookTag.text = book.bookTag
        // GONE removes the tag from the layout. The check is isNotEmpty, so a tag of only spaces,
        // such as " ", still shows.
        binding.bookTag.visibility = if (book.bookTag.isNotEmpty()) View.VISIBLE else View.GONE
        // The empty string is the third argument for taps on this cell.
        this.setOnClickListener { listener?.invoke(book, recommend, "", sensorData) }
    }

    companion object {
        const val viewType = 0
    }

}
