/*
 * Click handler that closes the given VipRewardsDialog and then reports the click to Sensors Data
 * auto-tracking.
 */
package app.framework.common.ui.rewards;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsCloseClickListener implements View.OnClickListener {
    public final VipRewardsDialog dialog;

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment fragment = this.dialog;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null dialog throws at the check above, so neither the dismiss nor the tracking call
        // runs.
        fragment.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public RewardsCloseClickListener(VipRewardsDialog vipRewardsDialog) {
        this.dialog = vipRewardsDialog;
    }
}
