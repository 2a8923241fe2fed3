/*
 * Binds the tag list screen: a filter row, search filter text, status layout, pull-to-refresh
 * container, recycler view and toolbar under a CoordinatorLayout root. inflate builds the tag_list
 * layout and hands it to bind. bind checks seven IDs in order, keeps six of the views, and throws
 * with the name of the first missing one. The one-argument inflate creates a root with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tag list view.
 */
public final class TagListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final LinearLayoutCompat filterGroup;

    public final EpoxyRecyclerView recyclerView;

    public final AppCompatTextView searchFilter;

    public final StatusLayout statusLayout;

    /**
     * Swipe-to-refresh container found by tag_list_refresh.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    public TagListBinding(
            CoordinatorLayout rootView, LinearLayoutCompat filterGroup, EpoxyRecyclerView recyclerView,
            AppCompatTextView searchFilter, StatusLayout statusLayout, SwipeRefreshLayout refreshLayout,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.filterGroup = filterGroup;
        this.recyclerView = recyclerView;
        this.searchFilter = searchFilter;
        this.statusLayout = statusLayout;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }


    /** Inflates tag_list and binds it. */
    public static TagListBinding inflate(LayoutInflater inflater) {
        // With a null parent, no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, then adds the root to the parent by
     * hand, so the view that is bound is the layout root and not the parent. A non-null parent
     * still lets the inflater build layout params for the root. Passing attachToParent true with a
     * null parent throws NullPointerException at addView.
     */
    public static TagListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is filter_group, recycler_view, search_filter, status_layout,
     * tag_list_refresh, toolbar, topPanel. On a null, the labelled block ends with id at the
     * missing ID. The topPanel AppBarLayout is required but not stored.
     */
    public static TagListBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.filter_group;
            LinearLayoutCompat filterGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (filterGroup != null) {
                id = R.id.recycler_view;
                EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.search_filter;
                    AppCompatTextView searchFilter = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (searchFilter != null) {
                        id = R.id.status_layout;
                        StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(view, id);
                        if (statusLayout != null) {
                            id = R.id.tag_list_refresh;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                            if (refreshLayout != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = com.appsflyer.R.id.topPanel;
                                    AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                                    if (topPanel != null) {
                                        // All seven views were found; only now is the root cast to
                                        // CoordinatorLayout.
                                        return new TagListBinding((CoordinatorLayout) view, filterGroup, recyclerView, searchFilter, statusLayout, refreshLayout, toolbar);
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

        // Resource name of the failing ID, for example the status_layout entry when that view is
        // absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
