/*
 * Handles taps on activity-center list rows. It reads the tapped ActAll from the fragment's
 * adapter, then either asks ReportSubmitter to navigate to the item's url or shows a toast.
 */
package app.framework.common.ui.activitycenter

import android.content.Intent
import android.view.View
import app.framework.common.ui.login.LoginActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import app.model.ActAll
import route.ReportSubmitter

/**
 * Activity跳转listener
 */
class ActivityCenterItemClickListener(val fragment: ActivityCenterFragment) :
        OnItemClickListener() {
    override fun onSimpleItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
    ) {
        // Reads from fragment.mAdapter rather than the adapter argument, so position must index
        // that list and the element must be an ActAll, or the cast throws.
        val item = fragment.mAdapter.data[position] as ActAll
        if (item.eventStatus != 2) {
            // 跳转到相应Activity
            if (!ReportSubmitter().navigate(
                            fragment.requireContext(),
                            item.url,
                            "event_center"
                    )
            ) {
                // Runs only when navigate returns false; the login screen starts for result with
                // request code 100, which the fragment's onActivityResult receives.
                val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                fragment.startActivityForResult(intent, 100)
            }
        } else {
            // An eventStatus of 2 skips navigation entirely and only shows the activity_is_over
            // text.
            ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.activity_is_over))
        }
    }
}
