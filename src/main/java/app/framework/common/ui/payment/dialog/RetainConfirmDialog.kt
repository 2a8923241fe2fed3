/*
 * A centered dialog, three quarters of the screen wide, that asks whether to stay or leave. Each
 * button dismisses the dialog first and then tells the listener: stay calls onConfirm, and leave
 * calls onCancel. With no listener set, the buttons only dismiss.
 */
package app.framework.common.ui.payment.dialog

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.framework.common.BaseDialogFragment
import app.ui.binding.LeaveConfirmBinding
import com.noveldawn.app.R

class RetainConfirmDialog : BaseDialogFragment<LeaveConfirmBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    var listener: Listener? = null

    override fun initView() {
        mBinding.stayButton.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        mBinding.leaveButton.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LeaveConfirmBinding {
        return LeaveConfirmBinding.inflate(layoutInflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Disabled here so back presses and outside touches cannot close it; only the two
            // buttons do.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            val dm: DisplayMetrics = this@RetainConfirmDialog.resources.displayMetrics
            val screenWidth = dm.widthPixels
            // For example, a 1080 px wide screen gives an 810 px wide dialog.
            val dialogWith = screenWidth * 0.75
            // set width and height
            window?.setLayout(dialogWith.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
        }
    }

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }
}
