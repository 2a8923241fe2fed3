// Stand-in for SensorsData's autotrack module (com.sensorsdata.analytics.android.autotrack.aop,
// SDK 6.5 and later, not served by Maven): the static fragment lifecycle hooks its bytecode plugin
// inserts. Page views are not collected here, so each hook does nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

public final class FragmentTrackHelper {
    private FragmentTrackHelper() {
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle bundle) {
    }

    public static void trackFragmentResume(Object fragment) {
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
