/*
 * Click listener with two shared instances, FILTER_INSTANCE and LOGIN_INSTANCE, which differ only
 * in their type code; every click, whatever the type, is reported to the analytics helper.
 */
package app.framework.common.ui.home.tag;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TagClickListener implements View.OnClickListener {
    public static final TagClickListener FILTER_INSTANCE = new TagClickListener(0);
    public static final TagClickListener LOGIN_INSTANCE = new TagClickListener(1);
    /**
     * The shared instances use 0 and 1, but any value other than 0 takes the default branch, which
     * makes the same call.
     */
    public final int type;

    public TagClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Both variants only report the click to analytics.
        switch (this.type) {
            case 0:
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            default:
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

    }
}
