/*
 * Handles a button press in SubmitFeedBackFragment's permission dialog by either opening the app's
 * system settings page or requesting the permissions again, then reporting the click to
 * SensorsData autotracking.
 */
package app.framework.common.ui.feedback.submit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final SubmitFeedBackFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.COMPANION;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // When allPermissionsGranted returns false, the app details screen in system settings is
        // opened; otherwise the permission list in items is requested again.
        if (!this.fragment.allPermissionsGranted()) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Object[] args = {this.fragment.requireActivity().getPackageName()};
            // Builds the data URI that the settings intent needs; for example, package name p
            // gives "package:p".
            String format = String.format("package:%s", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            intent.setData(Uri.parse(format));
            this.fragment.startActivity(intent);
        } else {
            SubmitFeedBackFragment submitFeedBackFragment = this.fragment;
            String[] permissions = submitFeedBackFragment.items;
            if (permissions == null) {
                Intrinsics.throwUninitializedPropertyAccessException("array");
                throw null;
            }
            // Request code 1 is the value the fragment's onRequestPermissionsResult receives for
            // this request.
            submitFeedBackFragment.requestPermissions(permissions, 1);
        }
        // Runs after either branch, so every click is tracked.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public PermissionSettingsClickListener(SubmitFeedBackFragment fragment) {
        this.fragment = fragment;
    }
}
