/*
 * Binds a CoordinatorLayout-rooted layout with an EpoxyRecyclerView, a SwipeRefreshLayout, a
 * StatusLayout and a toolbar. bind looks these up in order, throws a NullPointerException naming
 * the first missing id, and also requires an app bar that it does not store.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

public final class MissionListBinding implements ViewBinding {
    public final EpoxyRecyclerView missionList;

    public final SwipeRefreshLayout missionRefresh;

    public final StatusLayout missionStatus;

    public final CoordinatorLayout root;

    public final Toolbar toolbar;

    public MissionListBinding(CoordinatorLayout root, EpoxyRecyclerView missionList, SwipeRefreshLayout missionRefresh, StatusLayout missionStatus, Toolbar toolbar) {
        this.root = root;
        this.missionList = missionList;
        this.missionRefresh = missionRefresh;
        this.missionStatus = missionStatus;
        this.toolbar = toolbar;
    }

    public static MissionListBinding bind(View view) {
        // id is updated before each lookup; e.g. if mission_list, mission_refresh and
        // mission_status are found but toolbar is not, the message names R.id.toolbar.
        int id = R.id.mission_list;
        EpoxyRecyclerView missionList = ViewBindings.findChildViewById(view, R.id.mission_list);
        if (missionList != null) {
            id = R.id.mission_refresh;
            SwipeRefreshLayout missionRefresh = ViewBindings.findChildViewById(view, R.id.mission_refresh);
            if (missionRefresh != null) {
                id = R.id.mission_status;
                StatusLayout missionStatus = ViewBindings.findChildViewById(view, R.id.mission_status);
                if (missionStatus != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        // The app bar id belongs to another package's R class; the lookup is only
                        // a presence check and the view is not kept.
                        id = com.appsflyer.R.id.topPanel;
                        AppBarLayout topPanel = ViewBindings.findChildViewById(view, com.appsflyer.R.id.topPanel);
                        if (topPanel != null) {
                            // Only reached once all five views exist; the cast throws
                            // ClassCastException for a root that is not a CoordinatorLayout.
                            return new MissionListBinding((CoordinatorLayout) view, missionList, missionRefresh, missionStatus, toolbar);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full resource name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
