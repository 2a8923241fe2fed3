/*
 * Base for action dialogs that wrap an ActionDialogWindow. Construction calls the subclass's
 * inflateView, which must call initDialog so baseDialog exists, and then bindListeners. show and
 * dismiss forward to that window, and the click handlers route primary and secondary clicks to the
 * stored listeners.
 */
package app.framework.common.view.actiondialog

import domain.ActionDetail
import android.content.Context
import android.view.View
import group.deny.app.analytics.BookEventTracker

abstract class BaseActionDialog(protected val context: Context) : ActionDialog {
  protected lateinit var baseDialog: ActionDialogWindow
  @JvmField
  protected var primaryClickListener: View.OnClickListener? = null
  @JvmField
  protected var secondaryClickListener: View.OnClickListener? = null
  @JvmField
  var actionDetail: ActionDetail? = null
  /** The action the dialog shows, under the name the click dispatchers read. */
  val action: ActionDetail? get() = actionDetail
  @JvmField
  protected var page: String

  /**
   * Subclass overrides run here, before the subclass's own property initializers, so they may only
   * rely on fields without initializers, such as lateinit ones.
   */
  init {
    inflateView()
    bindListeners()
    page = ""
  }

  fun initDialog(rootView: View) {
    baseDialog = ActionDialogWindow(context, rootView)
    baseDialog.window?.run {
      val params = attributes
      params.x = 0
      params.y = 0
      params.gravity = android.view.Gravity.CENTER
      attributes = params
    }
    baseDialog.setCanceledOnTouchOutside(false)
  }

  override fun show() {
    baseDialog.show()
  }

  override fun dismiss() {
    baseDialog.dismiss()
  }

  /**
   * Dismisses first, so the listener runs with the dialog already closed.
   */
  fun onPrimaryClick(v: View) {
    dismiss()
    primaryClickListener?.onClick(v)
  }

  /**
   * Does nothing when no secondary listener is set, and sends the tracking event only when
   * actionDetail is also present; the dialog stays open.
   */
  fun onSecondaryClick(v: View) {
    secondaryClickListener?.let {
      actionDetail?.let {
        BookEventTracker.showPopbookClick(page, it.id.toString())
      }
      secondaryClickListener!!.onClick(v)
    }
  }

  override fun setPage(page: String) {
    this.page = page
  }

  abstract fun inflateView()

  abstract fun bindListeners()
}
