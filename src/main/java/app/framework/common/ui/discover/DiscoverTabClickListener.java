/*
 * Handles a tap on a discover tab by switching the fragment's main pager to the tab's position,
 * then reports the click to the Sensors analytics helper.
 */
package app.framework.common.ui.discover;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import databinding.DiscoverFragBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverTabClickListener implements View.OnClickListener {
    public final int position;

    public final DiscoverFragment fragment;

    public DiscoverTabClickListener(DiscoverFragment discoverFragment, int position) {
        this.fragment = discoverFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DiscoverFragment discoverFragment = this.fragment;
        // Example: from page 2, tapping position 3 gives a distance of 1 and animates, while
        // tapping position 0 gives a distance of 2 and jumps directly.
        int position = this.position;
        int defaultIndex = DiscoverFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
        // The binding must be non-null, meaning the fragment's view still exists; otherwise the
        // check throws before the pager is touched.
        Intrinsics.checkNotNull(discoverFragment.binding);
        Intrinsics.checkNotNull(discoverFragment.binding);
        // Smooth scroll only when moving to an adjacent page.
        ((DiscoverFragBinding) discoverFragment.binding).mainTypePager.setCurrentItem(position, Math.abs(((DiscoverFragBinding) discoverFragment.binding).mainTypePager.getCurrentItem() - position) == 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
