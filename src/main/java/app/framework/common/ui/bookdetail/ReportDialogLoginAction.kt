/*
 * Handles a chosen reason: if RepositoryProvider.isStoreActive() holds, it dismisses the
 * fragment's report dialog and opens report submission with the reason; otherwise it opens login,
 * using the dialog's context.
 */
package app.framework.common.ui.bookdetail

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.LoginActivity
import route.ReportSubmitter

class ReportDialogLoginAction(private val fragment: BookDetailFragment,private val dialog:BookInfringementReportDialog):
    (String) -> Unit{
    override fun invoke(ref: String) {
        if (RepositoryProvider.isStoreActive()) {
            // 关闭举报弹窗
            fragment.reportDialog?.dismiss()
            ReportSubmitter().navigate(dialog.requireContext(),  ref, "details")
        } else {
            LoginActivity.start(dialog.requireContext())
        }
    }
}
