/*
 * A FrameLayout that inflates book_item3 on first use and shows one book's name and cover. Callers
 * assign book and recommend, then call bindBook, which also sets a click that reports both through
 * listener.
 */
package app.framework.common.ui.library

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import imageloader.GlideApp

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import app.model.Recommend
import app.ui.binding.BookItemBinding3
import com.bumptech.glide.request.RequestOptions

class LibraryRecommendItem(context: Context) : FrameLayout(context, null, 0) {
    var listener: ((book: Book, recommend: Recommend) -> Unit)? = null
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((Boolean, String, String) -> Unit)? = null
    /**
     * bindBook reads book at once but reads recommend only on click, so each must be set before
     * then or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var book: Book
    lateinit var recommend: Recommend
    lateinit var sensorData: ItemSensorData

    /**
     * Inflated without attaching, then added as a child on first access, so the layout is built
     * once per item.
     */
    private val binding: BookItemBinding3 by lazy {
        BookItemBinding3.bind(LayoutInflater.from(context).inflate(R.layout.book_item3, this, false)).also { addView(it.root) }
    }

    companion object {
        const val viewType = 0
    }

    fun bindBook() {
        binding.tvBookName.text = book.name
        val url = book.cover?.vert.orEmpty()
        GlideApp.with(binding.bookItemCover)
            .load(url)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bookItemCover)

        // The lambda reads book, recommend and listener at tap time, so later reassignments take
        // effect without rebinding.
        setOnClickListener { listener?.invoke(book, recommend) }
    }
}
