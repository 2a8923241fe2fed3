/*
 * One click listener type shared by two preset instances. For either kind, the only visible effect
 * is reporting the clicked view to the Sensors analytics tracker.
 */
package app.framework.common.ui.login;

import android.view.View;

import app.framework.common.ui.search.result.SearchFilterLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LoginViewClickListener implements View.OnClickListener {
    public static final LoginViewClickListener LOGIN_FRAGMENT = new LoginViewClickListener(0);
    public static final LoginViewClickListener SEARCH_FILTER = new LoginViewClickListener(1);
    public final int kind;

    @Override
    public final void onClick(View view) {
        // Only kind 0 takes the first case; SEARCH_FILTER's 1 and any other value fall into
        // default.
        switch (this.kind) {
            case 0:
                int defaultCode = LoginFragment.DEFAULT_CODE;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                int noFilter = SearchFilterLayout.NO_FILTER;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    public LoginViewClickListener(int kind) {
        this.kind = kind;
    }
}
