package app.framework.common.ui.bookdetail.epoxy_models

import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.HintBinding
import android.widget.TextView
import com.noveldawn.app.R

abstract class DetailCommentEntrance : ViewBindingEpoxyModelWithHolder<HintBinding>() {

    /** Opens the book's comment list. */
    lateinit var listener: () -> Unit
    /** How many comments the book has, shown on the row. */
    var commentNum = 0

    override fun HintBinding.bind() {
        root.requireViewById<TextView>(R.id.hint).text = root.context.getString(R.string.dialog_comment_total_des, commentNum.toString())
        // Root taps are routed through ViewClickDispatcher with action 2.
        root.setOnClickListener(ViewClickDispatcher(this@DetailCommentEntrance, 2))
    }
}
