/*
 * Applies a vote result to one comment. On success it puts Comment.updated(comment) at the
 * returned position and redraws the list; on error it toasts a formatted message; other states are
 * ignored.
 */
package app.framework.common.ui.bookdetail

import com.google.android.play.core.assetpacks.ToastUtils
import app.comment.Comment
import errors.ErrorMessageFormatter
import resource.Resource
import resource.ResourceState

class VoteResultCallback(private val fragment: BookDetailFragment) : Function1<Resource<Pair<Int, Comment>>, Unit> {
    override fun invoke(resource: Resource<Pair<Int, Comment>>) {
        val companion = BookDetailFragment
        
        val state = resource.state
        val dataPair = resource.data
        
        when (state) {
            is ResourceState.Success -> {
                if (dataPair != null) {
                    // position indexes totalComments directly, so it must lie within the list; set
                    // throws IndexOutOfBoundsException otherwise.
                    val position = dataPair.first
                    // The redraw passes the list size as the total, not the pagination total that
                    // CommentsCallback uses. With 20 loaded comments the controller gets 20, even
                    // if the book has more.
                    val comment = dataPair.second
                    
                    // Update comment at position
                    fragment.totalComments.set(position, Comment.updated(comment))
                    
                    // Update comments display
                    fragment.controller.setComments(
                        fragment.totalComments,
                        fragment.totalComments.size
                    )
                }
            }
            
            is ResourceState.Error -> {
                val context = fragment.requireContext()
                val errorMessage = ErrorMessageFormatter.format(context, state.code, state.message)
                ToastUtils.show(fragment.context, errorMessage)
            }
            
            else -> {
                // Do nothing
            }
        }
    }
}
