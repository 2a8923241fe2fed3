package app.ui.binding;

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

import d1.a_2;
import m3.f_2;

/**
 * Binds the genre list screen: filter row, list, pull-to-refresh wrapper, status layout, search
 * filter and toolbar, under a CoordinatorLayout root.
 */
public final class GenreListBinding implements a_2 {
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

    /**
     * Seven ids are checked but only six views are kept. The top panel must exist as an
     * AppBarLayout even though no field holds it.
     */
    public static GenreListBinding bind(View view) {
        int i = R.id.filter_group;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) f_2.w(view, i);
        if (linearLayoutCompat != null) {
            i = R.id.genre_list_list;
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) f_2.w(view, i);
            if (epoxyRecyclerView != null) {
                i = R.id.genre_list_refresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) f_2.w(view, i);
                if (swipeRefreshLayout != null) {
                    i = R.id.genre_list_state;
                    StatusLayout statusLayout = (StatusLayout) f_2.w(view, i);
                    if (statusLayout != null) {
                        i = R.id.search_filter;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) f_2.w(view, i);
                        if (appCompatTextView != null) {
                            i = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) f_2.w(view, i);
                            if (toolbar != null) {
                                // This id is taken from another package's R class, not the app's,
                                // so the layout's top panel must carry that id value for bind to
                                // succeed.
                                i = com.appsflyer.R.id.topPanel;
                                AppBarLayout appBarLayout = (AppBarLayout) f_2.w(view, i);
                                if (appBarLayout != null) {
                                    return new GenreListBinding((CoordinatorLayout) view, linearLayoutCompat, epoxyRecyclerView, swipeRefreshLayout, statusLayout, appCompatTextView, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the last id tried, so the message names the first lookup that returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View b() {
        return this.rootView;
    }
}
