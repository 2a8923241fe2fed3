/*
 * Turns a subscription state into UI. Info opens a subscribe dialog for that chapter, and
 * cancelling the dialog closes the activity if no content is shown yet. Failure formats the error
 * and shows it in the state helper when no content is displayed. It then stops loading and toasts
 * the message.
 */
package app.framework.common.ui.reader

import com.google.android.play.core.assetpacks.ToastUtils
import errors.ErrorMessageFormatter
import subscription.SubscriptionState

internal class SubscriptionInfoHandler(
  private val owner: ReaderFragment
) : (SubscriptionState) -> Unit by { subscriptionState ->
  when (subscriptionState) {
    is SubscriptionState.Info -> {
      val chapterInfo = subscriptionState.info
      SubscribeDialog(owner.requireContext()).apply {
        this.chapterInfo = chapterInfo
        // Only chapter info is supplied; payment info is set to null.
        paymentInfo = null
        sourceTag = owner.bookId.toString()
        listener = SubscribeDialogListener(owner, chapterInfo)
        setOnCancelListener { owner.run { if (!isContentShown) activity?.finish() } }
        show()
      }
    }
    is SubscriptionState.Failure -> {
      val message = ErrorMessageFormatter.format(owner.requireContext(), subscriptionState.code, subscriptionState.message)
      with(owner) {
        if (!isContentShown) {
          mStateHelper.setErrorDesc(message)
          mStateHelper.showError()
        }
      }
      owner.setLoading(false)
      ToastUtils.show(owner.requireContext(), message)
    }
  }
}
