/*
 * A frame view that lazily inflates the vote layout into itself. It exposes two optional
 * callbacks, one for vote tickets and one for viewing votes, plus a book that must be assigned
 * before it is read.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.BookVoteBinding
import app.model.NewBook

class DetailVoteItem protected constructor(context: Context) : FrameLayout(context) {


    private val binding: BookVoteBinding by lazy {
        BookVoteBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    var listenerVoteTicket: (() -> Unit)? = null
    var listenerLookVote: (() -> Unit)? = null


    lateinit var bookExtension: NewBook
}
