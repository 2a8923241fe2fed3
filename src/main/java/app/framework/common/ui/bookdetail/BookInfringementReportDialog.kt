/*
 * Shows a bottom-anchored dialog listing infringement report categories, with one tappable row per
 * reportItems entry, plus report-other and close buttons. Rows are built in onViewCreated, so
 * reportItems must be set before the view is created; a null list yields no rows. Report-other
 * opens a nested BookReportDialog, and the reason text picked there reaches onItemSelected through
 * InfringementItemSelectAction. Lifecycle overrides forward visibility changes to the analytics
 * tracking helper.
 */
package app.framework.common.ui.bookdetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.model.TortBookInfo
import com.noveldawn.app.R
import com.noveldawn.app.databinding.BookInfringementReportDialogBinding
import com.noveldawn.app.databinding.ItemReportBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 侵权举报分类
 **/
class BookInfringementReportDialog : DialogFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var mBinding: BookInfringementReportDialogBinding

    // 上报类型
    var reportItems: List<TortBookInfo>? = null

    /**
     * Receives the reason text picked in the nested report dialog; when this is null, that pick is
     * dropped.
     */
    var onItemSelected: ((ref: String) -> Unit)? = null

    var onSubmit: ((ref: String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = BookInfringementReportDialogBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so its window can be made full width, content height,
        // transparent and bottom-aligned here.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 每个上报类型一行
        reportItems?.forEach { item ->
            val itemBinding = ItemReportBinding.inflate(layoutInflater, mBinding.dynamicItem, false)
            itemBinding.title.text = item.title
            itemBinding.content.text = item.intro
            // The row submits the item's url, not its title.
            itemBinding.root.setOnClickListener(ClickHandlerWithArg(this, item, 0))
            mBinding.dynamicItem.addView(itemBinding.root)
        }
        mBinding.reportOther.setOnClickListener {
            // The nested dialog is shown in the child fragment manager, so it belongs to this
            // dialog.
            BookReportDialog().apply {
                onReportSelected = InfringementItemSelectAction(this@BookInfringementReportDialog)
            }.show(childFragmentManager, null)
        }
        mBinding.reportClose.setOnClickListener { dismiss() }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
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

    /**
     * Replaces the default dialog with a plain one in the bottom-sheet style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

}
