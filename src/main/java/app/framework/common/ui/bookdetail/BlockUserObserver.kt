/*
 * Handles a block-user result: on success it reloads the comments and toasts the returned notice's
 * desc, and on error it toasts a formatted message.
 */
package app.framework.common.ui.bookdetail

import resource.Resource
import resource.ResourceState
import com.google.android.play.core.assetpacks.ToastUtils
import app.model.Notice
import errors.ErrorMessageFormatter

class BlockUserObserver(private val fragment: BookDetailFragment) :
    (Resource<Triple<Int, Int, Notice>>) -> Unit {
    override fun invoke(resource: Resource<Triple<Int, Int, Notice>>) {
        // Loading and other states have no effect, and a success with null data is ignored as
        // well.
        if (resource.state == ResourceState.Success && resource.data != null) {
            // Reloading makes the comment list reflect the completed block.
            fragment.mViewModel.loadComments()
            ToastUtils.show(fragment.requireContext(), resource.data.third.desc)
        } else if (resource.state is ResourceState.Error) {
            val code = resource.state.code
            val msg = resource.state.message
            val errMsg = ErrorMessageFormatter.format(fragment.requireContext(), code, msg)
            ToastUtils.show(fragment.context, errMsg)
        }
    }
}
