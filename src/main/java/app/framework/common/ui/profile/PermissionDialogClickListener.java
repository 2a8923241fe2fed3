/*
 * Answers a dialog button press, whichever button it was, and then logs the dialog click with the
 * Sensors Data tracker.
 */
package app.framework.common.ui.profile;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Requests the given permissions, or picks an image when they are already granted.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final ProfileFragment fragment;

    public final String[] permissions;

    public PermissionDialogClickListener(ProfileFragment fragment, String[] permissions) {
        this.fragment = fragment;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ProfileFragment fragment = this.fragment;
        String[] requested = this.permissions;

        // Whether to ask is decided by the fragment's hasAllPermissions; the stored array is used
        // only as the request list, and request code 1 tags the answer that comes back to the
        // fragment.
        if (!fragment.hasAllPermissions()) {
            fragment.requestPermissions(requested, 1);
        } else {
            fragment.pickImage();
        }

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
