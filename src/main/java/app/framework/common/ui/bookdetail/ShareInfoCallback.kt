/*
 * Drives the share flow from a ShareInfo2 resource. Loading shows the fragment's loading dialog.
 * Success dismisses it and opens a ShareDialogFragment filled from the returned data, while error
 * dismisses it and toasts a formatted message. Both success and error dismiss the dialog first, so
 * it does not stay open once either result arrives. States other than these three are ignored.
 */
package app.framework.common.ui.bookdetail

import androidx.core.os.bundleOf
import app.framework.common.ui.share.ShareDialogFragment
import com.google.android.play.core.assetpacks.ToastUtils
import errors.ErrorMessageFormatter
import group.deny.app.analytics.AnalyticsHelper
import app.model.ShareInfo2
import resource.Resource
import resource.ResourceState
import app.work.WorkScheduler

class ShareInfoCallback(private val fragment: BookDetailFragment) : Function1<Resource<ShareInfo2>, Unit> {
    override fun invoke(resource: Resource<ShareInfo2>) {
        val companion = BookDetailFragment
        
        val state = resource.state
        
        when (state) {
            is ResourceState.Loading -> {
                // Show loading dialog
                fragment.mLoadingDialog.show()
            }
            
            is ResourceState.Success -> {
                // Dismiss loading dialog
                fragment.mLoadingDialog.dismiss()
                
                // Process share info
                val shareInfo = resource.data
                // If success carries no data, the loading dialog is already dismissed, but no
                // share dialog opens and no work is queued.
                if (shareInfo != null) {
                    val title = shareInfo.title
                    val description = shareInfo.content
                    val imageUrl = shareInfo.img
                    val link = shareInfo.link
                    
                    // Create and show share dialog
                    val dialog = ShareDialogFragment().apply {
                        // Each field goes in under its own key: title, des, img_url and link.
                        // bundleOf accepts null values, so a missing field is stored as null
                        // rather than skipped.
                        arguments = bundleOf(
                            "title" to title,
                            "des" to description,
                            "img_url" to imageUrl,
                            "link" to link
                        )
                    }
                    dialog.show(fragment.childFragmentManager, "ShareDialogFragment")
                    
                    // Enqueue benefits work
                    WorkScheduler.enqueueFinishBenefits()
                    
                    val logger = AnalyticsHelper.sensorsDataApi
                }
            }
            
            is ResourceState.Error -> {
                // Dismiss loading dialog
                fragment.mLoadingDialog.dismiss()
                
                // Show error message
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
