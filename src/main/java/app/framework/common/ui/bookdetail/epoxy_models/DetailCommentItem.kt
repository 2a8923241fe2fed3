/*
 * Builds one comment row in the book detail list. bind fills in the writer's name, the formatted
 * time, the HTML-rendered text and the like count from the comment, and it wires up two taps. Both
 * taps pass the comment together with the row index given through setIndex, so callers can tell
 * which row fired. The comment field must be assigned before bind runs.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.comment.Comment
import app.ui.binding.CommentItemBinding
import android.text.Html
import android.widget.TextView
import m3.formatTime

class DetailCommentItem protected constructor(context: Context) : FrameLayout(context) {

    var listener: ((View, Comment, Int) -> Unit)? = null
    fun setIndex(index: Int) {
        this.index = index
    }
    private var index = 0
    /** Tapping the like count likes the comment. */
    var likeListener: ((Comment, Int) -> Unit)? = null
    lateinit var comment: Comment

    private val binding: CommentItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_book_detail_comment, this, false)
        addView(view)
        CommentItemBinding.bind(view)
    }

    /** Java name bindView: the model calls it after each bind. Shows the writer, time, text and likes. */
    @JvmName("bindView")
    fun bind() {
        val root = binding.root
        root.requireViewById<TextView>(R.id.comment_item_name).text = comment.userName
        // createTime is in seconds and is turned into milliseconds. It is widened to Long before
        // the multiply so the product cannot overflow Int; for example, 1700000000 becomes
        // 1700000000000.
        root.requireViewById<TextView>(R.id.comment_item_time).text = context.formatTime(comment.createTime.toLong() * 1000L)
        root.requireViewById<TextView>(R.id.comment_item_content).text = Html.fromHtml(comment.content)
        root.requireViewById<TextView>(R.id.comment_item_like_num).apply {
            text = comment.likeCount.toString()
            // Shown as voted only when isVote is exactly 1; any other value shows it unselected.
            isSelected = comment.isVote == 1
            // The index is read when the tap happens, not when bind runs.
            setOnClickListener { likeListener?.invoke(comment, index) }
        }
        root.setOnClickListener { listener?.invoke(it, comment, index) }
    }
}
