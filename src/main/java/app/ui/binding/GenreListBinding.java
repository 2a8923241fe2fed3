/*
 * Holds typed references to the views of the genre_list layout, whose root is a CoordinatorLayout.
 * The inflate overloads create the view tree and pass it to bind. bind looks up each required
 * child in a fixed order and either builds the binding or throws, naming the first ID it could not
 * find. getRoot returns the root so callers can set it as screen content.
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

import app.framework.common.widgets.StatusLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenreListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayoutCompat filterGroup;
    public final EpoxyRecyclerView  genreListList;
    public final SwipeRefreshLayout genreListRefresh;
    public final StatusLayout genreListState;
    public final AppCompatTextView searchFilter;
    public final Toolbar toolbar;

    public GenreListBinding(CoordinatorLayout coordinatorLayout, LinearLayoutCompat linearLayoutCompat, EpoxyRecyclerView epoxyRecyclerView, SwipeRefreshLayout swipeRefreshLayout, StatusLayout statusLayout, AppCompatTextView appCompatTextView, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.filterGroup = linearLayoutCompat;
        this.genreListList = epoxyRecyclerView;
        this.genreListRefresh = swipeRefreshLayout;
        this.genreListState = statusLayout;
        this.searchFilter = appCompatTextView;
        this.toolbar = toolbar;
    }


    /** Inflates genre_list and binds it. */
    public static GenreListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no parent layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static GenreListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater.inflate is always given false here and attaching is done by hand below,
        // because with true it would return the parent instead of the layout root, and bind would
        // then be searching the wrong tree.
        View root = inflater.inflate(R.layout.genre_list, parent, false);
        if (attachToParent) {
            // A caller passing attachToParent as true must also pass a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static GenreListBinding bind(View view) {
        // i always holds the ID of the lookup just tried, so when a check fails the code after the
        // nested blocks reports that exact ID. For example, if filter_group is found but
        // genre_list_list is not, i equals R.id.genre_list_list at the throw.
        int i = R.id.filter_group;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
        if (linearLayoutCompat != null) {
            i = R.id.genre_list_list;
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, i);
            if (epoxyRecyclerView != null) {
                i = R.id.genre_list_refresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                if (swipeRefreshLayout != null) {
                    i = R.id.genre_list_state;
                    StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(view, i);
                    if (statusLayout != null) {
                        i = R.id.search_filter;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView != null) {
                            i = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                            if (toolbar != null) {
                                // The app bar is looked up by an ID from another package's R
                                // class, and it must be present for bind to succeed.
                                i = com.appsflyer.R.id.topPanel;
                                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
                                if (appBarLayout != null) {
                                    // Casting the root throws ClassCastException if the layout
                                    // root is not a CoordinatorLayout, instead of taking the
                                    // NullPointerException path below.
                                    return new GenreListBinding((CoordinatorLayout) view, linearLayoutCompat, epoxyRecyclerView, swipeRefreshLayout, statusLayout, appCompatTextView, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
