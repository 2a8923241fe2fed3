/*
 * Click handler for the retain dialog that notifies the dialog's listener of a confirm, then
 * records the click with the analytics tracker.
 */
package app.framework.common.ui.payment.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class RetainDialogClickListener implements View.OnClickListener {
    public final RetainDialog dialog;

    public RetainDialogClickListener(RetainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time; if none is set, only the tracking call happens.
        RetainDialog.Listener listener = dialog.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
