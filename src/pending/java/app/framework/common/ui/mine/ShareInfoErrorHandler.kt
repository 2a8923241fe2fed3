package app.framework.common.ui.mine

import a5.HashUtil
import wb.Resource
import wb.ResourceState

/**
 * Sends a failure as an error Resource on the same subject, so observers handle success and
 * failure from one stream.
 */
internal class ShareInfoErrorHandler(private val viewModel: AccountCenterViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.shareInfoSubject.onNext(
            Resource(
                ResourceState.Error(
                    HashUtil.errorCode(it, "it", it),
                    androidx.recyclerview.widget.m_2.d(it, "desc")
                )
            )
        )
    }
}
