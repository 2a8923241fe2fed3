/*
 * A confirmation dialog for deleting history entries. show stores the hint text and shows the
 * fragment under a fixed tag, and onViewCreated wires the buttons and puts that text into
 * deleteHint. The delete button passes the checkbox state to deleteListener and then dismisses,
 * while cancel dismisses without calling the listener. onResume sizes the window to a share of the
 * screen width.
 */
package app.framework.common.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.framework.common.BaseDialogFragment
import app.ui.binding.LibraryDeleteDialogBinding
import com.noveldawn.app.R

class HistoryDeleteDialog :
    BaseDialogFragment<LibraryDeleteDialogBinding>() {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

    }

    fun interface OnConfirmListener {
        fun onConfirm(removeHistory: Boolean)
    }

    var title: String? = ""
    var deleteListener: OnConfirmListener? = null

    /**
     * title must be set before super.show, because onViewCreated reads it into deleteHint once the
     * view is built.
     */
    override fun show(fm: FragmentManager, title: String?) {
        this.title = title
        super.show(fm, "history_delete_dialog")
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LibraryDeleteDialogBinding =
        LibraryDeleteDialogBinding.bind(inflater.inflate(R.layout.dialog_history_delete, parent, false)
        )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.checkBoxGroup.setOnClickListener {
        }

        mBinding.cancelButton.setOnClickListener {
            this@HistoryDeleteDialog.dismiss()
        }
        mBinding.deleteButton.setOnClickListener {
            // If no listener was assigned, delete only dismisses the dialog.
            deleteListener?.onConfirm(mBinding.checkBox.isChecked)
            this@HistoryDeleteDialog.dismiss()
        }
        mBinding.deleteHint.text = title

    }

    override fun initView() {

    }

    override fun onResume() {
        super.onResume()
        val width = requireContext().resources.displayMetrics.widthPixels
        // Example: a 1080-pixel-wide screen gives 1080 × 0.83 = 896.4, truncated to an 896-pixel
        // window, and the height wraps its content.
        dialog?.window?.setLayout((width * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
