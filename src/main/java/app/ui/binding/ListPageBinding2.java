/*
 * Binds a list screen rooted at a CoordinatorLayout, keeping the EpoxyRecyclerView,
 * SwipeRefreshLayout, StatusLayout and Toolbar it finds by ID. bind checks each in order, then
 * requires an AppBarLayout under the top panel ID that it does not keep. It throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPageBinding2 implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final EpoxyRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final StatusLayout statusLayout;
    public final Toolbar toolbar;

    public ListPageBinding2(CoordinatorLayout rootViewId, EpoxyRecyclerView recyclerViewId, SwipeRefreshLayout refreshLayoutId, StatusLayout statusLayoutId, Toolbar toolbarId) {
        this.rootView = rootViewId;
        this.recyclerView = recyclerViewId;
        this.refreshLayout = refreshLayoutId;
        this.statusLayout = statusLayoutId;
        this.toolbar = toolbarId;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The order of lookups decides which ID a failure reports; only the first absent view is
     * named, even if later ones are also missing.
     */
    public static ListPageBinding2 bind(View rootView) {
        int id = R.id.recycler_view;
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.status_layout;
                StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
                if (statusLayout != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The app bar ID is held in a separate local and copied into id only after
                        // its lookup fails, so the message still names it rather than the toolbar.
                        int i = com.appsflyer.R.id.topPanel;
                        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
                        if (appBarLayout != null) {
                            // The AppBarLayout is checked but not passed on; callers reach only
                            // the four children and the root.
                            return new ListPageBinding2((CoordinatorLayout) rootView, recyclerView, refreshLayout, statusLayout, toolbar);
                        }
                        id = i;
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
