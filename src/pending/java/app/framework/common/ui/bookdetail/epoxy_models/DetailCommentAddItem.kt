package app.framework.common.ui.bookdetail.epoxy_models

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.model.BookDetailScoreInfo
import app.ui.binding.DetailCommentBinding

/**
 * A null context is passed to FrameLayout. The lazy binding inflates from that context on first
 * read.
 */
class DetailCommentAddItem protected constructor() : FrameLayout(null) {

    var listener: (() -> Unit)? = null
    lateinit var bookDetailScoreInfo: BookDetailScoreInfo
    private val binding: DetailCommentBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.detail_add_a_comment, this, false)
        addView(view)
        DetailCommentBinding.bind(view)
    }
}
