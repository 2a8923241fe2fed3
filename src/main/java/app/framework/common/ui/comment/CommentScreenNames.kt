package app.framework.common.ui.comment

import android.widget.TextView
import app.framework.common.ui.bookdetail.CommentDialogFragment
import app.framework.common.ui.bookdetail.ReportBookViewModel
import app.framework.common.BaseFragment
import app.ui.binding.BookCommentsBinding
import com.noveldawn.app.R

/** The comment count of the list's header: the layout's hint line. */
val BookCommentsBinding.commentTotal: TextView get() = root.requireViewById(R.id.hint)

/** [BaseFragment.requireLoginThenRun] under the name the comment list's add button uses. */
fun CommentFragment.checkLogin(action: () -> Unit) = requireLoginThenRun(starter = action)

/** The blocked-user results, under the name the comment list subscribes to. */
fun ReportBookViewModel.blockUserResult() = observeBlockUser()

/** The comment dialog for [bookId], as its Factory builds it. */
fun CommentDialogFragment.Companion.newInstance(bookId: Int) = CommentDialogFragment.FACTORY.newInstance(bookId)
