/*
 * Shows the book's latest chapter title in a catalog row. Taps on the row go to
 * DelegatingClickListener with this view and the code 2. The book field must be assigned before
 * bind runs.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.bookdetail.DelegatingClickListener
import com.noveldawn.app.R
import app.model.Book
import app.ui.binding.BookDetailChapterBinding

/**
 *  目录
 */
class DetailCatalogItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding: BookDetailChapterBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.book_detail_catalog_item, this, false)
        addView(view)
        BookDetailChapterBinding.bind(view)
    }

    lateinit var book: Book
    var listener: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Java name bindView: the generated model calls it after each bind. */
    @JvmName("bindView")
    fun bind() {
        binding.latestChapter.text = book.lastChapterTitle
        // A new listener object is set on each bind and replaces the one set before.
        binding.root.setOnClickListener(DelegatingClickListener(this, 2))
    }

}
