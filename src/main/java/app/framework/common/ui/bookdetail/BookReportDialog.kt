/*
 * Shows a bottom-anchored dialog where the user picks a report reason from a radio group, or types
 * one under the other option. It returns the choice through caller-set callbacks: first
 * onReportCodeSelected with a numeric code, then onReportSelected with the text. onCreateDialog
 * fills the id-to-text and id-to-code maps that the submit click reads. Chapter reports, flagged
 * by an argument, hide the other-issues section and the email line; lifecycle overrides feed the
 * analytics helper.
 */
package app.framework.common.ui.bookdetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import com.noveldawn.app.R
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.databinding.BookReportDialogBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 书籍举报弹窗: 举报原因 + 举报结果回传
 */
class BookReportDialog : DialogFragment() {

    companion object

    /** 选中举报项需要回传举报原因(文本) */
    @JvmField
    var onReportSelected: ((ref: String) -> Unit)? = null

    /** 选中举报项需要回传举报原因(code) */
    var onReportCodeSelected: ((refCode: Int) -> Unit)? = null

    /** 页面上选中的举报id与文本的映射 */
    var reportTypeTexts: Map<Int, String>? = null

    /** 页面上选中的举报id与举报code的映射 */
    var reportTypeCodes: Map<Int, Int>? = null

    @JvmField
    var hasReported = false
    /**
     * Read once from the arguments on first access; missing arguments or a missing key both give
     * false.
     */
    val isReportChapter by lazy { arguments?.getBoolean("is_report_chapter", false) ?: false }

    lateinit var mBinding: BookReportDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's own layout attributes are not applied; onStart
        // sets the window size instead.
        mBinding = BookReportDialogBinding.bind(inflater.inflate(R.layout.book_report_dialog, null, false))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.reportClose.setOnClickListener { dismiss() }
        // Submitting does not dismiss the dialog here.
        mBinding.reportButton.setOnClickListener {
            // Holds -1 when no option is checked; the code lookup below then misses and sends 100,
            // and no text is sent because the text map has no such key.
            val checkedId = mBinding.reportTypeGroup.checkedRadioButtonId
            // The other option needs typed text: input that is blank after trimming shows a toast
            // and sends nothing.
            if (checkedId == mBinding.reportDiaType5.id) {
                val text = mBinding.reportDiaTxtOtherIssue.text.toString().trim()
                if (text.isEmpty()) {
                    ToastUtils.show(requireContext(), getString(R.string.msg_input_report_reason))
                    return@setOnClickListener
                }
                onReportCodeSelected?.invoke(100)
                onReportSelected?.invoke(text)
                return@setOnClickListener
            } else {
                // Ids missing from the code map fall back to 100; for example, book_report_type2
                // sends 2.
                onReportCodeSelected?.invoke(reportTypeCodes?.get(checkedId) ?: 100)
            }
            reportTypeTexts?.get(checkedId)?.let { onReportSelected?.invoke(it) }
        }
        // Keeps the free-text field visible only while the other option is checked.
        mBinding.reportTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            mBinding.reportDiaTxtOtherIssue.visibility = if (checkedId == mBinding.reportDiaType5.id) View.VISIBLE else View.GONE
        }
        mBinding.reportDiaOtherEmail.setOnClickListener {
            // 处理邮箱点击事件
            ActivityCenterClickListener(this@BookReportDialog, 2).onClick(it)
        }

        // The formatted email line is expected to contain the code; coloring runs from its first
        // occurrence to the end, so a 20-character line with the code at index 12 colors
        // characters 12 through 19.
        val reportEmailCode = getString(R.string.report_email_code)
        val email = getString(R.string.report_email).format(reportEmailCode)
        val undStart = email.indexOf(reportEmailCode)
        val undEnd = email.length
        val spannableString = SpannableStringBuilder(email)
        // Coloring is skipped when the fragment has no context.
        context?.let {
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorAccent)),
                undStart, undEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        mBinding.reportDiaOtherEmail.text = spannableString

        // 举报章节时隐藏其他问题和邮箱
        if (isReportChapter) {
            mBinding.reportDiaOtherIssues.visibility = View.GONE
            mBinding.reportDiaOtherEmail.visibility = View.GONE
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomSheetEditStyle)
        // Built here, before onCreateView, so both maps are ready when the click handlers run;
        // this replaces any maps a caller assigned before show.
        reportTypeTexts = mapOf(
                Pair(R.id.book_report_type1, getString(R.string.book_report_content1)),
                Pair(R.id.book_report_type2, getString(R.string.book_report_content2)),
                Pair(R.id.book_report_type3, getString(R.string.book_report_content3)),
                Pair(R.id.book_report_type4, getString(R.string.book_report_content4)),
                Pair(R.id.book_report_type5, getString(R.string.book_report_content5))
        )
        // The fifth option shares code 100 with the free-text branch and with the unmatched
        // fallback.
        reportTypeCodes = mapOf(
                Pair(R.id.book_report_type1, 1),
                Pair(R.id.book_report_type2, 2),
                Pair(R.id.book_report_type3, 3),
                Pair(R.id.book_report_type4, 4),
                Pair(R.id.book_report_type5, 100)
        )
        return dialog
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
