package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.comment.Comment
import app.ui.binding.CommentItemBinding

class DetailCommentItem protected constructor(context: Context) : FrameLayout(context) {

    /**
     * The callback receives the tapped view, the comment and an int index.
     */
    var listener: ((View, Comment, Int) -> Unit)? = null
    fun setIndex(index: Int) {

    }
    /**
     * Must be set before it is read, or the lateinit access throws.
     */
    lateinit var comment: Comment

    private val binding: CommentItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_book_detail_comment, this, false)
        addView(view)
        CommentItemBinding.bind(view)
    }
}
