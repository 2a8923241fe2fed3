/*
 * A plain FrameLayout view showing whether a book is finished or still ongoing, plus a
 * follow-author row for original books. Callers must set book and lastPageBookInfo before calling
 * updateStatus. Both are lateinit, so reading them unset throws. The layout is inflated lazily the
 * first time binding is used, which in the code shown happens inside updateStatus.
 */
package app.framework.common.ui.reader.end.epoxy_model

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.ui.binding.AuthorFollowBinding
import com.noveldawn.app.R
import app.model.Book
import app.model.LastPageBookInfo

class EndBookStatusItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * On first access, this inflates end_book_status_layout, adds it as this view's only child,
     * and binds it. Later accesses reuse the same binding.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.end_book_status_layout, this, false)
        addView(view)
        AuthorFollowBinding.bind(view)
    }

    lateinit var lastPageBookInfo: LastPageBookInfo

    lateinit var book: Book

    var listener: (() -> Unit)? = null

    fun updateStatus() {
        // Status 2 means the book is finished
        binding.bookStatus.text = context.getString(
            if (book.status == 2) R.string.status_text_finished
            else R.string.status_text_to_be_continue
        )
        // The description uses the same check: any status other than 2, including 0, shows the
        // to-be-continued text.
        binding.bookStatusDesc.text = context.getString(
            if (book.status == 2) R.string.status_text_finished_desc
            else R.string.status_text_to_be_continue_desc
        )
        // The follow row is only shown and set up when isOriginalBook is 1. Otherwise it is hidden.
        if (lastPageBookInfo.isOriginalBook == 1) {
            binding.authorFollow.isVisible = true
            // A followStatus of 1 shows the followed icon and label. Any other value shows the
            // follow icon and label.
            binding.authorFollowIcon.setImageResource(
                if (lastPageBookInfo.followStatus == 1) R.drawable.ic_end_book_followed
                else R.drawable.ic_end_book_follow

            )
            binding.authorFollowText.text =
                if (lastPageBookInfo.followStatus == 1) context.getString(R.string.profile_followed) else context.getString(
                    R.string.profile_follow
                )
            // The click handler is built from this view and the fixed value 21, and it is set
            // again on every updateStatus call.
            binding.authorFollow.setOnClickListener(
                ActivityCenterClickListener.Second(
                    this,
                    21
                )
            )
        } else {
            binding.authorFollow.isVisible = false
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
