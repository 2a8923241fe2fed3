/*
 * Turns the result for infringement-report options into a dialog: a non-empty list builds and
 * shows BookInfringementReportDialog, with actions for item selection and for submit, while an
 * error toasts a formatted message.
 */
package app.framework.common.ui.bookdetail

import androidx.core.os.bundleOf
import resource.Resource
import resource.ResourceState
import com.google.android.play.core.assetpacks.ToastUtils
import app.model.TortBookInfo
import errors.ErrorMessageFormatter

class ReportDialogObserver(private val fragment: BookDetailFragment) :
    (Resource<List<TortBookInfo>>) -> Unit {
    override fun invoke(resource: Resource<List<TortBookInfo>>) {
        when (resource.state) {
            ResourceState.Success -> {
                // A null or empty option list shows nothing, so the user gets neither a dialog nor
                // a message.
                if (!resource.data.isNullOrEmpty()) {
                    val reportDialog = BookInfringementReportDialog().apply {
                        arguments = bundleOf("is_report_chapter" to false)
                        reportItems = resource.data
                        onItemSelected = ReportSelectAction(fragment)
                        // The submit action receives the dialog itself, and the fragment keeps it
                        // in reportDialog before it is shown on the child fragment manager.
                        onSubmit = ReportDialogLoginAction(fragment, this)
                    }
                    fragment.reportDialog = reportDialog
                    reportDialog.show(fragment.childFragmentManager, null)
                }
            }

            is ResourceState.Error -> {
                val code = resource.state.code
                val msg = resource.state.message
                val errMsg = ErrorMessageFormatter.format(fragment.requireContext(), code, msg)
                ToastUtils.show(fragment.context, errMsg)
            }

            else -> {}
        }
    }
}
