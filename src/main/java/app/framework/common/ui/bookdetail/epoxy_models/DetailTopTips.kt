package app.framework.common.ui.bookdetail.epoxy_models

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder

/** The tips row above a book's details; it shows only for original books and a tap runs clickListener. */
abstract class DetailTopTips(private val showIngestTips: Boolean) : ViewBindingEpoxyModelWithHolder<DetailTopTipsBinding>() {
    @JvmField
    var clickListener: (() -> Unit)? = null

    fun listener() {
        clickListener?.invoke()
    }

    override fun DetailTopTipsBinding.bind() {
        root.isVisible = showIngestTips
        root.setOnClickListener { listener() }
    }
}

/** The tips row's layout, book_detail_item_top_content_tips: a frame. */
class DetailTopTipsBinding(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = DetailTopTipsBinding(view as FrameLayout)
    }
}
