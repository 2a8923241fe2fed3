/*
 * Contract for action dialogs: bind an ActionDetail, attach primary and secondary click listeners,
 * set the page, show and dismiss.
 */
package app.framework.common.view.actiondialog

import domain.ActionDetail
import android.view.View

interface ActionDialog {
    fun bindData(detail: ActionDetail)
    fun setPrimaryClickListener(listener: View.OnClickListener)
    fun setSecondaryClickListener(listener: View.OnClickListener)
    fun show()
    fun dismiss()
    fun setPage(page: String)
}
