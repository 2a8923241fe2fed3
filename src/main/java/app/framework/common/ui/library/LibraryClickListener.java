/*
 * Shared stateless click listener whose only action is reporting the clicked view to the analytics
 * helper, so the single INSTANCE can serve any view.
 */
package app.framework.common.ui.library;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LibraryClickListener implements View.OnClickListener {
    public static final LibraryClickListener INSTANCE = new LibraryClickListener();

    @Override
    public final void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
