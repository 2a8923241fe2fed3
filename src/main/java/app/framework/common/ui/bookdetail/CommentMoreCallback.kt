/*
 * Builds and shows the "more" popup for one comment. It inflates a menu layout and turns the first
 * item into either a delete or a block action, depending on who wrote the comment. It wires both
 * items to click listeners that carry the comment's id and list position. It then shows the popup
 * through a HighlightGuide set up with the tapped view. The guide is kept on the fragment, so it
 * can still be reached after this call returns.
 */
package app.framework.common.ui.bookdetail

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.framework.common.injection.RepositoryProvider
import com.noveldawn.app.R
import app.comment.Comment
import group.deny.highlight.HighlightGuide

class CommentMoreCallback(private val fragment: BookDetailFragment) : Function3<View, Comment, Int, Unit> {
    override fun invoke(view: View, comment: Comment, position: Int) {
        val commentId = comment.id
        val commentUserId = comment.userId
        val companion = BookDetailFragment
        
        // Inflate popup menu
        val inflater = LayoutInflater.from(fragment.requireContext())
        // Inflated with no parent, so the popup's root is not attached to any view hierarchy here.
        val popupView = inflater.inflate(R.layout.book_comment_popup_more, null)
        
        // Get menu items
        val deleteMenu = popupView.findViewById<TextView>(R.id.tooltips_delete)!!
        // Both lookups use !!, so a layout lacking either id throws here.
        val reportMenu = popupView.findViewById<TextView>(R.id.tooltips_report)!!
        
        // Set menu item texts
        val deleteText = if (commentUserId == RepositoryProvider.getStoreState()) {
            R.string.delete
        } else {
            R.string.comment_block_text
        }
        deleteMenu.setText(fragment.getString(deleteText))
        
        val deleteIcon = if (commentUserId == RepositoryProvider.getStoreState()) {
            R.drawable.ic_comment_more_delete
        } else {
            R.drawable.ic_comment_more_block
        }
        deleteMenu.setCompoundDrawablesRelativeWithIntrinsicBounds(deleteIcon, 0, 0, 0)
        
        reportMenu.setText(fragment.getString(R.string.report_issue_menu))
        
        // Set click listeners
        deleteMenu.setOnClickListener(DetailClickListener(commentUserId, fragment, position, commentId, 0))
        reportMenu.setOnClickListener(ReportClickListener(fragment, commentId, 0))
        
        // Create and show highlighter
        val highlightGuide = HighlightGuide(fragment).apply {
            setTipCallback(MoreTipsHighlightProvider(view, popupView))
            build()
            attach()
        }
        
        fragment.highlighter = highlightGuide
        highlightGuide.show()
    }
}
