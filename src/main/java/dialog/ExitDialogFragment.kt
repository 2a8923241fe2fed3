/*
 * Shows an exit prompt built from the dialog_exit layout through the base class's binding,
 * stretched to full width and pinned to the bottom of the screen. The cancel button reports false
 * to the optional listener and then dismisses. The confirm button hands its click to an
 * ActivityCenterClickListener built with this fragment and 21.
 */
package dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.common.BaseDialogFragment
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.ui.binding.ExitDialogBinding
import com.noveldawn.app.R
import androidx.viewbinding.ViewBinding

class ExitDialogFragment : BaseDialogFragment<ExitDialogBinding>() {

    /**
     * Only onConfirmed must be implemented, since onResult forwards to it.
     */
    interface ExitCallback {
        fun onConfirmed(confirmed: Boolean)

        /** The exit button's name for [onConfirmed]. */
        fun onResult(confirmed: Boolean) = onConfirmed(confirmed)
    }

    /**
     * Told true when the exit is confirmed, false when it is cancelled.

     */
    var listener: ExitCallback? = null

    override fun initView() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExitDialogBinding {
        return ExitDialogBinding.bind(inflater.inflate(R.layout.dialog_exit, container, false))
    }

    override fun onResume() {
        super.onResume()
        // The window exists by this point, so width, height and gravity are applied again each
        // time the dialog resumes.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!! as ExitDialogBinding).exitOkButton.setOnClickListener(ActivityCenterClickListener(this, 21))

        (binding!! as ExitDialogBinding).exitCancelButton.setOnClickListener {
            listener?.onConfirmed(false)
            dismiss()
        }
    }
}
