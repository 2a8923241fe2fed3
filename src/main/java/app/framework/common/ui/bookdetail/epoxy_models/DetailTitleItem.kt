package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.BookDetailTitleBinding
import com.noveldawn.app.R

/** A section title on the book detail page. */
class DetailTitleItem(context: Context) : FrameLayout(context) {
    private val binding: BookDetailTitleBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.book_detail_title, this, false)
        addView(view)
        BookDetailTitleBinding.bind(view)
    }

    fun setTitle(title: String?) {
        binding.titleView.text = title
    }
}
