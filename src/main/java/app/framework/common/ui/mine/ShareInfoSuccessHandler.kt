/*
 * Wraps a loaded share info in a Resource and emits it on the view model's shareInfoSubject.
 */
package app.framework.common.ui.mine

import app.model.ShareInfo2
import resource.Resource

internal class ShareInfoSuccessHandler(private val viewModel: AccountCenterViewModel) :
    (ShareInfo2) -> Unit {
    override fun invoke(shareInfo: ShareInfo2) {
        viewModel.shareInfoSubject.onNext(Resource(shareInfo))
    }
}
