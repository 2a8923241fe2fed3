/*
 * Handles a dialog button by opening LoginActivity from the login-expired alert activity, then
 * reports the click to the Sensors analytics tracker.
 */
package app.framework.common.ui.login;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class LoginExpiredAlertLoginListener implements DialogInterface.OnClickListener {
    public final LoginExpiredAlertActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ComponentActivity activity = this.activity;
        int resultCode = LoginExpiredAlertActivity.defaultResult;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The login screen's result returns to the alert activity's onActivityResult with request
        // code 100, which is how it can be told apart from other results.
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 100);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }

    public LoginExpiredAlertLoginListener(LoginExpiredAlertActivity loginExpiredAlertActivity) {
        this.activity = loginExpiredAlertActivity;
    }
}
