/*
 * Handles a dialog button by closing the reader only when its content has not loaded. It then
 * reports the click to the analytics auto-track helper.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseClickListener implements DialogInterface.OnClickListener {

    public final ReaderFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReaderFragment this$0 = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A reader that already loaded is left open.
        if (!this$0.isLoaded()) {
            this$0.closeReader();
        }
        // Tracking runs on both outcomes, after the close decision.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    public DialogCloseClickListener(ReaderFragment fragment) {
        this.fragment = fragment;
    }
}
