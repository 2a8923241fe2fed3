package app.framework.common.ui.rewards.dialog;

import android.content.Context;
import android.view.View;

import app.framework.common.ui.login.LoginActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.model.AdInfo;

import route.ReportSubmitter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a click on the check-in ad. It first tries to open the ad link. If that fails, it opens
 * the login screen. In both cases it then dismisses the dialog and records the click.
 */
public final class CheckInClickListener implements View.OnClickListener {
    public final CheckInSuccessDialog dialog;
    public final AdInfo adInfo;

    @Override
    public final void onClick(View view) {
        CheckInSuccessDialog checkInSuccessDialog = this.dialog;
        AdInfo adInfo = this.adInfo;
        int code = CheckInSuccessDialog.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(checkInSuccessDialog, "this$0");
        Intrinsics.checkNotNullParameter(adInfo, "$it");
        ReportSubmitter reportSubmitter = new ReportSubmitter();
        Context requireContext = checkInSuccessDialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Falls back to the login screen when the link could not be handled.
        if (!reportSubmitter.navigate(requireContext, adInfo.getUrl(), "checkin_popup ", null)) {
            LoginActivity.Companion loginActivityLauncher = LoginActivity.Companion;
            // requireContext throws if the dialog is no longer attached, so this branch must run
            // while it is.
            Context requireContext2 = checkInSuccessDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            loginActivityLauncher.start(requireContext2);
        }
        // Runs whether or not the link was handled.
        checkInSuccessDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CheckInClickListener(CheckInSuccessDialog checkInSuccessDialog, AdInfo adInfo) {
        this.dialog = checkInSuccessDialog;
        this.adInfo = adInfo;
    }
}
