package app.framework.common.ui.comment

import android.widget.TextView
import app.framework.common.ui.bookdetail.CommentDialogFragment
import app.ui.binding.BookCommentsBinding
import com.noveldawn.app.R

/** The comment count of the list's header: the layout's hint line. */
val BookCommentsBinding.commentTotal: TextView get() = root.requireViewById(R.id.hint)

/** The comment dialog for [bookId], as its Factory builds it. */
fun CommentDialogFragment.Companion.newInstance(bookId: Int) = CommentDialogFragment.FACTORY.newInstance(bookId)
