/*
 * Shows a bottom-anchored dialog where the reader reports a problem with a quoted passage. The
 * passage comes from the "text" argument, the radio group picks a numeric type, and the text field
 * holds the description. Submit builds an Issue and sends it through IssueRepository, but only
 * when content is non-empty and the checked radio id is in issueTypes. A live counter tracks the
 * content length, and anything past 500 characters is cut off.
 */
package app.framework.common.ui.reader

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.framework.common.BaseDialogFragment
import com.noveldawn.app.R
import app.ui.binding.ReportIssueBinding
import com.google.android.play.core.assetpacks.ToastUtils
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents

class IssueReportDialog : BaseDialogFragment<ReportIssueBinding>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Read lazily from the "text" argument, so it is only touched after the fragment has
     * arguments; with no arguments or no such key it is the empty string.
     */
    private val text: String by lazy { arguments?.getString("text") ?: "" }

    /**
     * Maps each radio button id to the type code sent in the Issue. A checked id missing from this
     * map, or no checked button, means submit does nothing.
     */
    private val issueTypes = linkedMapOf(
        R.id.report_issue_type_1 to 1,
        R.id.report_issue_type_2 to 2,
        R.id.report_issue_type_3 to 3,
        R.id.report_issue_type_5 to 5,
        R.id.report_issue_type_6 to 6
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.BottomSheetEditStyle)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ReportIssueBinding {
        return ReportIssueBinding.bind(inflater.inflate(R.layout.issue_report_frag, parent, false))
    }

    /**
     * The window only exists once the dialog is started. It is set to full width, wrap-content
     * height and a transparent background, and pinned to the bottom of the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Left empty because all view setup is in onViewCreated, where mBinding is ready.
     */
    override fun initView() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.selectionText.text = text
        mBinding.submitButton.setOnClickListener {
            // Empty or null content sends nothing and gives no message.
            if (mBinding.reportIssueContent.text.isNullOrEmpty()) return@setOnClickListener
            // Like empty content, a report with no issue type picked is not sent.
            if (mBinding.issueType.checkedRadioButtonId !in issueTypes) return@setOnClickListener
            // The check above leaves only a checked id that is in the map, so first() finds it.
            val type = issueTypes.asSequence()
                .first { (id, _) -> id == mBinding.issueType.checkedRadioButtonId }
                .value
            // If the shown selection still equals the passed text, the Issue's fourth field is
            // sent as an empty string; otherwise the shown text is sent.
            var selectionText = mBinding.selectionText.text
            if (selectionText == text) selectionText = ""
            val issue = Issue(0, type, text, selectionText, mBinding.reportIssueContent.text)
            // On a result, the dialog closes only if isSuccess is true, and the result's msg is
            // toasted either way. A failed call toasts the error message, or an empty string when
            // there is none.
            IssueRepository.submitIssue(issue).subscribe({ it ->
                if (it.isSuccess) dismissAllowingStateLoss()
                ToastUtils.show(requireContext(), it.msg)
            }, {
                ToastUtils.show(requireContext(), it.message ?: "")
            })
        }
        // Updates the character counter and trims the content to 500 characters
        mBinding.reportIssueContent.afterTextChangeEvents().doOnNext {
            // A null editable counts as length 0.
            val content = it.editable?.length ?: 0
            mBinding.editCountText.text = content.toString()
            // The counter is accent-coloured once there is any text and grey when the field is
            // empty.
            mBinding.editCountText.setTextColor(
                if (content > 0) ContextCompat.getColor(requireContext(), R.color.colorAccent) else Color.parseColor(
                    "#898989"
                )
            )
        }.filter {
            (it.editable?.length ?: 0) > 500
        }.doOnNext {
            // For example, pasting up to 520 characters runs delete(500, 520). That edit fires
            // another change event at length 500, which updates the counter and fails the > 500
            // filter, so the trimming stops.
            mBinding.editCountText.text = "500"
            it.editable?.apply { delete(500, length) }
        }.subscribe()
    }

}
