/*
 * Binds a screen rooted at a CoordinatorLayout with a RecyclerView under rv_prefers_list, a
 * StatusLayout and a Toolbar. bind checks them in that order, then requires an AppBarLayout under
 * top_panel that it does not keep. It throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreferListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView recyclerView;
    public final StatusLayout statusLayout;
    public final Toolbar toolbar;

    /**
     * Parameters share the field names, so the this. prefix is what keeps each assignment from
     * writing a parameter to itself.
     */
    public PreferListBinding(CoordinatorLayout rootView, RecyclerView recyclerView, StatusLayout statusLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static PreferListBinding bind(View view) {
        int id = R.id.rv_prefers_list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.status_layout;
            StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(view, id);
            if (statusLayout != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    // The ID is stored in i and copied to id only on failure, so the message names
                    // top_panel when only the app bar is missing.
                    int i = R.id.top_panel;
                    AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
                    if (appBarLayout != null) {
                        return new PreferListBinding((CoordinatorLayout) view, recyclerView, statusLayout, toolbar);
                    }
                    id = i;
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
