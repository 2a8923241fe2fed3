package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.ui.binding.DetailCommentBinding2

class DetailCommentTitleItem protected constructor(context: Context) : FrameLayout(context) {

    /**
     * The layout is inflated and attached when the binding is first read, which happens at
     * construction.
     */
    private val binding: DetailCommentBinding2 by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.book_detail_item_comment_title, this, false)
        addView(view)
        DetailCommentBinding2.bind(view)
    }

    init {
        binding
    }
}
