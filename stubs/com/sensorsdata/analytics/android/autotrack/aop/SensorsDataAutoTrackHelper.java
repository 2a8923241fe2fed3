// Stand-in for SensorsData's autotrack module (com.sensorsdata.analytics.android.autotrack.aop,
// SDK 6.5 and later, not served by Maven): the static hooks its bytecode plugin puts into click and
// dialog callbacks. Nothing is collected here, so each hook does nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(Object view) {
    }

    public static void trackMenuItem(MenuItem menuItem) {
    }

    public static void trackMenuItem(Object object, MenuItem menuItem) {
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
    }

    public static void trackRadioGroup(RadioGroup view, int checkedId) {
    }

    public static void trackDrawerOpened(View view) {
    }

    public static void trackDrawerClosed(View view) {
    }
}
