/*
 * Shows a centered confirmation dialog whose text, confirm label and cancel button come from
 * public fields set before the view is created. Confirm closes the dialog and then calls the
 * listener; cancel only closes it.
 */
package app.framework.common.ui.settings.account

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import app.framework.common.BaseDialogFragment
import com.noveldawn.app.R
import androidx.viewbinding.ViewBinding
import app.ui.binding.ConfirmDialogBinding

class UnbindConfirmDialogFragment : BaseDialogFragment<ConfirmDialogBinding>() {
    fun interface Listener {
        fun onConfirm()
    }

    /**
     * These fields are read once, in onViewCreated, so changes made after the view exists never
     * reach the screen.
     */
    var message = ""
    var useConfirmText = false
    var hideCancel = false

    var listener: Listener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmDialogBinding =
        ConfirmDialogBinding.bind(inflater.inflate(R.layout.dialog_unbind_confirm, container, false))

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            resources.displayMetrics.apply {
                // The window takes 83% of the screen width, truncated, so a 1080-pixel display
                // gives 896 pixels; the height wraps the content.
                window?.setLayout((widthPixels * 0.83f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            }
            window?.run { setGravity(Gravity.CENTER) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as ConfirmDialogBinding) {
            btnCancel.setOnClickListener {
                dismiss()
            }

            btnConfirm.setOnClickListener {
                dismiss()
                // The call is null-safe, so a dialog shown without a listener just closes.
                listener?.onConfirm()
            }
            des.text = message
            btnConfirm.text =
                getString(if (useConfirmText) R.string.confirm else R.string.account_unbind_dialog_btn_confirm)
            btnCancel.isVisible = !hideCancel
        }
    }

    override fun initView() {}

    /** Static markers the Java listeners read. */
    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_FLAG = 0
    }
}
