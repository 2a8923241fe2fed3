/*
 * Shows a book's intro in a foldable text view and keeps an arrow beside it in step with the fold
 * state. bindData sets the text, ties the fold listener to the arrow's selected state, and then
 * posts a check that lays out the full text to decide whether the arrow shows at all. The book
 * field must be set before bindData runs, or the lateinit read throws.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.noveldawn.app.R
import app.model.Book
import app.ui.binding.BookDetailDescBinding

/**
 * 书籍简介，使用可折叠TextView
 */
class DetailBookIntroItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * The layout is inflated and added as a child on the first read of the binding, which happens
     * in bindData.
     */
    private val binding: BookDetailDescBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.book_detail_item_book_intro, this, false)
        addView(view)
        BookDetailDescBinding.bind(view)
    }
    lateinit var book: Book
    var listener: ((Boolean) -> Unit)? = null

    /**
     * 绑定数据显示
     */
    fun bindData() {
        // An empty intro shows the detail_no_intro string instead.
        binding.desc.text = book.intro.ifEmpty { context.getString(R.string.detail_no_intro) }
        binding.desc.setFoldListener { updateArrowSelected(it) }
        // The check is posted, so it runs on a later pass of the message queue rather than during
        // this call.
        binding.desc.post {
            updateArrowVisibility()
        }
    }

    /**
     * 更新箭头的显示
     *
     */
    private fun updateArrowVisibility() {
        // 判断显不显示箭头
        val layout = binding.desc.buildLayout(binding.desc.fullText)
        // Example: with a fold line count of 3, a text that lays out to 5 lines shows the arrow,
        // and one that lays out to 3 lines hides it.
        if (layout.lineCount > binding.desc.getFoldLine()) {
            binding.bookDetailDescArrow.visibility = View.VISIBLE
        } else {
            binding.bookDetailDescArrow.visibility = View.GONE
        }
    }

    /**
     * 更新箭头的状态
     *
     */
    private fun updateArrowSelected(isExpand: Boolean) {
        binding.bookDetailDescArrow.isSelected = isExpand
    }

    companion object {
        /** The intro text's fold listener, as the R8-merged FoldListener hands it on: the arrow is selected while [expanded]. */
        @JvmStatic
        fun updateFoldState(item: DetailBookIntroItem, expanded: Boolean) = item.updateArrowSelected(expanded)
    }
}
