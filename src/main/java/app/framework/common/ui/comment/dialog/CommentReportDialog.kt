/*
 * Shows a centered report dialog where the user picks one reason from a radio group and confirms
 * it, and passes that reason's code to onSelected. onCreateView inflates the layout and stores it
 * in mBinding, which onViewCreated then wires up, so mBinding is usable only from that point on.
 * onStart sizes the window once it exists, and the dialog can be closed only through its own
 * buttons.
 */
package app.framework.common.ui.comment.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import app.ui.binding.BookReportDialogBinding
import com.noveldawn.app.R

class CommentReportDialog : DialogFragment() {
    /**
     * Assigned by the host before showing; it receives 1, 2, 3 or 100. When it is null, a
     * confirmed choice is dropped, but the dialog still closes.
     */
    @JvmField
    var onSelected: ((Int) -> Unit)? = null

    companion object {}

    // Maps each report option to the issue type code it stands for.
    val issueType by lazy {
        // Built lazily per instance, on the first report click.
        mapOf(
            R.id.comment_report_type1 to 1,
            R.id.comment_report_type2 to 2,
            R.id.comment_report_type3 to 3,
            R.id.comment_report_type4 to 100
        )
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws.
     */
    lateinit var mBinding: BookReportDialogBinding

    /**
     * Inflating with a null parent means the root's layout_* attributes are not applied, so the
     * size comes from onStart instead.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        BookReportDialogBinding.bind(
            inflater.inflate(R.layout.book_comment_report_dialog, null, false)
        ).also { mBinding = it }.root

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, hence sizing here; for example, 1080
        // px wide × 0.83 = 896.4, truncated to 896.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.83f).toInt(), WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mBinding) {
            btnClose.setOnClickListener {
                dismiss()
            }

            // Any change of selection enables reporting; nothing here disables it again.
            rgTypes.setOnCheckedChangeListener { _, _ ->
                btnReport.isEnabled = true
            }

            btnReport.setOnClickListener {
                // A checked id missing from the map, such as -1 when nothing is checked, yields
                // null, so the callback is skipped but the dialog still dismisses.
                val type = issueType[rgTypes.checkedRadioButtonId]
                if (type != null) {
                    onSelected?.invoke(type)
                }
                dismiss()
            }
        }
    }

    /**
     * Back presses and outside touches do nothing, so only the close and report buttons end the
     * dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading).also {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
}
