/*
 * Handles a dialog button by asking the reader fragment to retry loading. It then reports the
 * click to the analytics auto-track helper.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DialogRetryClickListener implements DialogInterface.OnClickListener {

    public final ReaderFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReaderFragment this$0 = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The retry is requested before tracking, so a failure here skips the tracking call.
        this$0.retryLoad();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

    public DialogRetryClickListener(ReaderFragment fragment) {
        this.fragment = fragment;
    }
}
