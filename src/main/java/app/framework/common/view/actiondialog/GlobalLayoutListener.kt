package app.framework.common.view.actiondialog

import android.view.ViewTreeObserver

/** Keeps an action dialog no taller than its maxHeight (0 = no limit) once its content is laid out. */
class GlobalLayoutListener(private val dialog: ActionDialogWindow) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val height = dialog.window?.decorView?.height ?: 0
        if (dialog.maxHeight in 1 until height) dialog.setDialogSize(0, dialog.maxHeight)
    }
}
