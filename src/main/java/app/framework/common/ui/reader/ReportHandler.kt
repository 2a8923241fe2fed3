/*
 * Handles a finish result. On success with data, it calls onSubscribeSuccess and starts a
 * countdown for a positive expireTime. For a finished result with finish ids, it also shows a
 * notification on the fragment's root view. That notification's button dismisses it and hands the
 * result to doWithFinishResult.
 */
package app.framework.common.ui.reader

import android.view.View
import android.view.ViewGroup
import app.framework.common.widgets.swipedismiss.Notifier
import app.framework.common.widgets.swipedismiss.setAutoHide
import app.framework.common.widgets.swipedismiss.setIcon
import app.framework.common.widgets.swipedismiss.setMargin
import app.framework.common.widgets.swipedismiss.setMessage
import app.framework.common.widgets.swipedismiss.setOnButtonClickListener
import com.noveldawn.app.R
import screen.ScreenUtils.dp
import app.model.FinishResult
import resource.Resource
import resource.ResourceState

internal class ReportHandler(
  private val owner: ReaderFragment
) : (Resource<FinishResult>) -> Unit by {
  if (it.state is ResourceState.Success) {
    val result = it.data
    if (result != null) {
      with(owner) {
        val expireTime = result.expireTime
        onSubscribeSuccess()
        if (expireTime > 0L) {
          // Scaled by 1000 before starting the countdown, so an expireTime of 90 is passed as
          // 90000.
          startCountdown(expireTime * 1000)
        }
        // A finished result with an empty finishIds list shows no notice.
        if (result.finishIds.isNotEmpty() && result.finished) {
          Notifier(requireContext()).apply {
            // The non-null assertion throws if the fragment has no view or its root is not a
            // ViewGroup.
            mTargetView = (view?.rootView as? ViewGroup)!!
            notificationView().setIcon(R.drawable.ic_mission_checked_sp)
            notificationView().setMessage(result.message)
            notificationView().setAutoHide(4000L)
            notificationView().setMargin(dp(8))
            notificationView().setOnButtonClickListener {
              dismiss()
              doWithFinishResult(result)
            }
            // Replace any notifier that is still attached to the root view
            mTargetView.findViewById<View>(R.id.notifier_container)
              ?.apply { mTargetView.removeView(this) }
            notificationView().elevation = 6f
            mTargetView.addView(notificationView(), 0)
          }
        }
      }
    }
  }
}
