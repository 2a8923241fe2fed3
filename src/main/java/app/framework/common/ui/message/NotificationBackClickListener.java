/*
 * Toolbar navigation click handler for the notification list; the click is reported to the Sensors
 * analytics tracker whichever branch runs.
 */
package app.framework.common.ui.message;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationBackClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    @Override
    public final void onClick(View view) {
        NotificationFragment fragment = this.fragment;
        NotificationFragment.Companion companion = NotificationFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // In edit mode, Back only leaves edit mode and keeps the screen open; only outside edit
        // mode is the press passed to the activity.
        if (fragment.isEditMode) {
            fragment.resetEditModeUi();
        } else {
            fragment.requireActivity().onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public NotificationBackClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }
}
