/*
 * Retries loading the end page when a view is clicked. It asks the fragment's view model to
 * reload, switches the fragment's state helper to its loading state, then reports the click to
 * Sensors analytics.
 */
package app.framework.common.ui.reader.end;

import android.view.View;

import app.framework.common.widgets.DefaultStateHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EndFragmentClickListener implements View.OnClickListener {
    public final EndFragment fragment;

    public EndFragmentClickListener(EndFragment endFragment) {
        this.fragment = endFragment;
    }

    @Override
    public final void onClick(View view) {
        EndFragment endFragment = this.fragment;
        Intrinsics.checkNotNullParameter(endFragment, "this$0");
        endFragment.getMViewModel().loadData();
        DefaultStateHelper defaultStateHelper = endFragment.mStateHelper;
        if (defaultStateHelper != null) {
            defaultStateHelper.showLoading();
        } else {
            // This branch is reached only when the helper was never set. By then loadData has
            // already run, and the click is never tracked because this call throws.
            Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
            throw null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
