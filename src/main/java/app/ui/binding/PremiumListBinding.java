/*
 * Binds a premium list screen with a LinearLayout root: an app bar, a swipe-refresh container, a
 * StatusLayout, a RecyclerView and a toolbar. bind checks five ids in order and throws at the
 * first one missing. It keeps all of them except the AppBarLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.ScrollChildSwipeRefreshLayout;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ScrollChildSwipeRefreshLayout refreshLayout;

    public final StatusLayout statusLayout;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Assigns the arguments without checks; only bind guarantees they are non-null.
     */
    public PremiumListBinding(LinearLayout rootView, ScrollChildSwipeRefreshLayout refreshLayout, StatusLayout statusLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView=rootView;
        this.refreshLayout=refreshLayout;
        this.statusLayout=statusLayout;
        this.recyclerView=recyclerView;
        this.toolbar=toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PremiumListBinding bind(View rootView) {
        int id;
        // Leaving this block means a required child view is missing; id then names it
        missingView: {
            // lyt_appbar is checked first and is required, but it is not stored, so a layout
            // without it fails here before any kept view is searched.
            id=R.id.lyt_appbar;
            AppBarLayout appBarLayout=(AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if(appBarLayout==null)  {
                break missingView;
            }
            id=R.id.premium_list_refresh;
            ScrollChildSwipeRefreshLayout refreshLayout=(ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if(refreshLayout==null)  {
                break missingView;
            }
            id=R.id.premium_list_status;
            StatusLayout statusLayout=(StatusLayout) ViewBindings.findChildViewById(rootView, id);
            if(statusLayout==null)  {
                break missingView;
            }
            id=R.id.premium_list_view;
            RecyclerView recyclerView=(RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if(recyclerView==null)  {
                break missingView;
            }
            // findChildViewById searches below rootView, not only its direct children, so the
            // toolbar is found wherever it sits in the subtree.
            id=R.id.toolbar;
            Toolbar toolbar=(Toolbar) ViewBindings.findChildViewById(rootView, id);
            if(toolbar==null)  {
                break missingView;
            }
            // The cast to LinearLayout runs only after all five lookups succeed.
            return new PremiumListBinding((LinearLayout) rootView, refreshLayout, statusLayout, recyclerView, toolbar);
        }
        String name=rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
