/*
 * A row view for adding a comment, carrying a click listener and the book's score info. Its layout
 * is inflated and attached as a child only when the binding is first read.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.model.BookDetailScoreInfo
import app.ui.binding.DetailCommentBinding

class DetailCommentAddItem protected constructor(context: Context) : FrameLayout(context) {

    var listener: (() -> Unit)? = null
    lateinit var bookDetailScoreInfo: BookDetailScoreInfo
    private val binding: DetailCommentBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.detail_add_a_comment, this, false)
        addView(view)
        DetailCommentBinding.bind(view)
    }
}
