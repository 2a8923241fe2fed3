/*
 * Handles a dialog button by making the login-expired alert activity act as if Back was pressed,
 * then reports the click to the Sensors analytics tracker.
 */
package app.framework.common.ui.login;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class LoginExpiredAlertBackListener implements DialogInterface.OnClickListener {
    public final LoginExpiredAlertActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LoginExpiredAlertActivity activity = this.activity;
        int resultCode = LoginExpiredAlertActivity.defaultResult;
        // A null activity throws here, before the back press or the tracking call runs.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    public LoginExpiredAlertBackListener(LoginExpiredAlertActivity loginExpiredAlertActivity) {
        this.activity = loginExpiredAlertActivity;
    }
}
