/*
 * Same flow as the comment report result, but for a Notice. Its desc is toasted on success, a
 * formatted error code and message on failure, and loading or other states are ignored.
 */
package app.framework.common.ui.bookdetail

import com.google.android.play.core.assetpacks.ToastUtils
import errors.ErrorMessageFormatter
import app.model.Notice
import resource.Resource
import resource.ResourceState

class ReportResultCallback(private val fragment: BookDetailFragment) : Function1<Resource<Notice>, Unit> {
    override fun invoke(resource: Resource<Notice>) {
        val state = resource.state
        
        when (state) {
            is ResourceState.Success -> {
                val context = fragment.requireContext()
                // A null data yields null text; no fallback string is supplied.
                ToastUtils.show(context, resource.data?.desc)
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
