/*
 * Asks the user to confirm a library deletion. The dialog shows the message given to show and lets
 * a tap on the checkbox row toggle the checkbox. Delete passes the checkbox state to onDelete and
 * then closes the dialog. On every resume, the width is set to 83% of the screen.
 */
package app.framework.common.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.framework.common.BaseDialogFragment
import com.noveldawn.app.R
import app.ui.binding.LibraryDialogBinding

class LibraryDeleteDialog : BaseDialogFragment<LibraryDialogBinding>() {
    companion object {
    }

    /**
     * The default is a no-op, so delete only closes the dialog until a handler is set.
     */
    var onDelete: (checked: Boolean) -> Unit = {}

    /**
     * Stored by show before the view exists and read in onViewCreated; a null message leaves the
     * hint empty.
     */
    private var message: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibraryDialogBinding {
        return LibraryDialogBinding.bind(inflater.inflate(R.layout.dialog_library_delete, container, false))
    }

    override fun show(manager: FragmentManager, message: String?) {
        this.message = message
        // The second parameter carries the message, so the fragment tag is always the same fixed
        // string.
        super.show(manager, "welfare_dialog")
    }

    override fun initView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as LibraryDialogBinding).run {
            this.checkBoxGroup.setOnClickListener {
                // Tapping the row toggles the checkbox; nothing is deleted until delete is tapped.
                checkBox.isChecked = !checkBox.isChecked
            }
            this.cancelButton.setOnClickListener {
                // Cancel only closes the dialog; delete reports the checkbox state and closes it.
                this@LibraryDeleteDialog.dismiss()
            }
            this.deleteButton.setOnClickListener {
                onDelete(checkBox.isChecked)
                this@LibraryDeleteDialog.dismiss()
            }
            this.deleteHint.text = message
        }
    }

    override fun onResume() {
        super.onResume()
        val dm = requireContext().resources.displayMetrics
        dialog?.window?.run {
            // For example, a screen 1080 px wide gives 1080 × 0.83 = 896.4, truncated to 896 px.
            setLayout(
                    (dm.widthPixels * 0.83).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
