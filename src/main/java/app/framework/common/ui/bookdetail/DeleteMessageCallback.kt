/*
 * Handles the result of deleting a comment. On success it removes the row at the index held in the
 * triple's first value, and on error it shows a formatted error toast; loading and any other state
 * are ignored.
 */
package app.framework.common.ui.bookdetail

import com.google.android.play.core.assetpacks.ToastUtils
import errors.ErrorMessageFormatter
import app.model.Notice
import resource.Resource
import resource.ResourceState

class DeleteMessageCallback(private val fragment: BookDetailFragment) : Function1<Resource<Triple<Int, Int, Notice>>, Unit> {
    override fun invoke(resource: Resource<Triple<Int, Int, Notice>>) {
        val companion = BookDetailFragment
        
        val state = resource.state
        val data = resource.data
        
        when (state) {
            is ResourceState.Success -> {
                if (data != null) {
                    // Only first, the position, is used; a success with null data removes nothing.
                    fragment.controller.removeCommentAt(data.first)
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
