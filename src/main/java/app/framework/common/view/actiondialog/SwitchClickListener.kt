/*
 * One click listener serves two dialogs, selected by dialogSixItem. With 0 it forwards the view,
 * book and sensor data of a DialogSixItem to its listener. Any other value dismisses an
 * ActionTypeFiveDialog, logs the click when it has a detail, and then calls its secondary
 * listener.
 */
package app.framework.common.view.actiondialog

import android.view.View
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker

class SwitchClickListener(
  private val data :Any,
  private val dialogSixItem: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when(dialogSixItem){
      0 ->{
        // A data object of the other type throws ClassCastException at this cast.
        with(data as DialogSixItem){
          listener?.invoke(v, book, sensorData)
        }
      }
      else ->{
        with(data as ActionTypeFiveDialog){
          dismiss()
          detail?.let {
            BookEventTracker.showPopbookClick(page, it.id.toString())
            AnalyticsHelper.logDialogClick(
              it.id.toString(), "2", it.channel, it.section, it.position)
          }
          secondaryClickListener!!.onClick(v)
        }
      }
    }
  }

}
