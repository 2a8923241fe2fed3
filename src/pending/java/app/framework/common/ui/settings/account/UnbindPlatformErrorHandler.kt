package app.framework.common.ui.settings.account

import a5.HashUtil
import wb.Resource
import wb.ResourceState

private class UnbindPlatformErrorHandler(private val viewModel: AccountSettingViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // An error is reported through onNext as an Error resource, so unbindMessages still
        // accepts later emissions after a failure.
        viewModel.unbindMessages.onNext(
            Resource(
                ResourceState.Error(
                    HashUtil.errorCode(it, "it", it),
                    androidx.recyclerview.widget.m_2.d(it, "desc")
                )
            )
        )
    }
}
