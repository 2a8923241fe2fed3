/*
 * Shows a list of ad entries in a fixed-width popup and passes taps on an entry back to whoever
 * opened it. The caller fills ads and adClickedListener before the view is created; onViewCreated
 * builds a MissionAdsController, attaches its adapter to the list and hands it the ads once. Item
 * taps flow from the controller through this dialog's listener to the caller, while the close
 * button only dismisses. The lifecycle overrides also report the fragment's visibility to the
 * analytics tracker.
 */
package app.framework.common.ui.rewards.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AdDialogBinding
import com.noveldawn.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.model.AdConfig

class MissionAdsDialog : DialogFragment() {
    companion object {}

    /**
     * Read only once, in onViewCreated, so entries added after the view exists are not shown.
     */
    var ads: ArrayList<AdConfig> = arrayListOf()
    var adClickedListener: ((AdConfig) -> Unit)? = null
    lateinit var mBinding: AdDialogBinding
    /**
     * Created in onViewCreated, so it must not be touched before the view exists.
     */
    lateinit var controller: MissionAdsController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = AdDialogBinding.bind(inflater.inflate(R.layout.mission_ads_dialog, null, false))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = requireContext().resources.displayMetrics
        // Makes the window 83% of the screen width, truncated: a 1080 px wide screen gives 896 px.
        val widthMetrics = (metrics.widthPixels * 0.83f).toInt()
        // Set in onStart, when the dialog window exists, so this width replaces the theme's window
        // size.
        dialog?.window?.setLayout(widthMetrics, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller = MissionAdsController()
        mBinding.adList.apply {
            setLayoutManager(LinearLayoutManager(requireContext()))
            adapter = controller.adapter
            addItemDecoration(MissionAdsSpacingDecoration())
        }

        controller.setData(ads)
        // The lambda reads adClickedListener at tap time, so the caller may set or change it after
        // the view is built.
        controller.adClickedListener = { adClickedListener?.invoke(it) }
        mBinding.close.setOnClickListener {
            dismiss()
        }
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }
}
