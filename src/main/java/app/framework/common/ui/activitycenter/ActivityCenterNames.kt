package app.framework.common.ui.activitycenter

import android.view.View
import app.framework.common.ui.bookdetail.BookDetailFragment
import app.framework.common.ui.home.more.HomeMoreFragment
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment
import app.framework.common.ui.payment.premium.PremiumViewModel
import app.framework.common.ui.home.more.HomeMoreViewModel
import app.framework.common.ui.message.NotificationFragment
import app.framework.common.ui.payment.log.PaymentLogViewModel
import app.framework.common.ui.search.result.SearchViewModel
import app.framework.common.ui.settings.CommonTwoDialog
import app.framework.common.ui.settings.email.resetpwd.ResetPwdViewModel
import app.ui.binding.HomeMoreBinding

// The names ActivityCenterClickListener (R8's merged click dispatcher) uses for the screens' own
// members; each forwards to the member it means.

/** id 1: the detail screen's download button. */
fun BookDetailFragment.Companion.onDownloadClicked(fragment: BookDetailFragment, view: View) = fragment.onDownloadClicked(view)

/** id 5: the "more" list's view model, its reload and its state view. */
val HomeMoreFragment.viewModel: HomeMoreViewModel get() = mViewModel
fun HomeMoreViewModel.refresh() = requestMoreList()
val HomeMoreBinding.stateView get() = state

/** id 18: the confirm (right) button's action of the two-button dialog. */
val CommonTwoDialog.onConfirm get() = onRightClick

/** id 10 and Second 12: the notification list's result launcher and its intent for a message type. */
val NotificationFragment.registerForActivityResult get() = activityResultLauncher!!
fun NotificationFragment.buildIntent(type: Int) = createNotificationIntent(type)

/** id 12: the payment log's reload from the first page. */
fun PaymentLogViewModel.requestData(offset: Int) = requestPaymentList(offset)

/** Second 27: the reset-password code request for the e-mail and its code type. */
fun ResetPwdViewModel.sendCode(email: String, type: String) = sendBindEmailCode(email, type)

/** Second 24: the search result's reload for a keyword. */
fun SearchViewModel.refresh(keyword: String) = requestSearchResult(keyword)

/** The second click dispatcher under the name the activity centre's error state uses. */
typealias ActivityCenterClickListener2 = ActivityCenterClickListener.Second

/** id 9: the e-mail code's submit, as the sign-in button does it. */
fun LoginEmailVerifyCodeFragment.Companion.submitCode(fragment: LoginEmailVerifyCodeFragment, view: View) {
    fragment.mBinding.signInButton.performClick()
}

/** id 13: the premium list's reload from the first page. */
fun PremiumViewModel.requestData(page: Int) = requestPremiumList(page)
