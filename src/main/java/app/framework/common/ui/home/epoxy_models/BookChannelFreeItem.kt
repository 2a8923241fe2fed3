/*
 * A FrameLayout card that shows one Book's cover, name and tag and reports taps through listener.
 * The caller must set recommend, book and sensorData before calling bind(), because bind and the
 * click handler read these lateinit fields. The layout is inflated into this view the first time
 * binding is touched, which happens in bind.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import com.noveldawn.app.R
import databinding.ItemChannelFreeBookBinding
import imageloader.GlideApp
import app.model.Book
import app.model.StoreRecommend

class BookChannelFreeItem(
    context: Context,
) : FrameLayout(context, null, 0) {

    /**
     * Inflation attaches the layout to this FrameLayout, and lazy makes sure it happens only once
     * per view.
     */
    private val binding by lazy { ItemChannelFreeBookBinding.inflate(LayoutInflater.from(context), this, true) }

    lateinit var recommend: StoreRecommend
    lateinit var book: Book
    lateinit var sensorData: ItemSensorData
    /**
     * Taps on this card pass an empty string as the third argument.
     */
    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((visible: Boolean, data: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((visible: Boolean, data: ItemSensorData) -> Unit)? = null

    fun bind() {
        // The placeholder shows while the image loads, and the error drawable shows if the load
        // fails.
        GlideApp.with(binding.ivCover).load(book.cover?.vert)
            .placeholder(R.drawable.default_cover)
            .error(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivCover)
        binding.tvTitle.text = book.name
        binding.tvTypeName.apply {
            // INVISIBLE keeps the tag's space, so the layout does not shift when a book has no
            // tag. A tag made only of spaces, such as "  ", is also hidden because isNotBlank is
            // false for it.
            visibility = if (book.bookTag.isNotBlank()) View.VISIBLE else View.INVISIBLE
            text = book.bookTag
        }
        // The lambda reads book, recommend and sensorData when the tap happens, so if they are
        // reassigned after bind, a tap reports the new values.
        setOnClickListener { listener?.invoke(book, recommend, "", sensorData) }
    }

    companion object {
        const val viewType = 0
    }
}
