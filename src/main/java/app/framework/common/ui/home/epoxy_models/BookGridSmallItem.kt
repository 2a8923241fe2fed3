/*
 * A FrameLayout grid cell that uses the same StoreItemBookGridBinding layout as BookGridItem and
 * fills it the same way: cover image, title, and a tag that is hidden when empty. The caller
 * assigns recommend, book and sensorData before calling bind(). The click handler reads those
 * fields when tapped and sends them to listener with an empty string.
 */
package app.framework.common.ui.home.epoxy_models

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import app.model.StoreRecommend
import databinding.StoreItemBookGridBinding
import com.noveldawn.app.R
import imageloader.GlideApp

class BookGridSmallItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * Created on first access in bind and attached to this view once.
     */
    private val binding by lazy {
        StoreItemBookGridBinding.inflate(LayoutInflater.from(context), this, true)
    }

    lateinit var recommend: StoreRecommend
    lateinit var book: Book
    lateinit var sensorData: ItemSensorData
    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((visible: Boolean, data: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((visible: Boolean, data: ItemSensorData) -> Unit)? = null

    fun bind() {
        // orEmpty gives load a string when the cover or its vert is null. The placeholder shows
        // during the load, and the error drawable replaces it on failure.
        GlideApp.with(binding.ivCover).load(book.cover?.vert.orEmpty())
            .placeholder(R.drawable.default_cover)
            .error(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivCover)
        binding.tvTitle.text = book.name
        binding.bookTag.text = book.bookTag
        // GONE frees the tag's space. A tag of only spaces still counts as non-empty and is shown.
        binding.bookTag.visibility = if (book.bookTag.isNotEmpty()) View.VISIBLE else View.GONE
        setOnClickListener { listener?.invoke(book, recommend, "", sensorData) }
    }

    companion object {
        /** Read by the decompiled Java click dispatchers. */
        const val CLASS_INIT = 0
        const val viewType = 0
    }
}
