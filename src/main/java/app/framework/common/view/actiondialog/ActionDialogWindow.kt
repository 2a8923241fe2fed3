/*
 * A dialog that shows a given root view, sets its window to 70% of the screen width once created,
 * and appears only while its host context is an activity that is not finishing. Exceptions thrown
 * by the platform show are printed and those from dismiss are swallowed, so callers never see
 * them.
 */
package app.framework.common.view.actiondialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.noveldawn.app.R

class ActionDialogWindow(
  private var hostContext: Context,
  private val rootView: View
) : Dialog(hostContext, R.style.DefaultDialog) {
  private var contentView = rootView
  private val cancelOnTouchOutside = true
  var maxHeight: Int = 0

  /**
   * A non-positive argument leaves that dimension as it was; a positive width is scaled to 70%, so
   * 1080 px becomes 756, while a positive height is used as given.
   */
  fun setDialogSize(width: Int, height: Int) {
    window?.run {
      val lp = attributes
      if (width > 0) lp.width = (width * 0.7).toInt()
      if (height > 0) lp.height = height
      attributes = lp
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(contentView)
    contentView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this))
    // Passing 0 for height keeps the window's current height, so only the width changes, derived
    // from the full screen width.
    setDialogSize(
      context.resources.displayMetrics.widthPixels,
      0
    )
    setCanceledOnTouchOutside(cancelOnTouchOutside)
  }

  // Shows only when hosted by an activity that is not finishing.
  override fun show() {
    var canShow = false
    val host = hostContext
    if (host is Activity) {
      if (!host.isFinishing) canShow = true
    }
    if (!canShow) return
    try {
      super.show()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun dismiss() {
    try {
      super.dismiss()
    } catch (e: Exception) {
    }
  }
}
