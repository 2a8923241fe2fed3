/*
 * Handles a dialog button that restarts reader loading. It marks a reload as requested, asks the
 * view model for the catalog again, shows the main loading state, and then tracks the click.
 */
package app.framework.common.ui.reader;

import android.content.DialogInterface;

import app.framework.common.widgets.DefaultStateHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderResetClickListener implements DialogInterface.OnClickListener {

    public final ReaderFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReaderFragment this$0 = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Set before the load request, so anything that request triggers already sees the flag as
        // true.
        this$0.reloadRequested = true;
        this$0.getViewModel().loadCatalog(true);
        DefaultStateHelper defaultStateHelper = this$0.mStateHelper;
        if (defaultStateHelper != null) {
            defaultStateHelper.showLoading();
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // If mStateHelper is unset, the flag and the catalog request have already run when this
        // throws. Only the loading view and the tracking are skipped.
        Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
        throw null;
    }

    public ReaderResetClickListener(ReaderFragment fragment) {
        this.fragment = fragment;
    }
}
